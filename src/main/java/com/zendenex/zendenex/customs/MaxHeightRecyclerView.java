/*
 * Caps a RecyclerView at 60% of the screen height so long lists in popups scroll inside it instead
 * of growing. The cap is recomputed from the display metrics on every measure and only bounds the
 * parent's height spec.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 最高为屏幕高度 60% 的 RecyclerView（弹窗里的列表），内容更多时在里面滚动。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private static final float MAX_SCREEN_RATIO = 0.6f;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_SCREEN_RATIO);
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // An unbounded spec, or one larger than the cap, becomes AT_MOST cap, so short lists stay
        // short. Example: a 2000 px screen gives a 1200 px cap, so EXACTLY 1500 becomes AT_MOST
        // 1200 while EXACTLY 800 passes unchanged.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
