/*
 * Stand-in for the NetEase NIM UIKit's ToastHelper, written from the app's calls (NetEase IM is an outside service that can't be had here).
 */
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
