/*
 * Binds each payment instalment of an order to a row: an ordinal label, the amount styled through
 * ColorFontTextView, and a paid or unpaid status.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderInfoBean;
import com.zendenex.zendenex.customs.ColorFontTextView;

import java.util.List;

/**
 * 订单详情里的分笔付款：第几笔、金额、是否已付（status 0 待付款，其余已付款）。
 */
public class MyOrderInfoItemAdapter extends RecyclerView.Adapter<MyOrderInfoItemAdapter.ViewHolder> {
    /**
     * Ordinals for the first ten rows.
     */
    private static final String[] NUMS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private Context mContext;
    private List<OrderInfoBean.DataBeanXX.DataBeanX.TradePayBean.DataBean> mList;

    public MyOrderInfoItemAdapter(Context mContext, List<OrderInfoBean.DataBeanXX.DataBeanX.TradePayBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_info_pay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows follow list order, so the ordinal reflects the item's place in the list rather than
        // any field of the item.
        OrderInfoBean.DataBeanXX.DataBeanX.TradePayBean.DataBean b = mList.get(position);
        // Positions 0 to 9 use NUMS, so position 2 gives 第三笔; from position 10 on, the digit
        // position + 1 is used, giving 第11笔.
        holder.tv_name.setText("第" + (position < NUMS.length ? NUMS[position] : String.valueOf(position + 1)) + "笔");
        holder.tv_price.setText("¥" + b.getPay_amount());
        // The same "¥"-prefixed text is set first, then passed to setTextStyle with a three-part
        // pattern, three sizes and three styles.
        holder.tv_price.setTextStyle("¥" + b.getPay_amount(), "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
        // Only status 0 is unpaid; every other value, including unknown ones, shows 已付款.
        holder.tv_status.setText(b.getStatus() == 0 ? "待付款" : "已付款");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_status;
        private ColorFontTextView tv_price;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (ColorFontTextView) view.findViewById(R.id.tv_price);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
