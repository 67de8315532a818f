/*
 * Shows search results as document and folder rows, using the same row layout as the main list and
 * styling each title by the search text. The adapter keeps the result list, the search text and a
 * folder id, and hands them with the position to ViewHolder.setData on each bind. Holders get the
 * recycler view so that their move handle can start a drag. Rows get no click listener here. The
 * only constructor never sets type or folder id, so both stay empty.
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
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 搜索文档列表
 */
public class DoneDocSearchListsAdapter extends BaseAdapter<DoneDocSearchListsAdapter.ViewHolder> {

    /**
     * The caller's result list, read at bind time; a null list yields zero rows.
     */
    private List<DocFileFolderInfoBean.DataBean.InfoBean> mList;
    /**
     * Context passed to the constructor; rows read the context of their own views.
     */
    private Context mContext;
    private IsSelectListener mIsSelectListener;
    /**
     * Drags from a row's move handle run on this view; when it is null, touches on the handle do
     * nothing.
     */
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * The search text, passed to every row to style its title.
     */
    private String mSearchETStr;
    private String mTypeStr = "";
    /**
     * Left empty, so in setData only a folder whose qcid is also empty would be greyed.
     */
    private String mQcidStr = "";

    public DoneDocSearchListsAdapter(Context mContext, List<DocFileFolderInfoBean.DataBean.InfoBean> data, SwipeRecyclerView menuRecyclerView, String searchETStr, IsSelectListener mIsSelectListener) {
        super(mContext);
        this.mContext = mContext;
        mList = data;
        this.mIsSelectListener = mIsSelectListener;
        mMenuRecyclerView = menuRecyclerView;
        mSearchETStr = searchETStr;
    }

    @Override
    public void notifyDataSetChanged(List<String> newDwarves) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the main list's row layout, so its tv_tile view must be a ColorFontTextView for
        // the cast in the holder to succeed.
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_done_doc_lists, parent, false));
        viewHolder.mIsSelectListener = mIsSelectListener;
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String fid = mList.get(position).getFid() + "";
        holder.setData(mTypeStr, mQcidStr, mList, fid, mList.get(position).getTitle(), mSearchETStr, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        LinearLayout allLayout;
        ImageView img_past_img1;
        ImageView img_past_img2;
        TextView tv_info;
        TextView tv_f_name;
        ImageView img_move;
        ImageView img_star;
        ImageView img_file;
        ImageView img_file2;
        ImageView img_cooperation_img1;
        ImageView img_cooperation_img2;
        ImageView img_rightfound;
        ColorFontTextView tv_tile;
        LinearLayout layout_bottom;

        IsSelectListener mIsSelectListener;
        SwipeRecyclerView mMenuRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            img_past_img1 = (ImageView) itemView.findViewById(R.id.img_past_img1);
            img_past_img2 = (ImageView) itemView.findViewById(R.id.img_past_img2);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_f_name = (TextView) itemView.findViewById(R.id.tv_f_name);
            img_move = (ImageView) itemView.findViewById(R.id.img_move);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            img_file = (ImageView) itemView.findViewById(R.id.img_file);
            img_file2 = (ImageView) itemView.findViewById(R.id.img_file2);
            img_cooperation_img1 = (ImageView) itemView.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = (ImageView) itemView.findViewById(R.id.img_cooperation_img2);
            img_rightfound = (ImageView) itemView.findViewById(R.id.img_rightfound);
            tv_tile = (ColorFontTextView) itemView.findViewById(R.id.tv_tile);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            img_move.setOnTouchListener(this);
        }

        public void setData(String typeStr, String qcidStr, List<DocFileFolderInfoBean.DataBean.InfoBean> mList, String fid, String title, String searchETStr, int position) {
            // The context comes from the row view, so the holder needs no context field.
            Context mContext = itemView.getContext();
            tv_tile.setText(title);
            // The update time is set with no empty check, and its visibility is never changed
            // here.
            tv_info.setText(mList.get(position).getUpdate_time_name());
            // A non-empty parent title is shown in corner brackets; otherwise the line is hidden,
            // so recycled rows do not keep an old one.
            if (mList.get(position).getLast_title() != null && mList.get(position).getLast_title().length() > 0) {
                tv_f_name.setText("「" + mList.get(position).getLast_title() + "」");
                tv_f_name.setVisibility(View.VISIBLE);
            } else {
                tv_f_name.setVisibility(View.GONE);
            }
            // Restyles the title through ColorFontTextView's chained setTextStyle calls, with the
            // search text and the color #FF6B00. It runs after setText above.
            tv_tile.setTextStyle(title, searchETStr, "null")
                    .setTextStyle("#FF6B00").setTextStyle("null");
            if (mList.get(position).getType() != null && mList.get(position).getType().equals("10")) {// 文件夹
                img_file.setVisibility(View.VISIBLE);
                img_file2.setVisibility(View.GONE);
            } else if (mList.get(position).getType() != null && mList.get(position).getType().equals("11")) {// 文档
                img_file.setVisibility(View.GONE);
                img_file2.setVisibility(View.VISIBLE);
            }
            if (mList.get(position).getStar() != null && mList.get(position).getStar().equals("1")) {
                img_star.setImageResource(R.drawable.done_doc_star_true);
                img_star.setVisibility(View.VISIBLE);
            } else {
                img_star.setVisibility(View.GONE);
            }
            // 合作图标
            // 邀请我的人
            if (mList.get(position).isOwner_crc()) {
                img_cooperation_img1.setVisibility(View.VISIBLE);
            } else {
                img_cooperation_img1.setVisibility(View.GONE);
            }
            // 我邀请的人
            if (mList.get(position).isInvite_crc()) {
                img_cooperation_img2.setVisibility(View.VISIBLE);
            } else {
                img_cooperation_img2.setVisibility(View.GONE);
            }
            // 判断是否显示，编辑时的选项
            img_rightfound.setVisibility(View.GONE);
            // Either branch only sets colors and the icon; no click listener is attached in either
            // branch.
            if (qcidStr.equals(mList.get(position).getQcid()) && mList.get(position).getType().equals("10")) {
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
                tv_info.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
                img_file.setImageResource(R.drawable.done_doc_new_folder_lucency);
            } else {
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack262626));
                tv_info.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
                img_file.setImageResource(R.drawable.done_doc_new_folder);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mMenuRecyclerView != null) {
                mMenuRecyclerView.setLongPressDragEnabled(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mMenuRecyclerView.startDrag(this);
                }
            }
            return false;
        }
    }
}
