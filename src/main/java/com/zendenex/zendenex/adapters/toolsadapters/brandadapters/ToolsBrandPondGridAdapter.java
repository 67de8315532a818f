/*
 * Grid adapter over the for-sale entries of a ResourceListBean. Each DataBean in getData() becomes
 * one cell, inflated from item_tools_brandpond_grid_item, with a price label and a share checkbox.
 * Ticking or unticking the checkbox reports the cell's position and bean to a registered listener
 * through add or remove, so the caller can track a selection. The listener is optional and is set
 * through setShopOnClickListtener; with none set, a click only toggles the box.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;

/**
 * 网格列表适配器
 */
public class ToolsBrandPondGridAdapter extends RecyclerView.Adapter<ToolsBrandPondGridAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the whole ForSaleDataBean rather than a list, so both binding and the item count go
     * through its getData().
     */
    private ResourceListBean.DataBeanX.ForSaleDataBean mList;

    public ToolsBrandPondGridAdapter(Context context, ResourceListBean.DataBeanX.ForSaleDataBean mList) {
        this.mContext = context;
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_brandpond_grid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResourceListBean.DataBeanX.ForSaleDataBean.DataBean dataBean = mList.getData().get(position);

        holder.tv_all_prce.setTextStyle("¥888888.88", "¥||.00", "10|20|10").setTextStyle("bold|bold|bold");
        // A new click listener replaces the old one on each bind, so a recycled checkbox reports
        // the position it was last bound to. A CheckBox toggles before its click listener runs, so
        // isChecked already holds the new state: checked means add and unchecked means remove.
        holder.checkBox_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox_share.isChecked()) {
                    if (mShopOnClickListtener != null) {
                        mShopOnClickListtener.add(v, position, mList.getData().get(position));
                    }
                } else {
                    if (mShopOnClickListtener != null) {
                        mShopOnClickListtener.remove(v, position, mList.getData().get(position));
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.getData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_main_item;
        private ColorFontTextView tv_all_prce;
        private ImageView img_head;
        private CheckBox checkBox_share;


        public ViewHolder(View itemView) {
            super(itemView);
            rv_main_item = (RecyclerView) itemView.findViewById(R.id.rv_main_item);
            tv_all_prce = (ColorFontTextView) itemView.findViewById(R.id.tv_all_prce);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            checkBox_share = (CheckBox) itemView.findViewById(R.id.checkBox_share);
        }
    }


    /**
     * Callback pair for checkbox changes. add runs on check and remove on uncheck, and each
     * receives the clicked view, the bound position and the bean at that position.
     */
    public interface ShopOnClickListtener {
        void add(View view, int postion, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean bean);

        void remove(View view, int postion, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean bean);
    }

    /**
     * Stays null until setShopOnClickListtener is called, and each click checks for null before
     * using it.
     */
    private ToolsBrandPondListAdapter.ShopOnClickListtener mShopOnClickListtener;

    public void setShopOnClickListtener(ToolsBrandPondListAdapter.ShopOnClickListtener shopOnClickListtener) {
        mShopOnClickListtener = shopOnClickListtener;
    }

}
