/*
 * Holds the current account id in a static field. setAccount fills it, and getAccount restores it
 * from SharedPreferenceUtils when it is empty.
 */
package com.zendenex.zendenex.utils;

import com.zendenex.zendenex.MyApplication;

/**
 * 云信 UIKit 用到的当前账号缓存（内存中）。
 */
public class DemoCache {

    private static String account;

    /**
     * 云信登录成功后保存当前 accid。
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * 当前 accid。进程重启后内存里没有时，取本地保存的云信登录 accid；都没有时为 ""（不返回 null）。
     */
    public static String getAccount() {
        // An empty string counts as unset. When the saved value is also empty, the lookup repeats
        // on every call.
        if (account == null || account.equals("")) {
            // Guards against the application instance not existing yet, in which case nothing is
            // restored.
            String saved = MyApplication.getInstance() == null ? null
                    : SharedPreferenceUtils.get_wyyx_Login_accid_Sp(MyApplication.getInstance());
            if (saved != null) {
                account = saved;
            }
        }
        return account == null ? "" : account;
    }
}
