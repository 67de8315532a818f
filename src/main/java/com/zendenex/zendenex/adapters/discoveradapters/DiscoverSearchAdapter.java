/*
 * Shows filter types as a single-choice list of checkboxes, each with a Glide-loaded icon, and
 * reports changes to a PopSelectCancelListener. Single selection is kept by remembering the last
 * checked CheckBox, its icon and its position in fields shared across all rows: checking a row
 * unchecks the remembered one and reports the new type, while unchecking the remembered row clears
 * it and reports "all". The initial choice comes from mSelectPosition, parsed on every bind. reset
 * and confirm let the caller clear or read the choice after the list is shown.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.discoverbeans.SearchTypeBean;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

/**
 * 类描述：筛选Adapter
 */

public class DiscoverSearchAdapter extends RecyclerView.Adapter<DiscoverSearchAdapter.ViewHolder> {

    private List<SearchTypeBean.DataBean> mList;
    private Context mContext;
    /**
     * Parsed with Integer.valueOf on every bind, so it must hold a decimal integer; "-1" marks no
     * preselected row, and a non-numeric value throws NumberFormatException.
     */
    private String mSelectPosition;
    /**
     * Holds -1 while nothing is selected; confirm returns this value.
     */
    private int selectPosition = -1;
    /**
     * These refer to the views of the currently selected row, so the previous choice can be
     * unchecked and its icon tinted back without a rebind.
     */
    private CheckBox selectRadioButton = null;
    private ImageView selectImg = null;
    private PopSelectCancelListener th_popSelectCancelListener;


    public DiscoverSearchAdapter(Context context, List<SearchTypeBean.DataBean> mList, String mSelectPosition, PopSelectCancelListener popSelectCancelListener) {
        this.mContext = context;
        this.mList = mList;
        this.mSelectPosition = mSelectPosition;
        this.th_popSelectCancelListener = popSelectCancelListener;
    }


    //创建新View，被LayoutManager所调用
    @Override
    public DiscoverSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discover_search_item, viewGroup, false);
        DiscoverSearchAdapter.ViewHolder vh = new DiscoverSearchAdapter.ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(DiscoverSearchAdapter.ViewHolder viewHolder, final int position) {
        final SearchTypeBean.DataBean infoBean = mList.get(position);
        viewHolder.radio_btn.setText(infoBean.getDesc());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
        // 按类型替换占位图
        if (infoBean.getType().equals("corp")) {
            options.placeholder(R.drawable.discover1);
        }
        if (infoBean.getType().equals("tm")) {
            options.placeholder(R.drawable.discover2);
        }
        if (infoBean.getType().equals("tm_forsale")) {
            options.placeholder(R.drawable.discover3);
        }
        Glide.with(mContext)
                .load(infoBean.getIcon())
                .apply(options)
                .into(viewHolder.img_top);
        // Every bind starts the icon tinted black; only the selected row is switched to white
        // below.
        viewHolder.img_top.setColorFilter(mContext.getResources().getColor(R.color.black));

        // With mSelectPosition "2", row 2 is checked, tinted white, remembered, and its type is
        // reported to the listener each time that row is bound.
        if ((Integer.valueOf(mSelectPosition) != -1) && (Integer.valueOf(mSelectPosition) == position)) {
            viewHolder.radio_btn.setChecked(true);
            viewHolder.img_top.setColorFilter(mContext.getResources().getColor(R.color.colorWhite));

            // Unchecks the previously remembered box so only one stays checked.
            if (selectRadioButton != null) {
                selectRadioButton.setChecked(false);
            }
            selectRadioButton = viewHolder.radio_btn;
            selectImg = viewHolder.img_top;
            selectPosition = position;


            th_popSelectCancelListener.getSelectCancelInfo(infoBean.getType());
        }

        // CheckBox toggles its own state before onClick runs, so isChecked here is the state after
        // the tap.
        viewHolder.radio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selection's icon goes back to black before the tapped row is handled.
                if (selectImg != null) {
                    selectImg.setColorFilter(mContext.getResources().getColor(R.color.black));
                }

                // A newly checked row becomes the remembered selection and its type is reported.
                if (viewHolder.radio_btn.isChecked()) {
                    viewHolder.img_top.setColorFilter(mContext.getResources().getColor(R.color.colorWhite));

                    if (selectRadioButton != null) {
                        selectRadioButton.setChecked(false);
                    }
                    selectRadioButton = viewHolder.radio_btn;
                    selectImg = viewHolder.img_top;
                    selectPosition = position;


                    th_popSelectCancelListener.getSelectCancelInfo(infoBean.getType());
                } else {
                    viewHolder.img_top.setColorFilter(mContext.getResources().getColor(R.color.black));

                    // Selection is cleared and "all" reported only when the box being unchecked is
                    // the remembered one.
                    if (selectRadioButton != null) {
                        if (selectRadioButton == viewHolder.radio_btn) {
                            selectRadioButton.setChecked(false);
                            selectRadioButton = null;
                            selectPosition = -1;

                            th_popSelectCancelListener.getSelectCancelInfo("all");
                        }
                    }
                }

            }
        });


    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return mList.size();
    }




    /**
     * 不提供筛选
     */
    public void reset() {
        // Unchecks the remembered box and clears the position without notifying the listener.
        if (selectRadioButton != null) {
            selectRadioButton.setChecked(false);
        }
        selectPosition = -1;
    }


    /**
     * 确认筛选，返回选中位置
     * 未选为-1
     */
    public int confirm() {
        // Returns the position only while the remembered box is still checked, so after reset or
        // an uncheck this yields -1.
        if (selectRadioButton != null && selectRadioButton.isChecked()) {
            return selectPosition;
        } else {
            return -1;
        }
    }


    //自定义的ViewHolder, 持有每个Item的的所有界面元素


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A CheckBox acting as the row's radio button; single choice is enforced by the adapter.
         */
        private CheckBox radio_btn;
        private ImageView img_top;//图片

        public ViewHolder(View view) {
            super(view);
            radio_btn = (CheckBox) view.findViewById(R.id.radio_btn);
            img_top = (ImageView) view.findViewById(R.id.img_top);
        }
    }
}
