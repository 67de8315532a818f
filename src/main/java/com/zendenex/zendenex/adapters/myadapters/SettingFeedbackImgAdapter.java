/*
 * Shows the feedback screen's chosen images as thumbnails together with an "add" tile. An entry
 * whose type string is "add" becomes the add button, which asks the IsSelectListener to start a
 * new pick. Every other entry shows a rounded thumbnail, which opens a full-size preview popup,
 * and a delete button. Deleting removes the same index from both mList and mSelectList, so the
 * owner must keep those two lists index-aligned. A bound row's click listeners are replaced on
 * every bind, so a recycled view never keeps a handler from its previous entry.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.mybeans.FeedbackBean;
import com.zendenex.zendenex.customs.dones.PopWinImageShow;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class SettingFeedbackImgAdapter extends RecyclerView.Adapter<SettingFeedbackImgAdapter.ViewHolder> {

    private Context mContext;
    private List<FeedbackBean> mList;
    private List<FeedbackBean> mSelectList;//用户选择的本地图片集
    private IsSelectListener mIsSelectListener;

    public SettingFeedbackImgAdapter(Context mContext, List<FeedbackBean> mList, List<FeedbackBean> selectList, IsSelectListener isSelectListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSelectList = selectList;
        this.mIsSelectListener = isSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_feedback_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FeedbackBean infoBean = mList.get(position);
        if (infoBean.getNameTypeStr().equals("add")) {
            // 增加的图标
            if (mList.size() > 4) {
                holder.img_head.setVisibility(View.GONE);
            } else {
                holder.img_head.setVisibility(View.VISIBLE);
            }
            holder.img_del.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.feedback_add).into(holder.img_head);
            holder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsSelectListener != null) {
                        // This only signals true; picking and adding the images is left to the
                        // listener's owner.
                        mIsSelectListener.getBoolType(true);
                    }
                }
            });

        } else {
            RequestOptions requestOptions1 = new RequestOptions()
                    .placeholder(R.drawable.img_bg)
                    //圆角弧度，单位像素
                    .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 8)));

            holder.img_head.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(infoBean.getImgUrlStr()).apply(requestOptions1).into(holder.img_head);
            // For picture entries, the type string doubles as the caption.
            holder.tv_name.setText(infoBean.getNameTypeStr());
            holder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImageShowPop(infoBean.getImgUrlStr());
                }
            });
            holder.img_del.setVisibility(View.VISIBLE);
            holder.img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ButtonUtils.isFastClick()) {
                        // position was captured when this row was bound. notifyDataSetChanged
                        // rebinds every row, so the remaining rows get fresh positions before
                        // their next tap; without it, a later delete could remove the wrong index.
                        mList.remove(position);
                        mSelectList.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /*
    * 大图预览
    * */
    private void showImageShowPop(String url) {
        // Builds the popup for the given URL with a null third argument and shows it at the bottom
        // of the screen, with outside dismissal turned off.
        PopWinImageShow imageShow = new PopWinImageShow(mContext, url, null);
        imageShow.setOutSideDismiss(false);
        imageShow.setPopupGravity(Gravity.BOTTOM);
        imageShow.showPopupWindow();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private ImageView img_head, img_del;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            img_head = (ImageView) view.findViewById(R.id.img_head);
            img_del = (ImageView) view.findViewById(R.id.img_del);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
