/*
 * Shows whether the account has a WeChat link and, if not, binds one through the WeChat SDK's
 * OAuth flow. init reads the stored profile, and tapping the row calls WXLogin, which clears the
 * shared Configurations.code, sets isWaitWX and sends the auth request. When the activity resumes
 * with the flag set and a non-empty code, getData posts that code to the bind endpoint and closes
 * the screen on code "200".
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyAccountWXActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout layout_wx;
    private TextView tv_name;
    private IWXAPI WXapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_w_x);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(this,true,"","",null);

        init();

    }

    private void init() {
        layout_wx = findViewById(R.id.layout_wx);
        tv_name = findViewById(R.id.tv_name);

        String userInfo = SharedPreferenceUtils.getUserInfoSp(MyAccountWXActivity.this);
        Gson gson = new Gson();
        UserInfoBean userInfoBean = gson.fromJson(userInfo,UserInfoBean.class);
        // When a wechat value is stored, the row's listener is removed so taps do nothing. If the
        // profile is missing, neither branch runs, and the row keeps no listener and its layout
        // text.
        if (userInfoBean!=null){
            if (userInfoBean.getData().getData().getWechat()!=null){
                layout_wx.setOnClickListener(null);
                tv_name.setText("已绑定");
            }else {
                layout_wx.setOnClickListener(this);
                tv_name.setText("未绑定");
            }
        }

    }

    /**
     * 微信授权（state "6"）回来后，WXEntryActivity 已把授权 code 放进 Configurations.code，此时绑定。
     */
    private boolean isWaitWX = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isWaitWX && !Configurations.code.equals("")) {
            // The flag is cleared before binding so a later resume cannot send the same code a
            // second time.
            isWaitWX = false;
            getData();
        }
    }

    private void WXLogin() {
        WXapi = WXAPIFactory.createWXAPI(MyAccountWXActivity.this, Configurations.APPID, true);
        WXapi.registerApp(Configurations.APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // 获取用户信息
        req.state = "6";
        // The code is emptied before the flag is set, so onResume waits for a fresh code instead
        // of binding with one left from an earlier authorisation.
        Configurations.code = "";
        isWaitWX = true;
        //发送请求
        WXapi.sendReq(req);// 微信登录， 这就是发送认证请求
    }

    /**
     * Binds with whatever Configurations.code holds, so it runs only from onResume, once the auth
     * code is back.
     */
    private void getData() {
        HttpNet.oauthBind_net(MyAccountWXActivity.this, Configurations.code, new NetListener() {

            @Override
            public void getRetCodeString(String mCode, String result) {
                // On any other code the screen stays open and isWaitWX is already false, so
                // another tap on the row starts a new authorisation.
                if (mCode.equals("200")){
                    finish();
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_wx:
                WXLogin();
                break;

            default:
                break;
        }
    }
}
