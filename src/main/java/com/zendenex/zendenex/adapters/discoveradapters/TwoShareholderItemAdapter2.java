/*
 * Binds shareholder rows without capital fields into a RecyclerView, showing only the name and a
 * row of position labels. onCreateViewHolder inflates item_shareholder_list_item2, and
 * onBindViewHolder fills a holder per position. The label building and the click rule match
 * TwoShareholderItemAdapter. Labels are rebuilt from the row's position list, and rows whose lid
 * is not "0" open DiscoverSearchListUnitInfoActivity2 with the row's lsc and lid. The
 * constructor's list is read directly by getItemCount and onBindViewHolder.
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

import com.next.easynavigation.utils.NavigationUtil;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.beans.discoverbeans.TwoShareholderListBean;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.TextViewBgColorUtils;

import java.util.List;

public class TwoShareholderItemAdapter2 extends RecyclerView.Adapter<TwoShareholderItemAdapter2.ViewHolder>{

    private Context mContext;
    /**
     * Rows to display; elements are of the no-capital type, whose position entries are
     * PositionBeanX rather than PositionBean.
     */
    private List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.NoCapitalListsBean> th_mList;
    private PopSelectCancelListener th_popSelectCancelListener;

    public TwoShareholderItemAdapter2(Context context, List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.NoCapitalListsBean> mList, PopSelectCancelListener popSelectCancelListener){
        mContext=context;
        th_mList=mList;
        th_popSelectCancelListener=popSelectCancelListener;
    }

    /*自定义一个ViewHolder，继承自RecyclerView的ViewHolder*/
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * layout_all is the whole row and takes the click handler; layout_labels receives the
         * generated position labels.
         */
        private LinearLayout layout_all,layout_labels;
        private TextView tv_name;
        private ImageView img_go;
        public ViewHolder(View view) {
            super(view);
            layout_all=view.findViewById(R.id.layout_all);
            tv_name=view.findViewById(R.id.tv_name);
            img_go=view.findViewById(R.id.img_go);
            layout_labels=view.findViewById(R.id.layout_labels);
        }
    }
    /*创建ViewHolder*/
    @Override
    public TwoShareholderItemAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shareholder_list_item2, parent, false);
        TwoShareholderItemAdapter2.ViewHolder holder = new TwoShareholderItemAdapter2.ViewHolder(view);
        return holder;
    }

    /*绑定ViewHolder*/
    @Override
    public void onBindViewHolder(TwoShareholderItemAdapter2.ViewHolder holder, int position) {
        TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.NoCapitalListsBean infoBean=th_mList.get(position);
        // May be null or empty; both cases skip label creation.
        List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.NoCapitalListsBean.PositionBeanX> positionBeanList=infoBean.getPosition();
        holder.tv_name.setText(infoBean.getName());

        // Cleared on every bind so labels from a recycled row do not remain.
        holder.layout_labels.removeAllViews();
        if (positionBeanList!=null&&positionBeanList.size()>0){//没有关联职位不显示
            holder.layout_labels.setVisibility(View.VISIBLE);
            // Each position entry becomes a TextView with 13 sp text, padding of 6 and 2, and a
            // right margin of 5, all converted by NavigationUtil.sp2px. For three positions, the
            // container ends with three labels in list order.
            for (int i=0;i<positionBeanList.size();i++){
                TextView tv=new TextView(mContext);
                tv.setText(positionBeanList.get(i).getText());
                tv.setTextSize(13);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = NavigationUtil.sp2px(mContext,5);
                tv.setPadding(NavigationUtil.sp2px(mContext,6), NavigationUtil.sp2px(mContext,2), NavigationUtil.sp2px(mContext,6), NavigationUtil.sp2px(mContext,2));
                tv.setLayoutParams(params);
                // Colors come from the entry's background and bottom color strings, passed with 6
                // to TextViewBgColorUtils.setTextViewColor.
                TextViewBgColorUtils.setTextViewColor(tv,positionBeanList.get(i).getBackground_color(),positionBeanList.get(i).getBottom_color(),6);
                holder.layout_labels.addView(tv);
            }
        }

        // A lid of "0" means there is no target, so the handler is cleared and the arrow hidden.
        // Otherwise the arrow is shown and the handler set, so a recycled holder always gets the
        // state of the current row.
        if (infoBean.getLid()!=null&&infoBean.getLid().equals("0")){
            holder.layout_all.setOnClickListener(null);
            holder.img_go.setVisibility(View.GONE);
        }else {
            holder.img_go.setVisibility(View.VISIBLE);
            holder.layout_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs only when ButtonUtils.isFastClick() returns true. The extras
                    // are "lsc" and "id", the latter holding lid.
                    if (ButtonUtils.isFastClick()) {
                        Intent intent=new Intent(mContext,DiscoverSearchListUnitInfoActivity2.class);
                        intent.putExtra("lsc",infoBean.getLsc());
                        intent.putExtra("id",infoBean.getLid());
                        mContext.startActivity(intent);
                    }
                }
            });
        }


    }
    /*获取列表长度*/
    @Override
    public int getItemCount() {
        // Row count is the live size of the stored list.
        return th_mList.size();
    }
}
