/*
 * Overwrites the decor view's system UI flags so content is laid out behind the status bar, and
 * optionally adds the light-status-bar flag so the status bar icons turn dark.
 */
package com.zendenex.zendenex.utils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏样式
 */
public class SetBgUtils {

    /**
     * 内容画到透明状态栏下面；dark 为 true 时状态栏文字和图标用深色（浅色背景的页面），false 用白色。
     */
    public static void setAndroidNativeLightStatusBarsss(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Sets the whole flag word, so any other system UI flags set earlier on this window are
        // cleared.
        decor.setSystemUiVisibility(flags);
    }
}
