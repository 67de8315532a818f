/*
 * Shows selectable contact rows for one head entry of the supplied list, the one whose id equals
 * the id type string ("0", "-1" or "-2"). The row count comes from the nums argument, not from any
 * list size. Each bind sets the checkbox drawable by type string, unchecks the box, and then fills
 * the name and avatar from the head's data list (ids "0" and "-1"). For "-2", they come from one
 * sub-list of the head's list, picked by the id string, or the first sub-list when that string is
 * empty. The box is checked again if the row's lid is already selected. A click adds or removes
 * the lid and a Gson JSON of its lsc and lid in the two selection lists, which the adapter shares
 * with the caller, and then reports the id list to the listener.
 */
package com.zendenex.zendenex.adapters.newdoneadapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.newdonebeans.LscAndLidBean;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectListsListener;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CooperationInvitationAdapter2 extends RecyclerView.Adapter<CooperationInvitationAdapter2.ViewHolder> {
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean> mList;
    private Context mContext;
    private String mTypeStr = "清单类型";

    /**
     * Returned as the item count. Positions 0 to mNums-1 are used directly as indexes into the
     * chosen data list, so mNums must not be larger than that list, or get(position) throws.
     */
    private int mNums = 0;//条目数量
    /**
     * Picks which head entry of mList the rows come from. setShowInfo handles only "0", "-1" and
     * "-2".
     */
    private String mIdTypeStr = "";//ID类型
    /**
     * Used only on the "-2" path, to pick a sub-list by its id. Null or empty means the first
     * sub-list.
     */
    private String mIdStr = "";//ID值
    /**
     * Holds the lids of the checked rows. Binding reads it to restore checkbox state after a row
     * is recycled.
     */
    private List<String> mIdLists = new ArrayList<>();//选中的id集合
    /**
     * Entries are removed by String equality, so a removal works only when Gson turns the same lsc
     * and lid into the exact string that was added.
     */
    private List<String> mLscAndLidJsonLists = new ArrayList<>();//选中的lsc和lid集合json格式
    private IsSelectListsListener mIsSelectListsListener;

    public CooperationInvitationAdapter2(Context mContext, int nums, List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean> mList,
                                         String idTypeStr, String idStr, List<String> idLists, List<String> lscAndLidJsonLists, String typeStr,
                                         IsSelectListsListener isSelectListsListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mTypeStr = typeStr;
        this.mNums = nums;
        this.mIdTypeStr = idTypeStr;
        this.mIdStr = idStr;
        // Both selection lists are the caller's own objects, so every add and remove here is seen
        // by the caller directly.
        this.mIdLists = idLists;
        this.mLscAndLidJsonLists = lscAndLidJsonLists;
        this.mIsSelectListsListener = isSelectListsListener; //监听选择回调
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cooperation_invitation2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every head whose id matches is bound in turn, so if several match, the last one decides
        // what the row shows. If none match, the holder is left as it was.
        for (int i = 0; i < mList.size(); i++) {
            String id = mList.get(i).getId();
            if(id.equals(mIdTypeStr)){
                setShowInfo(holder,mIdTypeStr,mList.get(i),position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The caller sets this count; it does not come from mList.
        return mNums;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout allLayout;//整体布局
        private ImageView img_head;//头像
        private ImageView img_head_rhght_bottom;//右下小图标
        private CheckBox check_btn;//选择按钮
        private TextView tv_text;//名称
        private TextView tv_text2;
        private TextView tv_text3;

        public ViewHolder(View view){
            super(view);
            allLayout = view.findViewById(R.id.allLayout);
            img_head = view.findViewById(R.id.img_head);
            img_head_rhght_bottom = view.findViewById(R.id.img_head_rhght_bottom);
            check_btn = view.findViewById(R.id.check_btn);
            tv_text = view.findViewById(R.id.tv_text);
            tv_text2 = view.findViewById(R.id.tv_text2);
            tv_text3 = view.findViewById(R.id.tv_text3);
        }
    }

    /**
     * 按ID类型（0、-1 或 -2）显示条目的名称、头像和选中状态，并处理选择点击
     */
    private void setShowInfo(final ViewHolder th_holder, final String idType, final NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean bean, final int position) {
        //如果是文档类型的话
        if(mTypeStr.equals("文档类型")){
            Drawable selectYellowDraw = mContext.getResources().getDrawable(R.drawable.select_checkbox_yellow);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here to the drawable's minimum size.
            selectYellowDraw.setBounds(0, 0, selectYellowDraw.getMinimumWidth(), selectYellowDraw.getMinimumHeight());
            th_holder.check_btn.setCompoundDrawables(null,null,selectYellowDraw,null);
            //非文档类型的话
        }else {
            Drawable selectBlueDraw = mContext.getResources().getDrawable(R.drawable.select_checkbox_blue);
            selectBlueDraw.setBounds(0, 0, selectBlueDraw.getMinimumWidth(), selectBlueDraw.getMinimumHeight());
            th_holder.check_btn.setCompoundDrawables(null,null,selectBlueDraw,null);
        }

        // The box is unchecked on every bind so a recycled row does not carry over the previous
        // row's state. Later loops check it again when the lid is in mIdLists.
        th_holder.check_btn.setChecked(false);

        //如果idType为空的话，直接return;
        if(idType == null){
            // An early return leaves the name and images from the holder's previous bind.
            return;
        }

        //0和-1这两个id 用data集合显示头像和名称
        if(idType.equals("0") || idType.equals("-1")){

            if(bean.getId().equals("0") || bean.getId().equals("-1")){
                // The adapter position is used directly as an index into this head's data list.
                final List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.DataBeanX> dataList = bean.getData(); //data集合
                System.out.println("打印名称="+dataList.get(position).getName());
                th_holder.tv_text.setText(dataList.get(position).getName());
                RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
                Glide.with(mContext).load(dataList.get(position).getPic()).apply(options).into(th_holder.img_head);

                // Only "-1" rows load the logo into the small bottom-right image. For "0" that
                // image is not touched here.
                if(idType.equals("-1")){
                    RequestOptions options2 = new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
                    Glide.with(mContext).load(dataList.get(position).getLogo()).apply(options2).into(th_holder.img_head_rhght_bottom);
                }

                // A new listener replaces the old one on each bind, so the captured position and
                // dataList always match the row the holder now shows.
                th_holder.check_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // CheckBox toggles itself before its click listener runs, so isChecked
                        // here is the new state. Checking a row whose lsc is "a" and lid is "7"
                        // adds "7" to mIdLists and the JSON of that pair to mLscAndLidJsonLists.
                        // Unchecking it removes the first match from each list.
                        if(th_holder.check_btn.isChecked()){
                            mIdLists.add(dataList.get(position).getLid());
                            LscAndLidBean bean = new LscAndLidBean();
                            bean.setLsc(dataList.get(position).getLsc());
                            bean.setLid(dataList.get(position).getLid());
                            Gson gson = new Gson();
                            mLscAndLidJsonLists.add(gson.toJson(bean));
                        }else {
                            mIdLists.remove(dataList.get(position).getLid());
                            LscAndLidBean bean = new LscAndLidBean();
                            bean.setLsc(dataList.get(position).getLsc());
                            bean.setLid(dataList.get(position).getLid());
                            Gson gson = new Gson();
                            mLscAndLidJsonLists.remove(gson.toJson(bean));
                        }

                        if(mIsSelectListsListener != null){
                            // Only mIdLists is passed, with null as the second argument. The JSON
                            // list reaches the caller through the list the caller supplied.
                            mIsSelectListsListener.getSelectLists(mIdLists,null);
                        }
                    }
                });

                // setChecked does not fire the click listener, so restoring the check here adds
                // nothing to the selection lists.
                for(int i = 0; i < mIdLists.size(); i++){
                    if(dataList.get(position).getLid().equals(mIdLists.get(i))){
                        th_holder.check_btn.setChecked(true);
                    }
                }
            }
        }

        //-2 用list集合，按mIdStr匹配，mIdStr为空时取第一项
        else if(idType.equals("-2")){
            // On this path rows come from one sub-list's data, indexed by position. A null or
            // empty list means the row is not filled and gets no click listener.
            final List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> dataList = bean.getList();
            if(dataList != null && dataList.size() > 0){
                // Every sub-list whose id matches mIdStr is applied to the row. If none match, the
                // name and avatar are left from the holder's last bind.
                if(mIdStr != null && !mIdStr.equals("")){
                    for(int i = 0; i < dataList.size(); i++){
                        if(mIdStr.equals(dataList.get(i).getId())){
                            System.out.println("伙伴打印名称="+dataList.get(i).getData().get(position).getName());
                            th_holder.tv_text.setText(dataList.get(i).getData().get(position).getName());
                            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
                            Glide.with(mContext).load(dataList.get(i).getData().get(position).getPic()).apply(options).into(th_holder.img_head);

                            for(int j = 0; j < mIdLists.size();j++){
                                if(dataList.get(i).getData().get(position).getLid().equals(mIdLists.get(j))){
                                    th_holder.check_btn.setChecked(true);
                                }
                            }
                        }
                    }
                }else {
                    // With no mIdStr, the first sub-list supplies the rows.
                    System.out.println("伙伴打印名称="+dataList.get(0).getData().get(position).getName());
                    th_holder.tv_text.setText(dataList.get(0).getData().get(position).getName());
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
                    Glide.with(mContext).load(dataList.get(0).getData().get(position).getPic()).apply(options).into(th_holder.img_head);

                    for(int i = 0; i < mIdLists.size();i++){
                        if(dataList.get(0).getData().get(position).getLid().equals(mIdLists.get(i))){
                            th_holder.check_btn.setChecked(true);
                        }
                    }
                }

                // The click picks the sub-list again the same way bind did, so the lid that is
                // added or removed belongs to the sub-list this row shows.
                th_holder.check_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // Each matching sub-list changes the selection and calls the listener
                            // once.
                            if(mIdStr != null && !mIdStr.equals("")) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (mIdStr.equals(dataList.get(i).getId())){
                                        if(th_holder.check_btn.isChecked()){
                                            mIdLists.add(dataList.get(i).getData().get(position).getLid());
                                            LscAndLidBean bean = new LscAndLidBean();
                                            bean.setLsc(dataList.get(i).getData().get(position).getLsc());
                                            bean.setLid(dataList.get(i).getData().get(position).getLid());
                                            Gson gson = new Gson();
                                            mLscAndLidJsonLists.add(gson.toJson(bean));
                                        }else {
                                            mIdLists.remove(dataList.get(i).getData().get(position).getLid());
                                            LscAndLidBean bean = new LscAndLidBean();
                                            bean.setLsc(dataList.get(i).getData().get(position).getLsc());
                                            bean.setLid(dataList.get(i).getData().get(position).getLid());
                                            Gson gson = new Gson();
                                            mLscAndLidJsonLists.remove(gson.toJson(bean));
                                        }

                                        if (mIsSelectListsListener != null) {
                                            mIsSelectListsListener.getSelectLists(mIdLists, null);
                                        }
                                    }
                                }
                            }else {
                                // The same toggle as the matched case, applied to the first
                                // sub-list.
                                if(th_holder.check_btn.isChecked()){
                                    mIdLists.add(dataList.get(0).getData().get(position).getLid());
                                    LscAndLidBean bean = new LscAndLidBean();
                                    bean.setLsc(dataList.get(0).getData().get(position).getLsc());
                                    bean.setLid(dataList.get(0).getData().get(position).getLid());
                                    Gson gson = new Gson();
                                    mLscAndLidJsonLists.add(gson.toJson(bean));
                                }else {
                                    mIdLists.remove(dataList.get(0).getData().get(position).getLid());
                                    LscAndLidBean bean = new LscAndLidBean();
                                    bean.setLsc(dataList.get(0).getData().get(position).getLsc());
                                    bean.setLid(dataList.get(0).getData().get(position).getLid());
                                    Gson gson = new Gson();
                                    mLscAndLidJsonLists.remove(gson.toJson(bean));
                                }

                                if (mIsSelectListsListener != null) {
                                    mIsSelectListsListener.getSelectLists(mIdLists, null);
                                }
                            }
                        }
                    });
            }
        }
    }
}
