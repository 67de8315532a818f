/*
 * Stand-in for EasyNavigation (com.next.easynavigation.utils.NavigationUtil), which no registry
 * serves. Written from the app's calls: sp2px only.
 */
package com.next.easynavigation.utils;

import android.content.Context;

public class NavigationUtil {

    /** sp to pixels, rounded. */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
