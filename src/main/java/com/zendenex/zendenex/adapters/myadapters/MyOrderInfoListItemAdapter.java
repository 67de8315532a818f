/*
 * Grid adapter that shows the string at each position in the item_my_order_info_grid layout, one
 * cell per list entry.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;

import java.util.List;

/**
 * 订单详情底部的宫格，每格一段文字。
 */
public class MyOrderInfoListItemAdapter extends RecyclerView.Adapter<MyOrderInfoListItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list reference is held rather than copied, so changes to it appear once the adapter is
     * notified.
     */
    private List<String> mList;

    public MyOrderInfoListItemAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_info_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Text is set on every bind, so a reused cell always shows its current entry.
        holder.tv_text.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, as size() is called on it directly.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_text;

        public ViewHolder(View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
