package com.zendenex.zendenex;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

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
    }
}
