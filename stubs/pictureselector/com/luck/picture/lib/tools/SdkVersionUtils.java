/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.tools.SdkVersionUtils), written from the
 * app's calls.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    /** True on Android Q (API 29) and later. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private SdkVersionUtils() {
    }
}
