/*
 * Smoothly scrolls a RecyclerView until a chosen item lines up with the start edge, by handing a
 * LinearSmoothScroller subclass to the layout manager.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * describe:平滑滚动 RecyclerView，使指定项对齐到顶部
 */
public class RecyclerViewScrollHelper {

    /**
     * RecyclerView scroll to the specified item position
     */
    public static void scrollToPosition(RecyclerView mRv, int position) {
        RecyclerView.LayoutManager mLayoutManager = mRv.getLayoutManager();

        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled;
        // with any other layout manager, or none, the call does nothing.
        if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
            TopSmoothScroller topSmoothScroller = new TopSmoothScroller(mRv.getContext());
            topSmoothScroller.setTargetPosition(position);
            linearLayoutManager.startSmoothScroll(topSmoothScroller);
        }
    }

    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // SNAP_TO_START lines the target's start edge up with the RecyclerView's start, for
            // both horizontal and vertical lists.
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
