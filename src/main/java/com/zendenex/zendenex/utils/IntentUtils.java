/*
 * Starts activities: an explicit page given by its class, or a VIEW intent for a URL.
 */
package com.zendenex.zendenex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * 不带参数打开页面；context 不是 Activity 时加 NEW_TASK。
     */
    public static void goIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用浏览器（或能打开它的应用）打开链接；没有这样的应用时什么也不做。
     */
    public static void goBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
