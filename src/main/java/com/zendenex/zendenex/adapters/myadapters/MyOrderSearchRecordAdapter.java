/*
 * Shows a list of strings as order-search suggestions, one row each, with the current search
 * string marked in each row's ColorFontTextView. A tapped row is reported to a
 * ListItemSelectLinstener as its position in decimal text. The list, search string and listener
 * are all set in the constructor. onBindViewHolder both styles the text and attaches the click
 * handler that calls getSelectStr.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

/**
 * 订单搜索的联想词列表，输入的文字在每行里标成蓝色。点一行把它的位置（文字形式）交给监听。
 */
public class MyOrderSearchRecordAdapter extends RecyclerView.Adapter<MyOrderSearchRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Set only in the constructor, so each row is marked against the same search string for the
     * adapter's whole life.
     */
    private String mSearchStr;
    private ListItemSelectLinstener mListener;

    public MyOrderSearchRecordAdapter(Context mContext, List<String> mList, String searchStr, ListItemSelectLinstener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSearchStr = searchStr;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_search_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String text = mList.get(position);
        // The three chained setTextStyle calls pass the row text with the search string, then the
        // colour #186FFF, then the string "null"; ColorFontTextView turns these into the styled
        // text.
        holder.tv_text.setTextStyle(text, mSearchStr, "null").setTextStyle("#186FFF").setTextStyle("null");
        holder.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when ButtonUtils.isFastClick() returns true and a
                // listener was given; row 3 is sent as the string "3".
                if (ButtonUtils.isFastClick() && mListener != null) {
                    mListener.getSelectStr(position + "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is read without a null check, so the constructor must receive a non-null list.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ColorFontTextView tv_text;

        public ViewHolder(View view) {
            super(view);
            tv_text = (ColorFontTextView) view.findViewById(R.id.tv_text);
        }
    }
}
