/*
 * Runs one-tap phone-number login. On creation it builds the auth helper with a token listener and
 * checks whether the network supports the carrier flow. If it does, it requests a login token; if
 * not, it falls back to the SMS code screen. A successful token is stored in
 * Configurations.aliyunToken and sent to the app server. A 200 reply is parsed into
 * LoginInfo_alyBean, saved to shared preferences and used to set the JPush alias, and the user is
 * routed to PerfectLoginInfoActivity or MainActivity before the auth page and this activity close.
 * onDestroy detaches the listener and the extra view registered on the auth page.
 */
package com.zendenex.zendenex.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.ALiYunOneKeyBean;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：一键登录
 */
public class LoginOneKeyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in init and then used by both token callbacks, by the custom view's click handler
     * and by onDestroy; it stays null until init runs.
     */
    PhoneNumberAuthHelper mAlicomAuthHelper;

    private TextView tv_onekey_login,tv_code_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_onekey);
        //将状态栏设置为白色
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        //设置标题栏为固定高度
        setTitleTV(LoginOneKeyActivity.this,true,"", "",null);

        init();
    }
    private void init() {
        tv_onekey_login=findViewById(R.id.tv_onekey_login);
        tv_code_login=findViewById(R.id.tv_code_login);
        tv_onekey_login.setOnClickListener(this);
        tv_code_login.setOnClickListener(this);
        // The listener is given at creation, so every result of the getLoginToken call below
        // arrives in one of these two callbacks.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                System.out.println("onTokenSuccess==+"+s);
                // Starts empty, so a reply that is not valid JSON or has no code field fails the
                // 600000 check and nothing further happens.
                String code="";
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    //获取授权code
                    code=jsonObject.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 运营商已经授权
                if (code.equals("600000")){
                    // The full reply is parsed a second time with Gson only to read its token
                    // field.
                    ALiYunOneKeyBean aLiYunOneKeyBean=new Gson().fromJson(s,ALiYunOneKeyBean.class);
                    System.out.println("onTokenSuccess==111="+aLiYunOneKeyBean.getToken());
                    // The token is kept in the shared Configurations field and is also what the
                    // server call below sends.
                    Configurations.aliyunToken=aLiYunOneKeyBean.getToken();
                    //自己服务器验证token
                    HttpNet.app_mobile_quick_login_url_net(LoginOneKeyActivity.this, Configurations.aliyunToken, new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            System.out.println("onTokenSuccess==22==="+data);
                            // Any other server code leaves the user on the auth page with nothing
                            // shown.
                            if (code.equals("200")) {
                                //保存登录信息到SP
                                LoginInfo_alyBean loginInfo_alyBean= new Gson().fromJson(data, LoginInfo_alyBean.class);
                                SharedPreferenceUtils.setLoginSp(LoginOneKeyActivity.this, loginInfo_alyBean);
                                //设置JPush别名
                                String setInfo = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSetInfo();
                                String alias = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getJpushAlia().getAndroid();
                                JPushInterface.setAliasAndTags(LoginOneKeyActivity.this, alias, null,null);
                                // Routing: setInfo "1" opens PerfectLoginInfoActivity, while "0",
                                // null or empty opens MainActivity. Any other value opens nothing,
                                // but the auth page and this activity still close below.
                                if (setInfo != null && !setInfo.equals("")) {
                                    if (setInfo.equals("1")) {
                                        IntentUtils.goIntent(LoginOneKeyActivity.this,PerfectLoginInfoActivity.class);
                                    } else if (setInfo.equals("0")) {
                                        IntentUtils.goIntent(LoginOneKeyActivity.this,MainActivity.class);
                                    }
                                } else {
                                    IntentUtils.goIntent(LoginOneKeyActivity.this,MainActivity.class);
                                }
                                // Closing the carrier auth page and then finishing this activity
                                // leaves only the screen just started.
                                mAlicomAuthHelper.quitLoginPage();
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onTokenFailed(String s) {
                System.out.println("onTokenFailed="+s);
                // Parsed the same way as in onTokenSuccess; an unparseable reply leaves code empty
                // and no branch runs.
                String code="";
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    //获取授权code
                    code=jsonObject.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Other failure codes are only printed, and the activity stays open.
                if (code.equals("700001")){
                    //用户选择切换号码登录或者点击导航返回键，关闭授权页之前的回调
                    IntentUtils.goIntent(LoginOneKeyActivity.this,LoginCodeActivity.class);
                }
            }
        });
        mAlicomAuthHelper.setAuthSDKInfo(Configurations.aliyunStr);
        boolean checkEnvAvailable = mAlicomAuthHelper.checkEnvAvailable();// 检查当前网络环境是否支持
        // When the check passes, the SDK shows its auth page and later calls the listener above.
        // Otherwise the user is sent to SMS login and the activity finishes, but the rest of init
        // still runs and configures the UI.
        if (checkEnvAvailable) {
            //直接本机登录
            mAlicomAuthHelper.getLoginToken(this, 5000);
        }else{
            //环境不支持，跳转到短信验证码登录页
            IntentUtils.goIntent(LoginOneKeyActivity.this,LoginCodeActivity.class);
            finish();
        }
        final AuthUIConfig config;
        // Auth page style: white nav and status bars with dark content (setLightColor), a back
        // icon and logo given by drawable name, an app privacy link, and a privacy checkbox that
        // is shown and not pre-checked. The in_activity/out_activity animations are used for both
        // entering and leaving.
        final AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setSwitchAccText("其他号码")
                .setNavReturnImgPath("btn_back")
               .setAppPrivacyOne("《自定义隐私协议》","https://www.app.example/legal/privacy")
                .setAppPrivacyColor(Color.GRAY,Color.parseColor("#002E00"))
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)  //白底黑字
                .setAuthPageActIn("in_activity","out_activity")
                .setAuthPageActOut("in_activity","out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                 .setLogoImgPath("mytel_app_launcher");

        // Both branches create the config from the same builder and hand it to the helper, so
        // these settings apply on every API level.
        if (Build.VERSION.SDK_INT >= 21) {
            config = builder.create();
            mAlicomAuthHelper.setAuthUIConfig(config);
        } else {
            config = builder.create();
            mAlicomAuthHelper.setAuthUIConfig(config);
        }

        // Extra view for the auth page: the img_wx image, wrapping its content and centered
        // horizontally.
        ImageView view = new ImageView(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        view.setBackgroundResource(R.drawable.img_wx);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setLayoutParams(layoutParams);

        // Tapping the image only closes the auth page and starts no other login step.
        AuthRegisterViewConfig authRegisterViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(view)
                .setRootViewId(0)//授权页主体区域
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        mAlicomAuthHelper.quitLoginPage();
                    }
                })
                .build();
        // Registered under the key switch_acc_tv; onDestroy removes it with
        // removeAuthRegistViewConfig.
        mAlicomAuthHelper.addAuthRegistViewConfig("switch_acc_tv", authRegisterViewConfig);
    }

    @Override
    public void onClick(View v) {
        // The one-tap button does nothing here because init already starts the token request. The
        // SMS button opens LoginCodeActivity without finishing this activity.
        switch (v.getId()){
            case R.id.tv_onekey_login:
                //一键登录
                break;
            case R.id.tv_code_login:
                //短信登录
                IntentUtils.goIntent(LoginOneKeyActivity.this,LoginCodeActivity.class);
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the token listener and the custom view so that later helper callbacks no longer
        // reach this destroyed activity.
        if (mAlicomAuthHelper != null) {
            mAlicomAuthHelper.setAuthListener(null);
            mAlicomAuthHelper.removeAuthRegistViewConfig();
        }
        super.onDestroy();
    }
}
