/*
 * Fills a popup list where each row shows one option label, with a check mark on the row whose
 * label matches the current selection. The mode string decides how an element is read. In mode "1"
 * each element is an authorization-type bean shown as a can-assist or can-view label. In mode "2"
 * each element is a code string mapped to a fixed label. The check-mark test runs after the label
 * is set, so it compares against the text just shown rather than the raw element.
 */
package com.zendenex.zendenex.adapters.newdonedocadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectObjectListener;

import java.util.List;

public class PopDocCooperationSelectAdapter extends RecyclerView.Adapter<PopDocCooperationSelectAdapter.ViewHolder>{

    private Context mContext;
    private String mTypeStr;
    private List<?> mList;

    /**
     * Only used in mode "2" for the "-2" row: 0 gives the remove-member label and 1 the leave
     * label, while any other value sets no label.
     */
    private int mOwnerInt=0;
    /**
     * Label of the current selection; a row gets the check mark when its shown text equals this
     * exactly, so with the default empty string normally no row is checked.
     */
    private String mTypeNameStr="";
    private IsSelectObjectListener mIsSelectObjectListener;

    public PopDocCooperationSelectAdapter(Context mContext, String mTypeStr, List<?> mList,int mOwnerInt,String mTypeNameStr,IsSelectObjectListener mIsSelectObjectListener) {
        this.mContext = mContext;
        this.mTypeStr = mTypeStr;
        this.mList = mList;
        this.mOwnerInt = mOwnerInt;
        this.mTypeNameStr = mTypeNameStr;
        this.mIsSelectObjectListener = mIsSelectObjectListener;
    }
    /**
     * This constructor leaves the owner flag at 0 and the selected label empty, so a "-2" row
     * reads as the remove label and no real label matches for the check mark.
     */
    public PopDocCooperationSelectAdapter(Context mContext, String mTypeStr, List<?> mList,IsSelectObjectListener mIsSelectObjectListener) {
        this.mContext = mContext;
        this.mTypeStr = mTypeStr;
        this.mList = mList;
        this.mIsSelectObjectListener = mIsSelectObjectListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_cooperation_select_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The cast below requires every element to be an AuthTypeBean in this mode; any type other
        // than "edit" falls to the view-only label.
        if (mTypeStr.equals("1")){
            NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean bean=(NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean)mList.get(position);
            holder.tv_name.setText(bean.getType().equals("edit")?"选中成员可协助":"选中成员可查看");
        }else if (mTypeStr.equals("2")){
            // In this mode each element must be a String code; codes other than "1", "2", "3" and
            // "-2" set no text.
            String s=(String)mList.get(position);
            if (s.equals("1")) holder.tv_name.setText("所有");
            if (s.equals("2")) holder.tv_name.setText("编辑");
            if (s.equals("3")) holder.tv_name.setText("查看");
            if (s.equals("-2")) {
                if (mOwnerInt==0)  holder.tv_name.setText("移出");
                if (mOwnerInt==1)  holder.tv_name.setText("退出");
                // Only the "-2" row is given the red text color.
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorRedff4c4c));
            }

        }

        // Example: with mTypeNameStr set to the edit label, the row coded "2" shows the check and
        // all others hide it; INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (mTypeNameStr.equals(holder.tv_name.getText().toString())){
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
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.allLayout);
            img_check = itemView.findViewById(R.id.img_check);
            tv_name =   itemView.findViewById(R.id.tv_name);
        }
    }
}
