/*
 * Shows one text per row, colouring the row at selectInt blue and all others dark.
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
 * 喜欢的作品列表（每行一段文字）。selectInt 为选中行，-1 表示没有选中；选中行文字显示为蓝色。
 */
public class MyLikeListAdapter2 extends RecyclerView.Adapter<MyLikeListAdapter2.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Set only in the constructor; a value such as -1 matches no position, so every row is dark.
     */
    private int selectInt;

    public MyLikeListAdapter2(Context mContext, List<String> mList, int selectInt) {
        this.mContext = mContext;
        this.mList = mList;
        this.selectInt = selectInt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_like2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_text.setText(mList.get(position));
        // The colour is set on every bind in both branches, so reused holders never keep an old
        // highlight.
        holder.tv_text.setTextColor(mContext.getResources().getColor(position == selectInt ? R.color.colorBlue186fff : R.color.colorBlack262626));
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
