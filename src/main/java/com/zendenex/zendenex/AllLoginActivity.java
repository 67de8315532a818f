/*
 * Shows the two sign-in choices and routes each tap: the one-key button passes this activity to
 * LoginOneKey.oneKeyLogin, and the WeChat button builds an OpenSDK authorization request and hands
 * it to the WeChat app. When the activity is created, a bottom popup from PopWinLoginXY is shown
 * unless SharedPreferenceUtils.isStartXYSp reports true.
 */
package com.zendenex.zendenex;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zendenex.zendenex.activitys.LoginOneKey;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.PopWinLoginXY;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 所有登录界面：包括：1.一键注册登录，2.微信登录
 */

public class AllLoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_onekey_login, tv_wx_login;
    String idStr = "";
    private IWXAPI WXapi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_login);
        init();
        if (SharedPreferenceUtils.isStartXYSp(this) == false) {
            //展示XY弹出窗
            showReceiveLookPop();
        }
    }

    private void init() {
        tv_onekey_login = findViewById(R.id.tv_onekey_login);
        tv_wx_login = findViewById(R.id.tv_wx_login);
        tv_onekey_login.setOnClickListener(this);
        tv_wx_login.setOnClickListener(this);
    }

    //微信登录
    private void WXLogin() {
        // A new IWXAPI is created and registered on every tap, replacing the previous field value;
        // the true argument asks the SDK to check the app signature.
        WXapi = WXAPIFactory.createWXAPI(this, Configurations.APPID, true);
        WXapi.registerApp(Configurations.APPID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        // sendReq only passes the request on to the WeChat app; the authorization result is not
        // returned to any method of this activity.
        WXapi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_onekey_login:
                LoginOneKey.oneKeyLogin(this, true);
                break;
            case R.id.tv_wx_login:
                WXLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 从底部显示XY弹出框
     */
    private void showReceiveLookPop() {
        PopWinLoginXY popLoginXY = new PopWinLoginXY(AllLoginActivity.this);
        popLoginXY.setOutSideDismiss(true);
        popLoginXY.setPopupGravity(Gravity.BOTTOM);
        popLoginXY.showPopupWindow();
    }

}
