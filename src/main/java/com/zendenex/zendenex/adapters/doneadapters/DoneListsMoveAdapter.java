/*
 * Lists groups as rows, each with a title and a check image, and marks the row whose id text
 * matches the inventory id given to the constructor. It binds rows only and adds no click
 * handling.
 */
package com.zendenex.zendenex.adapters.doneadapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.BaseAdapter;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventGroupListsBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class DoneListsMoveAdapter extends BaseAdapter<DoneListsMoveAdapter.ViewHolder> {

    private List<DoneWorkEventGroupListsBean.DataBean.ListsBean> mList;
    /**
     * Text of the group id to mark; only the constructor sets it.
     */
    private String mInventoryIdStr = "";

    public DoneListsMoveAdapter(Context context, String inventoryIdStr, List<DoneWorkEventGroupListsBean.DataBean.ListsBean> list, SwipeRecyclerView menuRecyclerView, int i) {
        super(context);
        // A null or empty id becomes "0", so when no inventory is given only a group whose id
        // reads "0" is marked.
        mInventoryIdStr = inventoryIdStr == null || inventoryIdStr.equals("") ? "0" : inventoryIdStr;
        this.mList = list;
    }

    @Override
    public void notifyDataSetChanged(List<String> list) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(getInflater().inflate(R.layout.item_done_lists_move, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The id and the event model count become text by concatenation, e.g. a count of 3 gives
        // "3".
        holder.setData(mInventoryIdStr, mList, mList.get(position).getId() + "", mList.get(position).getName(), mList.get(position).getEvent_model_count() + "", position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        LinearLayout allLayout;
        TextView tv_tile;
        ImageView img_check;

        public ViewHolder(View view) {
            super(view);
            allLayout = view.findViewById(R.id.allLayout);
            tv_tile = view.findViewById(R.id.tv_tile);
            img_check = view.findViewById(R.id.img_check);
        }

        public void setData(String inventoryIdStr, List<DoneWorkEventGroupListsBean.DataBean.ListsBean> list, String idStr, String name, String countStr, int position) {
            tv_tile.setText(name);
            // When the list or the bean is null, the image keeps whatever the recycled row had.
            // The match compares id text, e.g. an inventory id of "17" marks the row whose id is
            // 17.
            if (list != null && list.get(position) != null && !(list.get(position).getId() + "").equals("") && inventoryIdStr != null) {
                if (inventoryIdStr.equals(list.get(position).getId() + "")) {
                    img_check.setImageResource(R.drawable.pop_check_true);
                } else {
                    img_check.setImageResource(R.drawable.pop_check_false);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    }

}
