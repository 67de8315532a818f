/*
 * Binds a list of brand entries into a RecyclerView, each row showing a name, a class number, a
 * code, an optional rounded logo and at most one colored status label. onCreateViewHolder inflates
 * item_brand_list_item2, and onBindViewHolder fills the holder per position. It hands the label to
 * getDataStatus, which rebuilds layout_labels from the row's status piece. Rows whose id is not
 * "0" open DiscoverSearchListInfoActivity with that id on click. The constructor keeps the
 * caller's list reference, which getItemCount and onBindViewHolder read directly.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.next.easynavigation.utils.NavigationUtil;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.beans.discoverbeans.TwoBrandListBean2;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.TextViewBgColorUtils;

import java.util.List;

public class TwoBrandItemAdapter2 extends RecyclerView.Adapter<TwoBrandItemAdapter2.ViewHolder>{

    private Context mContext;
    /**
     * Caller's list, kept by reference; each element supplies the text fields, the logo URL, the
     * status piece and the id used for navigation.
     */
    private List<TwoBrandListBean2.DataBeanX.DataBean> th_mList;
    private PopSelectCancelListener th_popSelectCancelListener;

    public TwoBrandItemAdapter2(Context context, List<TwoBrandListBean2.DataBeanX.DataBean> mList, PopSelectCancelListener popSelectCancelListener){
        mContext=context;
        th_mList=mList;
        th_popSelectCancelListener=popSelectCancelListener;
    }

    /*自定义一个ViewHolder，继承自RecyclerView的ViewHolder*/
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * layout_all is the whole row and takes the click handler; layout_labels is filled at bind
         * time by getDataStatus.
         */
        private LinearLayout layout_all,layout_labels;
        private TextView tv_name,tv1,tv2;
        private ImageView img_head;
        public ViewHolder(View view) {
            super(view);
            layout_all=view.findViewById(R.id.layout_all);
            layout_labels=view.findViewById(R.id.layout_labels);
            tv_name=view.findViewById(R.id.tv_name);
            tv1=view.findViewById(R.id.tv1);
            tv2=view.findViewById(R.id.tv2);
            img_head=view.findViewById(R.id.img_head);
        }
    }
    /*创建ViewHolder*/
    @Override
    public TwoBrandItemAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list_item2, parent, false);
        TwoBrandItemAdapter2.ViewHolder holder = new TwoBrandItemAdapter2.ViewHolder(view);
        return holder;
    }

    /*绑定ViewHolder*/
    @Override
    public void onBindViewHolder(TwoBrandItemAdapter2.ViewHolder holder, int position) {
        TwoBrandListBean2.DataBeanX.DataBean infoBean=th_mList.get(position);
        holder.tv_name.setText(infoBean.getName());
        // The class number gets the suffix 类, so a class of 25 shows as "25类".
        holder.tv1.setText(infoBean.getTmClass()+"类");
        holder.tv2.setText(infoBean.getTmcode());

        // Called on every bind, so the label always matches the current row even when the holder
        // is recycled.
        getDataStatus(infoBean.getStatus_piece(),holder.layout_labels);

        /*图片圆角*/
        RequestOptions options = new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
        // Glide is asked to load the logo even when the URL is null or empty. The check below then
        // hides the image view in that case, so no empty slot takes space.
        Glide.with(mContext).load(infoBean.getSelf_logo_url()).apply(options).into(holder.img_head);
        if (infoBean.getSelf_logo_url()!=null&&infoBean.getSelf_logo_url().length()>0){
            holder.img_head.setVisibility(View.VISIBLE);
        }else {
            holder.img_head.setVisibility(View.GONE);
        }
        // An id of "0" leaves the row without a click handler. The listener is explicitly cleared
        // because a recycled holder may still carry one from an earlier row.
        if (infoBean.getId()!=null&&infoBean.getId().equals("0")){
            holder.layout_all.setOnClickListener(null);
        }else {
            holder.layout_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only when ButtonUtils.isFastClick() returns true; the detail screen
                    // receives the row's id as "id".
                    if (ButtonUtils.isFastClick()) {
                        Intent intent=new Intent(mContext,DiscoverSearchListInfoActivity.class);
                        intent.putExtra("id",infoBean.getId());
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

    /**
     * Clears the label container first, since holders are recycled and old labels would pile up.
     * It then adds a single TextView only when the status piece is present, its name, bottom color
     * and background color are all non-null, and the name is non-empty. In every other case the
     * container is left empty.
     */
    private void getDataStatus(TwoBrandListBean2.DataBeanX.DataBean.StatusPieceBean statusPieceBean, LinearLayout layout){
        layout.removeAllViews();
        if (statusPieceBean!=null){
            if (statusPieceBean.getName()!=null&&statusPieceBean.getBottom_color()!=null&&statusPieceBean.getBackground_color()!=null){
                if (statusPieceBean.getName().length()>0){
                    TextView tv=new TextView(mContext);
                    tv.setText(statusPieceBean.getName());
                    tv.setTextSize(12);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are raw pixel values (5 right and 5 top). The padding below is
                    // instead converted from 6 and 1 through NavigationUtil.sp2px.
                    params.leftMargin=0;
                    params.rightMargin=5;
                    params.topMargin=5;
                    params.bottomMargin = 0;
                    tv.setPadding(NavigationUtil.sp2px(mContext,6), NavigationUtil.sp2px(mContext,1), NavigationUtil.sp2px(mContext,6), NavigationUtil.sp2px(mContext,1));
                    tv.setLayoutParams(params);
                    // Styling is handed to TextViewBgColorUtils.setTextViewColor with the
                    // background color string, the bottom color string and 6.
                    TextViewBgColorUtils.setTextViewColor(tv,statusPieceBean.getBackground_color(),statusPieceBean.getBottom_color(),6);
                    layout.addView(tv);
                    // Prints the label text and both color strings to standard output for each
                    // label that is added.
                    System.out.println("tv="+tv.getText().toString()+"文字颜色="+statusPieceBean.getBackground_color()+"底色="+statusPieceBean.getBottom_color());
                }
            }
        }
    }
}
