/*
 * ScrollView that reports its vertical offset to a single listener on every scroll change, used to
 * fade the title bar. Setting a listener replaces the previous one, and null stops reporting.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView（标题栏随滚动渐变）。
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        /**
         * @param scrollY 当前纵向滚动距离（px）
         */
        void onScroll(int scrollY);
    }

    private OnScrollListener mOnScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only t, the new top offset in px, is passed on. The horizontal and old values are
        // dropped.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }
}
