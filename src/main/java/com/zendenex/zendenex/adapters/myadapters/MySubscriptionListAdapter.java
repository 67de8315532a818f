/*
 * Shows subscriptions as rows with the service picture and name, the object name and the end date.
 * The constructor takes an active list and an expired list. onBindViewHolder reads each non-null
 * list at the same position, so the count from getItemCount must fit every list that is set. Row 0
 * of a list gets a section header. Active rows get a tap handler that opens the subscription
 * detail screen, and the expired block sets none.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.subscriptions.MySubscriptionInfoActivity;
import com.zendenex.zendenex.beans.mybeans.subscriptionBeans.MySubscriptionListBean;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

public class MySubscriptionListAdapter extends RecyclerView.Adapter<MySubscriptionListAdapter.ViewHolder>{
    private Context mContext;

    private List<MySubscriptionListBean.DataBean.NormalListBean> mNormalList;
    private List<MySubscriptionListBean.DataBean.OverdueListBean> mOverdueList;

    public MySubscriptionListAdapter(Context mContext, List<MySubscriptionListBean.DataBean.NormalListBean> mNormalList, List<MySubscriptionListBean.DataBean.OverdueListBean> mOverdueList) {
        this.mContext = mContext;
        this.mNormalList = mNormalList;
        this.mOverdueList = mOverdueList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_subscription, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MySubscriptionListBean.DataBean.NormalListBean normalListBean = null;
        // Hidden first because holders are recycled; only position 0 of a list turns it back on.
        holder.tv_title_name.setVisibility(View.GONE);
        if(mNormalList!=null){
            normalListBean =  mNormalList.get(position);
            if(position==0){//第一个显示分组标题
                holder.tv_title_name.setText("订阅中");
                holder.tv_title_name.setVisibility(View.VISIBLE);
            }

            // Without a service source, the picture, name and info are not set for this row. When
            // a service source is present, getObject_source() must also be non-null.
            if(normalListBean.getService_source()!=null){
                Glide.with(mContext).load(normalListBean.getService_source().getPicture_link()).into(holder.img_head);
                holder.tv_name.setText(normalListBean.getService_source().getName());
                holder.tv_info.setText(normalListBean.getObject_source().getName());
            }

            holder.tv_date.setText(normalListBean.getEnd_time());

            holder.allLayout.setOnClickListener(new View.OnClickListener() {//跳转
                @Override
                public void onClick(View view) {
                    if(ButtonUtils.isFastClick()){
                        Intent i = new Intent(mContext, MySubscriptionInfoActivity.class);
                        // The active subscription's id is passed as the "serviceid" extra.
                        i.putExtra("serviceid",mNormalList.get(position).getId());
                        mContext.startActivity(i);
                    }
                }
            });
        }



        MySubscriptionListBean.DataBean.OverdueListBean overdueListBean = null;

        // This block runs after the active one. When both lists are given, its values replace the
        // shared views, and its header replaces "订阅中" on the first row.
        if(mOverdueList!=null){
            overdueListBean =  mOverdueList.get(position);
            if(position==0){//第一个显示分组标题
                holder.tv_title_name.setText("已过期");
                holder.tv_title_name.setVisibility(View.VISIBLE);
            }
            if(overdueListBean.getService_source()!=null) {
                Glide.with(mContext).load(overdueListBean.getService_source().getPicture_link()).into(holder.img_head);
                holder.tv_name.setText(overdueListBean.getService_source().getName());
                holder.tv_info.setText(overdueListBean.getObject_source().getName());
            }
            holder.tv_date.setText(overdueListBean.getEnd_time());
        }

    }

    @Override
    public int getItemCount() {
        // Uses the active list's size when that list is set, otherwise the expired list's size, so
        // at least one list must be non-null. With both set, the expired list must be at least as
        // long as the active one for the reads above.
        return mNormalList==null?mOverdueList.size():mNormalList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout allLayout;
        private ImageView img_head;
        private TextView tv_info;
        private TextView tv_date;
        private TextView tv_title_name;
        private TextView tv_refinance;
        private View line;
        private TextView tv_name;

        public ViewHolder(View view){
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            img_head=(ImageView)view.findViewById(R.id.img_head);
            tv_info=(TextView)view.findViewById(R.id.tv_info);
            tv_date=(TextView)view.findViewById(R.id.tv_date);
            tv_title_name=(TextView)view.findViewById(R.id.tv_title_name);
            tv_refinance=(TextView)view.findViewById(R.id.tv_refinance);
            line=(View)view.findViewById(R.id.line);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
        }
    }
}
