/*
 * Second step of phone binding. It shows the masked number from the previous page, runs a
 * 60-second countdown on tv_code for resending, and waits for the VerificationCodeView to report a
 * complete code. onComplete stores the code and calls getDataBind, which sends the number, the
 * code and Configurations.wx_return_id to the bind endpoint. On a "200" reply it saves the
 * returned login data to shared preferences, signs in to the NimUIKit session through wyy_login
 * with the nim accid and token, and finishes the page. MainActivity opens only when that sign-in
 * succeeds.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.MyCountDownTimer;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

/**
 * 登录绑定
 *
 */
public class BindLoginCodeInputActivity extends BaseActivity implements View.OnClickListener, VerificationCodeView.OnCodeFinishListener {
    //控件
    String mobileStr,codeStr;
    TextView tv_mobile_info,tv_code;
    VerificationCodeView vc_cadeview;
    MyCountDownTimer myCountDownTimer ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code_input);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(BindLoginCodeInputActivity.this, true, "", "", null);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from ticking on tv_code after the page is gone. The
        // null check covers a timer that was never created.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        mobileStr = getIntent().getStringExtra("mobile");
        tv_code = findViewById(R.id.tv_code);
        tv_code.setOnClickListener(this);
        tv_mobile_info = findViewById(R.id.tv_mobile_info);
        vc_cadeview = findViewById(R.id.vc_cadeview);
        vc_cadeview.setOnCodeFinishListener(this);
        // Masking needs exactly 11 characters. "13800138000" keeps the first 3 characters and
        // those from index 7 on, so it shows "138****8000". Any other length leaves tv_mobile_info
        // as it is.
        if (mobileStr != null && mobileStr.length()==11) {
            String mobile_pre = mobileStr.substring(0, 3);
            String mobile_end = mobileStr.substring(7, mobileStr.length());
            String mysMobile = mobile_pre + "****" + mobile_end;
            tv_mobile_info.setText("验证码已发至：" + mysMobile);
        }
        // The timer runs 60000 ms in 1000 ms steps. It starts at once because the previous page
        // has just sent a code.
        myCountDownTimer = new MyCountDownTimer(60000L,1000L,tv_code);
        if(myCountDownTimer!=null){
            myCountDownTimer.start();
        }

    }
    //登录接口
    private void getData() {
        HttpNet.login_net(BindLoginCodeInputActivity.this,mobileStr, codeStr, new NetListener() {
            @Override
            public void getRetCodeString(String msg, String retString) {

                if(msg.equals("200")){
                    getDataBind();

                    Gson gson = new Gson();
                    LoginInfo_alyBean loginInfo_alyBean = gson.fromJson(retString,LoginInfo_alyBean.class);
                    SharedPreferenceUtils.setLoginSp(BindLoginCodeInputActivity.this,loginInfo_alyBean);
                }
                System.out.println("登录接口返回信息：\n"+msg);
            }
        });
    }
    /**
     * 登录绑定
     */
    private void getDataBind() {
        HttpNet.ssoBind_net(BindLoginCodeInputActivity.this, "normal", Configurations.wx_return_id,
                "",mobileStr
                , codeStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String msg, String retString) {
                        System.out.println("绑定==="+msg);
                        // setLoginSp and set_wyyx_LoginSp both get the same parsed bean. The accid
                        // and token lookups expect data, userInfo and nim to be present in the
                        // reply.
                        if (msg.equals("200")) {
                            //存储登录信息
                            Gson gson = new Gson();
                            LoginInfo_alyBean loginInfo_alyBean = gson.fromJson(retString, LoginInfo_alyBean.class);
                            SharedPreferenceUtils.setLoginSp(BindLoginCodeInputActivity.this, loginInfo_alyBean);
                            SharedPreferenceUtils.set_wyyx_LoginSp(BindLoginCodeInputActivity.this, loginInfo_alyBean);

                            String wyyx_accid = loginInfo_alyBean.getData().getUserInfo().getNim().getAccid();//用户云信的ID
                            String wyyx_token = loginInfo_alyBean.getData().getUserInfo().getNim().getToken();//用户云信的Token

                            //登录云信
                            wyy_login(BindLoginCodeInputActivity.this, wyyx_accid, wyyx_token);
                            // finish runs as soon as the sign-in request is issued, without
                            // waiting for its callback. The later move to MainActivity uses the
                            // context given to wyy_login.
                            finish();
                        }
                    }
                });
    }
    /**
     * 云信登录
     */
    public static void wyy_login(final Context context, final String account, String token) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        DemoCache.setAccount(account);//保存云信ID
                        IntentUtils.goIntent(context, MainActivity.class);
                    }

                    @Override
                    public void onFailed(int code) {
                        Toast.makeText(context.getApplicationContext(), "登录失败：" + code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(context.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
                    }
                };
        // 登录 这里的callback即SDK的登录callback
        NimUIKit.login(info, callback);
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_title_left:
                break;

            case R.id.tv_code:

                // A tap restarts the countdown and requests a new code for the same number. The
                // null listener means the reply is not handled here.
                if (myCountDownTimer != null) {
                    myCountDownTimer.start();
                    //重新获取验证码
                    HttpNet.send_sms_net(BindLoginCodeInputActivity.this, mobileStr, null);
                }
                break;
        }
    }

    @Override
    public void onTextChange(View view, String content) {
        System.out.println("验证码改变=" + content);
    }

    @Override
    public void onComplete(View view, String content) {
        System.out.println("验证码输入完成=" + content);
        // codeStr must be set before getDataBind runs, because the bind request reads it.
        codeStr = content;
        getDataBind();
    }
}
