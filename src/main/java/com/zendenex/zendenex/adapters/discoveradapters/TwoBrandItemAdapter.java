/*
 * Binds a list of brand-grouping rows into a RecyclerView, each row showing a name and a count
 * and, when clickable, opening either one item's detail screen or a further list. The constructor
 * stores the context, the row list and two strings, lsc and lid, which are passed on only to the
 * list screen. onCreateViewHolder inflates item_brand_list_item, and ViewHolder looks up its views
 * once. onBindViewHolder then fills them per position and sets or clears the click handler. The
 * list is kept by reference, so the caller changes it and notifies the adapter to refresh.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBrandListActivity2;
import com.zendenex.zendenex.beans.discoverbeans.TwoBrandListBean;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

public class TwoBrandItemAdapter extends RecyclerView.Adapter<TwoBrandItemAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Rows to show; getItemCount and onBindViewHolder read it directly, so it has to be non-null
     * before the RecyclerView asks for items.
     */
    private List<TwoBrandListBean.DataBean.HandleDataBean> th_mList;
    /**
     * Passed unchanged as the "lsc" and "lid" extras when a row with a count other than 1 opens
     * TwoBrandListActivity2.
     */
    private String th_lscStr,th_lidStr;
    private PopSelectCancelListener th_popSelectCancelListener;

    public TwoBrandItemAdapter(Context context, List<TwoBrandListBean.DataBean.HandleDataBean> mList,String lscStr,String lidStr,PopSelectCancelListener popSelectCancelListener){
        mContext=context;
        th_mList=mList;
        th_lscStr=lscStr;
        th_lidStr=lidStr;
        th_popSelectCancelListener=popSelectCancelListener;
    }

    /*自定义一个ViewHolder，继承自RecyclerView的ViewHolder*/
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_all;
        private TextView tv_name,tv_sum;
        private ImageView img_go;
        public ViewHolder(View view) {
            super(view);
            layout_all=view.findViewById(R.id.layout_all);
            tv_name=view.findViewById(R.id.tv_name);
            tv_sum=view.findViewById(R.id.tv_sum);
            img_go=view.findViewById(R.id.img_go);
        }
    }
    /*创建ViewHolder*/
    @Override
    public TwoBrandItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list_item, parent, false);
        TwoBrandItemAdapter.ViewHolder holder = new TwoBrandItemAdapter.ViewHolder(view);
        return holder;
    }

    /*绑定ViewHolder*/
    @Override
    public void onBindViewHolder(TwoBrandItemAdapter.ViewHolder holder, int position) {
        TwoBrandListBean.DataBean.HandleDataBean infoBean=th_mList.get(position);
        holder.tv_name.setText(infoBean.getName());
        // The count gets the suffix 个, so a count of 5 shows as "5个".
        holder.tv_sum.setText(infoBean.getCount()+"个");

        // An id of "0" marks a row with nothing to open, so the listener is cleared and the arrow
        // hidden. Both branches set the listener and the arrow visibility because holders are
        // recycled and would otherwise keep the state of an earlier row.
        if (infoBean.getId()!=null&&infoBean.getId().equals("0")){
            holder.layout_all.setOnClickListener(null);
            holder.img_go.setVisibility(View.GONE);
        }else {
            holder.img_go.setVisibility(View.VISIBLE);
            holder.layout_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is acted on only when ButtonUtils.isFastClick() returns true;
                    // otherwise it does nothing.
                    if (ButtonUtils.isFastClick()) {
                        // The detail screen is keyed by the row's tm_id, passed as "id". Any other
                        // count, such as 3, opens TwoBrandListActivity2 keyed by the row's id as
                        // "brand_id", together with the stored lsc and lid.
                        if (infoBean.getCount()==1){//只有一个商标直接去详情
                            Intent intent=new Intent(mContext,DiscoverSearchListInfoActivity.class);
                            intent.putExtra("id",infoBean.getTm_id());
                            mContext.startActivity(intent);
                        }else {
                            Intent intent=new Intent(mContext,TwoBrandListActivity2.class);
                            intent.putExtra("brand_id",infoBean.getId());
                            intent.putExtra("lsc",th_lscStr);
                            intent.putExtra("lid",th_lidStr);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }
    /*获取列表长度*/
    @Override
    public int getItemCount() {
        // Row count comes straight from the stored list, so it reflects any later change the
        // caller makes to that list.
        return th_mList.size();
    }
}
