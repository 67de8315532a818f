/*
 * Opens the system dialer with a number filled in, using ACTION_DIAL.
 */
package com.zendenex.zendenex.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 与系统应用交互
 */
public class AppUtils {

    /**
     * 打开拨号界面并填好号码（不直接拨出，无需通话权限）。
     */
    public static void callPhone(Activity activity, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A null number becomes "tel:", so the dialer opens with an empty field.
        intent.setData(Uri.parse("tel:" + (phoneNum == null ? "" : phoneNum)));
        activity.startActivity(intent);
    }
}
