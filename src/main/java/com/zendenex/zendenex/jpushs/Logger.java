/*
 * Wraps android.util.Log at five levels and keeps Log's tag-and-message signature. Each level
 * writes only while the compile-time LOG_ENABLE flag is true, so that one constant turns off all
 * output from this class.
 */
package com.zendenex.zendenex.jpushs;

import android.util.Log;

public class Logger {

    // 开发调试时可设为true，项目部署后可设为false关闭Log输出
    private static final boolean LOG_ENABLE = true;

    public static void i(String TAG, String INFO) {
        if (LOG_ENABLE) {
            Log.i(TAG, INFO);
        }
    }

    public static void v(String TAG, String INFO) {
        if (LOG_ENABLE) {
            Log.v(TAG, INFO);
        }
    }

    public static void d(String TAG, String INFO) {
        if (LOG_ENABLE) {
            Log.d(TAG, INFO);
        }
    }

    public static void w(String TAG, String INFO) {
        if (LOG_ENABLE) {
            Log.w(TAG, INFO);
        }
    }

    public static void e(String TAG, String INFO) {
        if (LOG_ENABLE) {
            Log.e(TAG, INFO);
        }
    }

}
