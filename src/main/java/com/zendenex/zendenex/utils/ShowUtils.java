package com.zendenex.zendenex.utils;

import android.util.Log;

/**
 * 接口返回的统一处理：打印日志，失败时提示后台给的 msg。
 */
public class ShowUtils {

    private static final String TAG = "HttpNet";

    /**
     * @param data 返回的原始 JSON
     * @param msg  返回的 msg
     * @param code 返回的 code，"200" 为成功
     * @param url  请求地址
     */
    public static void showLogAndToast(String data, String msg, String code, String url) {
        Log.d(TAG, url + " → " + data);
        if (!"200".equals(code) && msg != null && !msg.equals("")) {
            ToastUtils.showLong(msg);
        }
    }
}
