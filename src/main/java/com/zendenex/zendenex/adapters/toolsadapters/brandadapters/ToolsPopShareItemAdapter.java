/*
 * Lists for-sale entries in a share popup, with a checkbox per row for multi-select. The selected
 * beans are kept in arrayListData and their positions in arrayListStr. A running count in
 * selectNumber goes to PopSelectShareListener after each change. Checkbox visibility follows the
 * static flag PopWinShare.showShareBg at bind time. removeDate() drops the selected beans from the
 * list and clears the selection, and getarrayListData() joins the selected ids with commas.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceListBean;
import com.zendenex.zendenex.customs.RoundedCornersTransform;
import com.zendenex.zendenex.customs.tools.PopWinShare;
import com.zendenex.zendenex.interfaces.PopSelectShareListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolsPopShareItemAdapter extends RecyclerView.Adapter<ToolsPopShareItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> mList;
    private PopSelectShareListener th_popSelectShareListener;
    /**
     * Incremented on check and decremented on uncheck before it is reported; removeDate() resets
     * it to 0.
     */
    private int selectNumber = 0;
    /**
     * Positions are stored as strings, so remove("" + position) calls List.remove(Object) and
     * deletes the first equal string, not the element at that index.
     */
    private List<String> arrayListStr = new ArrayList<>();
    /**
     * contains and remove here, and removeAll in removeDate(), match beans through
     * DataBean.equals.
     */
    private List<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> arrayListData = new ArrayList<>();
    /**
     * Typed with the brand-pond adapter's interface rather than the nested one below; only its add
     * method is invoked.
     */
    private ToolsBrandPondListAdapter.ShopOnClickListtener mShopOnClickListtener;

    public ToolsPopShareItemAdapter(Context context, List<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> items, PopSelectShareListener popSelectShareListener) {
        this.mContext = context;
        this.mList = items;
        this.th_popSelectShareListener = popSelectShareListener;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_pop_share_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 数据的绑定显示
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ResourceListBean.DataBeanX.ForSaleDataBean.DataBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        // Both the list and its first element are null-checked before the class is shown, e.g.
        // "35类".
        if (bean.getTm_info() != null && bean.getTm_info().size() > 0) {
            if (bean.getTm_info().get(0) != null) {
                holder.tv_classify.setText(bean.getTm_info().get(0).getClassX() + "类");
            }
        }
        // The box shows the row's selection, which is kept across binds.
        holder.checkbox_bg.setChecked(arrayListData.contains(bean));
        // The flag is read only during bind, so changing it affects a row only when that row is
        // bound again.
        if (PopWinShare.showShareBg) {
            holder.checkbox_bg.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox_bg.setVisibility(View.GONE);
        }
        holder.checkbox_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick() returns false, the else branch undoes the toggle the click
                // already made, so the box keeps matching arrayListData.
                if (ButtonUtils.isFastClick()) {
                    if (holder.checkbox_bg.isChecked()) {
                        if (th_popSelectShareListener != null) {
                            // The count is pre-incremented, e.g. from 2 to 3, and "3" is reported.
                            th_popSelectShareListener.getSelectShareInfo("" + (++selectNumber));
                        }
                        arrayListStr.add("" + position);
                        arrayListData.add(mList.get(position));
                        System.out.println(position + "选中位置");
                        if (mShopOnClickListtener != null) {
                            // Only checking notifies this listener, passing the row's check image
                            // as the view; unchecking updates just the local lists and count.
                            mShopOnClickListtener.add(holder.check, position, mList.get(position));//选中
                        }
                    } else {
                        if (th_popSelectShareListener != null) {
                            th_popSelectShareListener.getSelectShareInfo("" + (--selectNumber));
                        }
                        arrayListStr.remove("" + position);
                        arrayListData.remove(mList.get(position));
                        System.out.println(position + "取消位置");
                    }
                } else {
                    holder.checkbox_bg.setChecked(!holder.checkbox_bg.isChecked());
                }
            }
        });

        RoundedCornersTransform transformGroup4 = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
        transformGroup4.setNeedCorner(true, true, false, false);
        // The logo gets 4dp rounded corners converted to pixels for this device.
        Glide.with(mContext)
                .load(bean.getSelf_logo_url())
                .apply(new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4))))
                .into(holder.img_head);

    }

    public void removeDate() {
        // mList is the list passed to the constructor, so the caller's list loses these items as
        // well. The view is refreshed before the selection is cleared.
        mList.removeAll(arrayListData);
        notifyDataSetChanged();
        arrayListStr.clear();
        arrayListData.clear();
        selectNumber = 0;
    }

    public String getarrayListData() {
        // Each id is followed by a comma and the last comma is cut, e.g. ids 12 and 40 give
        // "12,40"; with nothing selected the result is "".
        String idStr = "";
        for (int i = 0; i < arrayListData.size(); i++) {
            ResourceListBean.DataBeanX.ForSaleDataBean.DataBean bean = arrayListData.get(i);
            idStr += bean.getId() + ",";
        }
        if (idStr != null && idStr.length() > 0) {
            return idStr.substring(0, idStr.length() - 1);
        }
        return idStr;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView img_head;
        private TextView tv_classify;
        private CheckBox checkbox_bg;
        private ImageView check;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            img_head = view.findViewById(R.id.img_head);
            tv_classify = view.findViewById(R.id.tv_classify);
            checkbox_bg = view.findViewById(R.id.checkbox_bg);
            check = view.findViewById(R.id.check);
        }
    }

    /**
     * Declares add and remove taking only a view and a position; the setter below takes
     * ToolsBrandPondListAdapter.ShopOnClickListtener instead.
     */
    public interface ShopOnClickListtener {
        void add(View v, int position);//选中

        void remove(View v, int position);//移除
    }

    /**
     * This is the listener whose add is called when a box is checked; it may stay null, since that
     * call checks for null.
     */
    public void setShopOnClickListtener(ToolsBrandPondListAdapter.ShopOnClickListtener shopOnClickListtener) {
        mShopOnClickListtener = shopOnClickListtener;
    }
}
