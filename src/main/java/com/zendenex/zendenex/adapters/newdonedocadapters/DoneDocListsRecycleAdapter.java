/*
 * Shows recycle-bin or copy-file entries as rows with a title, an update time and a folder or
 * document icon. The adapter only stores the caller's list and passes it with the position to
 * ViewHolder.setData. Rows get no click listener and no drag handling.
 */
package com.zendenex.zendenex.adapters.newdonedocadapters;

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
import com.zendenex.zendenex.beans.newdonedocbeans.NewDoneDocRecycleListBean;

import java.util.List;

/**
 * 回收站列表 、复制文件列表
 */
public class DoneDocListsRecycleAdapter extends BaseAdapter<DoneDocListsRecycleAdapter.ViewHolder> {

    /**
     * The caller's list, read at bind time; a null list yields zero rows.
     */
    private List<NewDoneDocRecycleListBean.DataBean.InfoBean> mList;

    public DoneDocListsRecycleAdapter(Context context, List<NewDoneDocRecycleListBean.DataBean.InfoBean> data) {
        super(context);
        mList = data;
    }

    @Override
    public void notifyDataSetChanged(List<String> newDwarves) {
        // Ignores its argument and refreshes all rows from mList.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_done_doc_lists_recycle, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mList, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        LinearLayout allLayout;
        TextView tv_tile;
        TextView tv_time;
        ImageView img_file;

        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            img_file = (ImageView) itemView.findViewById(R.id.img_file);

        }

        public void setData(List<NewDoneDocRecycleListBean.DataBean.InfoBean> mList, int position) {
            tv_tile.setText(mList.get(position).getTitle());
            tv_time.setText(mList.get(position).getUpdate_time_name());
            // getType is called for every entry, so each entry needs a non-null type. Types other
            // than "10" and "11" keep whatever icon the recycled row already had.
            if (mList.get(position).getType().equals("10")) {
                img_file.setImageResource(R.drawable.done_doc_new_folder);
            } else if (mList.get(position).getType().equals("11")) {
                img_file.setImageResource(R.drawable.done_doc_new_file);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false, so touches pass on unchanged.
            return false;
        }
    }
}
