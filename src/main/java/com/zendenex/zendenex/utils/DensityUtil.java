/*
 * Converts between dp and px using the display density.
 */
package com.zendenex.zendenex.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    /** dp → px（四舍五入） */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values. For example, 10 dp at density 2.75
        // gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** px → dp（四舍五入） */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
