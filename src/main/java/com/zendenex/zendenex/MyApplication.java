/*
 * Sets up the app at process start. It stores the instance for getInstance, adds the logger
 * adapter, and starts the chat SDK with the saved account so it signs in automatically when an
 * account id was saved. Static fields carry order and payment values between screens.
 */
package com.zendenex.zendenex;

import android.app.Application;
import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.wyyx.location.SessionHelper;

public class MyApplication extends Application {
    private static MyApplication instance;

    /** 下单时的商品来源 lsc */
    public static String lscs = "";
    /** 微信支付时交给 WXPayEntryActivity 的界面、类型、支付 id 和价格 */
    public static Context wx_mContext;
    public static int wx_mIntentType;
    public static String wx_mPidStr = "";
    public static String wx_tv_priceStr = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        //云信：用保存的登录信息自动登录
        String accid = SharedPreferenceUtils.get_wyyx_Login_accid_Sp(this);
        String token = SharedPreferenceUtils.get_wyyx_Login_token_Sp(this);
        // A null or empty saved account id passes null, so the SDK starts without logging in;
        // otherwise the saved id and token are used.
        NIMClient.init(this, accid == null || accid.equals("") ? null : new LoginInfo(accid, token));
        NimUIKit.init(this);
        DemoCache.setAccount(accid);
        SessionHelper.init();
    }
}
