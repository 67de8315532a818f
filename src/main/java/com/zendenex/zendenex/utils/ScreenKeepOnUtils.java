/*
 * Toggles the keep-screen-on flag of one view; a null view is ignored.
 */
package com.zendenex.zendenex.utils;

import android.view.View;

/**
 * 屏幕常亮（专注计时时使用）
 */
public class ScreenKeepOnUtils {

    /** view 显示期间保持屏幕常亮（true）或恢复（false） */
    public static void setKeepScreenOn(View view, boolean keepOn) {
        if (view != null) {
            view.setKeepScreenOn(keepOn);
        }
    }
}
