/*
 * Binds one row per string of a list into a RecyclerView, inflating item_tools_top for each row.
 * The constructor keeps the given list itself and a NoTouchRecyclerView, and onCreateViewHolder
 * hands that view to every holder it makes. A null list yields zero rows.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.BaseAdapter;
import com.zendenex.zendenex.customs.NoTouchRecyclerView;

import java.util.List;

public class ToolsTopAdapter extends BaseAdapter<ToolsTopAdapter.ViewHolder> {
    private List<String> mDataList;
    private NoTouchRecyclerView mMenuRecyclerView;
    public ToolsTopAdapter(Context c, List<String> mDataList,NoTouchRecyclerView menuRecyclerView) {
        super(c);
        this.mDataList = mDataList;
        this.mMenuRecyclerView = menuRecyclerView;
    }

    // Only refreshes the views; the passed list is not taken over.
    @Override
    public void notifyDataSetChanged(List<String> mDataList) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for a
        // position and mDataList.get is never called on null.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder mViewHolder = new ViewHolder(getInflater().inflate(R.layout.item_tools_top, viewGroup, false));
        mViewHolder.mMenuRecyclerView = mMenuRecyclerView;
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The string is passed on, but setData styles the row by position alone.
        viewHolder.setData(mDataList.get(i),i);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        ImageView img_title;
        NoTouchRecyclerView mMenuRecyclerView;

        public ViewHolder(View v) {
            super(v);
            img_title = (ImageView) v.findViewById(R.id.img_title);
        }

        public void setData(String s

                , int i
        ) {
            // Only odd positions change: rows 1, 3 and 5 get the yellow background, while rows 0,
            // 2 and 4 are left untouched by this method.
            if (i % 2 == 1) {
                img_title.setBackgroundResource(R.drawable.bg_gradual_solid_all_yellow_ffba54_6dp);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event unconsumed, so other touch handlers still receive
            // it.
            return false;
        }
    }
}
