/*
 * Screen where the user types the SMS code sent to the number passed in the "mobile" extra.
 * Filling the code triggers onComplete, which stores it and posts the number and code to the login
 * endpoint. On "200" the JSON reply is parsed with Gson and saved to shared preferences. Its NIM
 * account and token are then used to sign in to the NIM UI kit, and the screen finishes. A
 * 60-second countdown on the resend label starts on open, restarts on each resend tap, and is
 * cancelled in onDestroy.
 */
package com.zendenex.zendenex.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.customs.MyCountDownTimer;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

/**
 * 输入验证码界面
 *
 */

public class LoginCodeInputActivity extends BaseActivity implements View.OnClickListener, VerificationCodeView.OnCodeFinishListener {

    /**
     * Code input widget; its completion callback is the only trigger for the login request.
     */
    VerificationCodeView vc_cadeview;

    TextView tv_mobile_info, tv_code;

    /**
     * Drives the resend label; created once in init and restarted for every resend.
     */
    MyCountDownTimer myCountDownTimer;

    /**
     * Read from the intent in init; null when the extra is missing.
     */
    String mobileStr;//手机号码
    /**
     * Set only in onComplete, just before getData reads it.
     */
    String codeStr;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code_input);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "", "", null);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating tv_code once the screen is being destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        mobileStr = getIntent().getStringExtra("mobile");
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_code.setOnClickListener(this);
        tv_mobile_info = (TextView) findViewById(R.id.tv_mobile_info);
        vc_cadeview = (VerificationCodeView) findViewById(R.id.vc_cadeview);
        vc_cadeview.setOnCodeFinishListener(this);

        // Masks the middle four digits only when the number has exactly 11 characters, e.g.
        // "12345678901" becomes "123****8901"; otherwise the info text keeps its layout default.
        if (mobileStr != null && mobileStr.length() == 11) {
            String mobileStr_ = mobileStr.substring(0, 3) + "****" + mobileStr.substring(7, mobileStr.length());
            tv_mobile_info.setText("验证码已发至：" + mobileStr_);
        }
        // 60,000 ms total with a 1,000 ms tick, giving 60 ticks per countdown.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000, tv_code);
        if (myCountDownTimer != null) {
            myCountDownTimer.start();
        }

    }

    private void getData() {
        HttpNet.login_net(LoginCodeInputActivity.this, mobileStr, codeStr, new NetListener() {
            @Override
            public void getRetCodeString(String recode, String msg) {
                // On any other code only the println runs, and the user stays here to retry.
                if (recode.equals("200")) {
                    Gson gson = new Gson();
                    LoginInfo_alyBean bean = gson.fromJson(msg, LoginInfo_alyBean.class);
                    SharedPreferenceUtils.setLoginSp(LoginCodeInputActivity.this, bean);
                    SharedPreferenceUtils.set_wyyx_LoginSp(LoginCodeInputActivity.this, bean);

                    // The reply must carry data.userInfo.nim; the account id and token there
                    // become the NIM login credentials.
                    String accountStr = bean.getData().getUserInfo().getNim().getAccid();
                    String tokenStr = bean.getData().getUserInfo().getNim().getToken();
                    wyy_login(LoginCodeInputActivity.this, accountStr, tokenStr);

                    // This screen finishes without waiting for the NIM result; the next screen is
                    // opened later from that callback.
                    finish();
                }
                System.out.println("登录接口返回信息：\n" + recode);
            }
        });
    }

    /**
     * 云信login
     */
    public void wyy_login(final Context context, final String account, String tokenPsd) {
        // On success the login data read back from shared preferences decides the next screen. Its
        // JPush alias is registered first. Then setInfo "1" opens PerfectLoginInfoActivity, "0",
        // null or empty opens MainActivity, and any other value opens nothing.
        NimUIKit.login(new LoginInfo(account, tokenPsd), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                DemoCache.setAccount(account);
                String setInfo = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSetInfo();
                String androidAlia = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getJpushAlia().getAndroid();
                JPushInterface.setAliasAndTags(LoginCodeInputActivity.this, androidAlia, null, null);
                if (setInfo != null && !setInfo.equals("")) {
                    if (setInfo.equals("1")) {
                        IntentUtils.goIntent(context, PerfectLoginInfoActivity.class);
                    } else if (setInfo.equals("0")) {
                        IntentUtils.goIntent(context, MainActivity.class);
                    }
                } else {
                    IntentUtils.goIntent(context, MainActivity.class);
                }
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 get a fixed message; every other code is shown with its
                // number.
                if (code == 302 || code == 404) {
                    Toast.makeText(context, "云信login_failed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "云信登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, "login_exception", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The countdown restarts and a new SMS is sent with no listener, so the send
                // result is not checked here.
                if (myCountDownTimer != null) {
                    myCountDownTimer.start();//倒计时
                    HttpNet.send_sms_net(this, mobileStr, null);//发送验证码
                }
                break;
        }
    }

    @Override
    public void onTextChange(View view, String text) {
        System.out.println("验证码改变");
    }

    @Override
    public void onComplete(View view, String text) {
        System.out.println("验证码输入完成");
        codeStr = text;
        getData();
    }
}
