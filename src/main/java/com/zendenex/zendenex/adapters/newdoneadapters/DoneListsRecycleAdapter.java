/*
 * Shows a list of beans as rows, each with the bean's name and its update-time date text, inflated
 * through the inflater that BaseAdapter supplies. The adapter keeps the caller's list reference,
 * so changes the caller makes to that list appear after a refresh. Binding passes the whole list
 * and the row position down to the holder.
 */
package com.zendenex.zendenex.adapters.newdoneadapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.BaseAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneRecycleListBean;

import java.util.List;

public class DoneListsRecycleAdapter extends BaseAdapter<DoneListsRecycleAdapter.ViewHolder> {

    private List<NewDoneRecycleListBean.DataBeanX.DataBean> mList;
    public DoneListsRecycleAdapter(Context context, List<NewDoneRecycleListBean.DataBeanX.DataBean> list) {
        super(context);
        mList = list;
    }

    @Override
    public void notifyDataSetChanged(List<String> tagIds) {
        super.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,final int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_done_lists_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        holder.setData(mList,position);

    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        LinearLayout allLayout;
        TextView tv_tile;
        TextView tv_time;
        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }

        /**
         * Reads the bean at position from the given list, so the position must be within that
         * list's bounds.
         */
        public void setData(final List<NewDoneRecycleListBean.DataBeanX.DataBean> mList, int position){
            tv_tile.setText(mList.get(position).getName());
            tv_time.setText(mList.get(position).getUpdate_time_date());
        }
    }
}
