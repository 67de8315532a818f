/*
 * Fills the rows of a permission choice popup, labels each item and marks the one whose label
 * matches a given name. The type code decides how list items are read: "1" treats them as
 * auth-type beans and "2" as string role codes. The list's element type must match the code, or
 * the cast in binding throws. The check mark is decided after the label is set, by comparing the
 * row's shown text with mTypeNameStr.
 */
package com.zendenex.zendenex.adapters.newdoneadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectObjectListener;

import java.util.List;

public class PopCooperationSelectAdapter extends RecyclerView.Adapter<PopCooperationSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<?> mList;
    private String mTypeStr; // 1 权限类型列表 2 个人权限列表
    private int mOwnerInt = 0; // 0(移出) 1(退出)
    /**
     * Label of the chosen option; a row gets the check mark when its text equals this string.
     */
    private String mTypeNameStr = "";
    private IsSelectObjectListener mIsSelectObjectListener;

    public PopCooperationSelectAdapter(Context mContext, String mTypeStr, List<?> mList, int mOwnerInt, String mTypeNameStr,IsSelectObjectListener mIsSelectObjectListener) {
        this.mContext = mContext;
        this.mTypeStr = mTypeStr;
        this.mList = mList;
        this.mOwnerInt = mOwnerInt;
        this.mTypeNameStr = mTypeNameStr;
        this.mIsSelectObjectListener = mIsSelectObjectListener;
    }
    /**
     * Leaves mOwnerInt at 0 and mTypeNameStr empty, so a "-2" item gets the remove label and the
     * check mark matches only a row whose text is empty.
     */
    public PopCooperationSelectAdapter(Context mContext, String mTypeStr, List<?> mList,IsSelectObjectListener mIsSelectObjectListener) {
        this.mContext = mContext;
        this.mTypeStr = mTypeStr;
        this.mList = mList;
        this.mIsSelectObjectListener = mIsSelectObjectListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_select_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mTypeStr must not be null. A code other than "1" or "2" sets no label, leaving whatever
        // text the reused row last had.
        if (mTypeStr.equals("1")) {
            NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean listBean = (NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean) mList.get(position);
            // Only the type "edit" gets the assist label; every other type gets the view label.
            if (listBean.getType().equals("edit")) {
                holder.tv_name.setText("选中成员可协助");
            }else {
                holder.tv_name.setText("选中成员可查看");
            }
        }else if (mTypeStr.equals("2")) {
            String listBean = (String) mList.get(position);
            if (listBean.equals("1")) {
                holder.tv_name.setText("负责");
            }
            if (listBean.equals("2")) {
                holder.tv_name.setText("协作");
            }
            if (listBean.equals("3")) {
                holder.tv_name.setText("查看");
            }
            // Code "-2" is the removal action: its label depends on mOwnerInt, and its text is
            // drawn in red.
            if (listBean.equals("-2")) {
                if (mOwnerInt == 0) { // 移出
                    holder.tv_name.setText("移出");
                }
                if (mOwnerInt == 1) { // 退出
                    holder.tv_name.setText("退出");
                }
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorRedff4c4c));
            }

        }

        // 判断成员权限弹窗选中哪个item
        if (mTypeNameStr.equals(holder.tv_name.getText().toString())) {
            holder.img_check.setVisibility(View.VISIBLE);
        }else {
            holder.img_check.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private ImageView img_check;
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            img_check = (ImageView) itemView.findViewById(R.id.img_check);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
