/*
 * Binds shareholder rows that carry capital fields into a RecyclerView, showing a name, the
 * shareholding ratio, the offer and real capital strings, and a row of position labels.
 * onCreateViewHolder inflates item_shareholder_list_item, and onBindViewHolder fills one holder
 * per position. It rebuilds the label row from the row's position list. Unless the row's lid is
 * "0", it also makes the row open DiscoverSearchListUnitInfoActivity2 with the row's lsc and lid.
 * TwoShareholderItemAdapter2 does the same for rows without capital fields, using the same target
 * screen and extras.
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

public class TwoShareholderItemAdapter extends RecyclerView.Adapter<TwoShareholderItemAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Caller's list, kept by reference; each element supplies the row text, its position list and
     * the lsc/lid pair used for navigation.
     */
    private List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.HasCapitalListsBean> th_mList;
    private PopSelectCancelListener th_popSelectCancelListener;

    public TwoShareholderItemAdapter(Context context, List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.HasCapitalListsBean> mList, PopSelectCancelListener popSelectCancelListener){
        mContext=context;
        th_mList=mList;
        th_popSelectCancelListener=popSelectCancelListener;
    }

    /*自定义一个ViewHolder，继承自RecyclerView的ViewHolder*/
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * layout_all is the whole row and takes the click; layout_labels receives the generated
         * position labels.
         */
        private LinearLayout layout_all,layout_labels;
        private TextView tv_name,tv1,tv2,tv3;
        private ImageView img_go;
        public ViewHolder(View view) {
            super(view);
            layout_all=view.findViewById(R.id.layout_all);
            tv_name=view.findViewById(R.id.tv_name);
            img_go=view.findViewById(R.id.img_go);
            layout_labels=view.findViewById(R.id.layout_labels);
            tv1=view.findViewById(R.id.tv1);
            tv2=view.findViewById(R.id.tv2);
            tv3=view.findViewById(R.id.tv3);
        }
    }
    /*创建ViewHolder*/
    @Override
    public TwoShareholderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shareholder_list_item, parent, false);
        TwoShareholderItemAdapter.ViewHolder holder = new TwoShareholderItemAdapter.ViewHolder(view);
        return holder;
    }

    /*绑定ViewHolder*/
    @Override
    public void onBindViewHolder(TwoShareholderItemAdapter.ViewHolder holder, int position) {
        TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.HasCapitalListsBean infoBean=th_mList.get(position);
        // May be null or empty; both cases skip label creation below.
        List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.HasCapitalListsBean.PositionBean> positionBeanList=infoBean.getPosition();
        holder.tv_name.setText(infoBean.getName());
        // The ratio may arrive with an encoded percent sign, so "%25" is replaced and "12.5%25"
        // shows as "12.5%". A null ratio clears the text.
        if (infoBean.getShareholding_ratio()!=null){
            holder.tv1.setText(infoBean.getShareholding_ratio().replaceAll("%25","%"));
        }else {
            holder.tv1.setText("");
        }
        // Capital strings are shown exactly as received, unlike the ratio, which is rewritten
        // above.
        holder.tv2.setText(infoBean.getOffer_capital());
        holder.tv3.setText(infoBean.getReal_capital());

        // Old labels are removed before any are added, because a recycled holder still holds the
        // labels of the row it showed last.
        holder.layout_labels.removeAllViews();
        if (positionBeanList!=null&&positionBeanList.size()>0){//没有关联职位不显示
            holder.layout_labels.setVisibility(View.VISIBLE);
            // One TextView per position entry, in list order, with 13 sp text. Its right margin of
            // 5 and padding of 6 horizontal and 2 vertical are each passed through
            // NavigationUtil.sp2px. Three positions therefore give three labels side by side.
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


        // A lid of "0" marks a shareholder with no unit to open, so the click handler is cleared
        // and the arrow hidden. The else branch restores both, which a recycled holder needs.
        if (infoBean.getLid()!=null&&infoBean.getLid().equals("0")){
            holder.layout_all.setOnClickListener(null);
            holder.img_go.setVisibility(View.GONE);
        }else {
            holder.img_go.setVisibility(View.VISIBLE);
            holder.layout_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the screen only when ButtonUtils.isFastClick() returns true. lsc, and
                    // lid sent as "id", identify the unit to show.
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
        return th_mList.size();
    }
}
