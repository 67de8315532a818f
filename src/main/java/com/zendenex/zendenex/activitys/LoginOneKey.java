/*
 * Static helper that runs one-tap login through the phone-number auth SDK, and reuses it when
 * WeChat authorization needs a phone number bound. oneKeyLogin stores the context, shows an
 * optional loading dialog, registers a token listener, checks the environment and requests a
 * token. It then styles the auth page and adds a WeChat button to it. A successful token goes to
 * the quick-login endpoint, or to the binding endpoint when Configurations.wx_return_id is set;
 * quick login continues into the NIM sign-in in wyy_login. The auth helper, dialog and context are
 * static fields shared by these callbacks, so each oneKeyLogin call replaces them.
 */
package com.zendenex.zendenex.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.BindLoginCodeActivity;
import com.zendenex.zendenex.beans.ALiYunOneKeyBean;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOneKey {
    /**
     * Set by oneKeyLogin and read by WXLogin and wyy_login, so both need oneKeyLogin to have run
     * first.
     */
    static PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Loading dialog, replaced on each oneKeyLogin call and dismissed when a token result arrives
     * or the environment check fails.
     */
    static MyDialog myDialog;

    private static IWXAPI WXapi;
    /**
     * Context of the latest oneKeyLogin call; wyy_login's success path navigates with this rather
     * than its own context argument.
     */
    static Context mContext;


    /**
     * 一键登录
     */
    public static void oneKeyLogin(final Context context, boolean isShowMyDialog) {
        mContext = context;
        myDialog = new MyDialog(context);
        if (isShowMyDialog) {
            myDialog.show();
        }
        // An empty value selects the plain one-tap branch in both token callbacks; a non-empty one
        // selects the WeChat binding branch.
        Configurations.wx_return_id = "";//wx_return_id要清空
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                myDialog.dismiss();
                System.out.println("onTokenSuccess");

                // Starts empty, so a reply that is not valid JSON matches no code below and
                // nothing further happens.
                String resultCode = "";
                try {
                    JSONObject mObgson = new JSONObject(s);
                    resultCode = mObgson.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The token is read only when the code field is "600000"; other codes reaching
                // this callback do nothing further.
                if (resultCode.equals("600000")) {
                    Gson gson = new Gson();
                    ALiYunOneKeyBean beanMobile = gson.fromJson(s, ALiYunOneKeyBean.class);
                    System.out.println("onTokenSuccess==111=");
                    // Stored in a shared static field, and the binding request below reads it from
                    // there.
                    Configurations.aliyunToken = beanMobile.getToken();

                    if (Configurations.wx_return_id.equals("")) {//一键登录其他
                        HttpNet.app_mobile_quick_login_url_net(context, Configurations.aliyunToken, new NetListener() {
                            @Override
                            public void getRetCodeString(String recode, String msg) {
                                System.out.println("onTokenSuccess==22===1" + recode);

                                // On "200" the reply is saved to preferences before wyy_login,
                                // which reads it back; any other code only closes the auth page.
                                if (recode.equals("200")) {

                                    Gson gson = new Gson();
                                    LoginInfo_alyBean loginInfo_alyBean = gson.fromJson(msg, LoginInfo_alyBean.class);
                                    SharedPreferenceUtils.setLoginSp(context, loginInfo_alyBean);
                                    SharedPreferenceUtils.set_wyyx_LoginSp(context, loginInfo_alyBean);

                                    String accountNameStr = loginInfo_alyBean.getData().getUserInfo().getNim().getAccid();
                                    String accountPsdStr = loginInfo_alyBean.getData().getUserInfo().getNim().getToken();
                                    wyy_login(context, accountNameStr, accountPsdStr);

                                } else {
                                    mAlicomAuthHelper.quitLoginPage();
                                }
                            }
                        });
                    } else {//一键登录微信快捷登录
                        System.out.println("onTokenSuccess~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + Configurations.wx_return_id);
                        // Binds the WeChat return id to the number behind the token. The auth page
                        // is closed before the reply code is checked, so it closes on failure too.
                        HttpNet.ssoBind_net(context, "Android", Configurations.wx_return_id, Configurations.aliyunToken, "", "", new NetListener() {
                            @Override
                            public void getRetCodeString(String retCode, String msg) {
                                mAlicomAuthHelper.quitLoginPage();
                                System.out.println("绑定===" + retCode);
                                if (retCode.equals("200")) {

                                    Gson gson1 = new Gson();
                                    LoginInfo_alyBean loginInfo_alyBean = gson1.fromJson(msg, LoginInfo_alyBean.class);
                                    // Only the general login data is saved on this branch, and the
                                    // app goes straight to MainActivity without a NIM sign-in.
                                    SharedPreferenceUtils.setLoginSp(context, loginInfo_alyBean);

                                    IntentUtils.goIntent(context, MainActivity.class);
                                }
                            }
                        });
                    }


                }
            }

            @Override
            public void onTokenFailed(String s) {
                myDialog.dismiss();
                System.out.println("onTokenFailed=" + s);
                // Same empty default as in onTokenSuccess, so unparsable replies match no code.
                String resultCode = "";
                try {
                    JSONObject mObgson = new JSONObject(s);
                    resultCode = mObgson.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Code 600015 opens the SMS screen. This check is separate from the one below, so
                // a 600015 reply also reaches that else branch and clears wx_return_id.
                if (resultCode.equals("600015")) {
                    IntentUtils.goIntent(context, LoginCodeActivity.class);
                }
                // Code 700001 keeps wx_return_id and opens the SMS screen for plain login or
                // BindLoginCodeActivity for the WeChat branch; every other code clears
                // wx_return_id, so the next attempt starts as plain login.
                if (resultCode.equals("700001")) {
                    //绑定手机号
                    if (Configurations.wx_return_id.equals("")) {//一键登录其他
                        IntentUtils.goIntent(context, LoginCodeActivity.class);
                    } else {//一键登录微信快捷登录
                        IntentUtils.goIntent(context, BindLoginCodeActivity.class);
                    }
                } else {
                    Configurations.wx_return_id = "";
                }

                // The auth page is closed for every failure code, after any navigation above.
                mAlicomAuthHelper.quitLoginPage();
            }
        });

        mAlicomAuthHelper.setAuthSDKInfo(Configurations.aliyunStr);//SDK密钥信息

        // When the environment check fails no token is requested, the dialog is dismissed, and the
        // SMS screen opens instead.
        if (!mAlicomAuthHelper.checkEnvAvailable()) {
            myDialog.dismiss();
            IntentUtils.goIntent(context, LoginCodeActivity.class);
        } else {
            // Requests the login token with a 5000 timeout; the result arrives in the listener
            // above, and the page style and extra views below are applied after this request is
            // made.
            mAlicomAuthHelper.getLoginToken(context, 5000);
        }


        int SDK_INT = Build.VERSION.SDK_INT;

        // Several setters appear twice in this chain (checkbox visibility, privacy colours, status
        // bar flag, page animations, switch-text size and colour), and the builder receives the
        // later values after the earlier ones. The offsets place the number field at 96, slogan at
        // 136, button at 206, switch text at 273 and privacy text at 314, top to bottom.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT)
                .setNavText("")//顶部标题
                /**登录按钮配置*/
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundPath("bg_gradual_solid_all_blue")


                /**切换按钮配置*/
                .setSwitchAccText("其他号码")

                .setNavReturnImgPath("btn_back")
                .setWebNavColor(Color.WHITE)
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)

                /**隐私协议配置*/
                .setAppPrivacyOne("《服务协议》", "https://www.app-vendor.example/legal/eula")
                .setAppPrivacyTwo("《隐私政策》", "https://www.app-vendor.example/legal/privacy")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyState(false)//隐私协议默认未勾选
                /**其他配置*/
                .setCheckboxHidden(false)

                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")

                /**授权页布局配置*/
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(14)
                .setLogBtnHeight(50)
                .setSwitchAccTextColor(Color.BLACK)
                .setSwitchAccTextSize(14)
                .setSloganOffsetY(136)
                .setLogBtnOffsetY(206)
                .setSwitchOffsetY(273)
                .setNumFieldOffsetY(96)
                .setPrivacyOffsetY(314)
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#979DA5"))
                .setSwitchAccTextSize(14)
                .setSwitchAccTextColor(Color.parseColor("#666A73"))

                .setCheckboxHidden(true)
                .setAppPrivacyColor(Color.parseColor("#808695"), Color.parseColor("#186FFF"))//自定义协议文字颜色配置
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarHidden(true)
                .setPageBackgroundPath("bg_gradual_solid_all_white_b8ddff_0dp")//设置授权界面背景图片
                /**页面切换动画*/
                .setAuthPageActIn("anim", "bottom_in")
                .setAuthPageActOut("anim", "bottom_out")
                .create());

        // WeChat button added to the auth page body, centred horizontally.
        ImageView imageView = new ImageView(context);//代码设置图片
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The top margin is the display height in pixels less 500, e.g. 1920 - 500 = 1420 on a
        // 1920-pixel-high display, which places the icon near the bottom.
        mParams.setMargins(0, height - 500, 0, 0);

        imageView.setBackgroundResource(R.drawable.img_wx);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(mParams);
        // Registered under "switch_acc_tv"; tapping it shows a toast and starts WeChat
        // authorization, which also closes the auth page.
        mAlicomAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(imageView)
                .setRootViewId(PhoneNumberAuthHelper.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ToastUtils.showLong("微信登录");
                        WXLogin(context);
                    }
                })
                .build());

        // This entry and the next one have no view and empty click handlers.
        mAlicomAuthHelper.addAuthRegistViewConfig("switch_acc_tv1", new AuthRegisterViewConfig.Builder()
                .setRootViewId(PhoneNumberAuthHelper.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build());

        mAlicomAuthHelper.addAuthRegistViewConfig("switch_acc_tv2", new AuthRegisterViewConfig.Builder()
                .setRootViewId(PhoneNumberAuthHelper.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build());
    }

    /**
     * 微信快捷登录
     */
    public static void WXLogin(final Context context) {
        // Sends a user-info scope authorization request to the WeChat app. mAlicomAuthHelper must
        // already be set by oneKeyLogin, because the auth page is closed right after.
        WXapi = WXAPIFactory.createWXAPI(context, Configurations.APPID, true);
        WXapi.registerApp(Configurations.APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        WXapi.sendReq(req);

        mAlicomAuthHelper.quitLoginPage();//微信快捷登录时需要
    }

    /**
     * 云信login
     */
    public static void wyy_login(final Context context, final String account, String tokenPsd) {
        // Same next-screen rule as the SMS login. After the JPush alias from saved login data is
        // registered, setInfo "1" opens PerfectLoginInfoActivity, and "0", null or empty opens
        // MainActivity. Other values open nothing, and the auth page closes afterwards.
        NimUIKit.login(new LoginInfo(account, tokenPsd), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                DemoCache.setAccount(account);
                // Reads the data saved just before this call, and navigates with mContext, the
                // context from the latest oneKeyLogin.
                String setInfo = SharedPreferenceUtils.getLoginSp(mContext).getData().getSetInfo();
                String androidAlia = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getJpushAlia().getAndroid();
                JPushInterface.setAliasAndTags(mContext, androidAlia, null, null);
                if (setInfo != null && !setInfo.equals("")) {
                    if (setInfo.equals("1")) {
                        IntentUtils.goIntent(mContext, PerfectLoginInfoActivity.class);
                    } else if (setInfo.equals("0")) {
                        IntentUtils.goIntent(mContext, MainActivity.class);
                    }
                } else {
                    IntentUtils.goIntent(mContext, MainActivity.class);
                }

                mAlicomAuthHelper.quitLoginPage();
            }

            @Override
            public void onFailed(int code) {
                // Every failure code closes the auth page; only 302 and 404 also show a toast,
                // while other codes close it silently.
                if (code == 302 || code == 404) {


                    mAlicomAuthHelper.quitLoginPage();


                    Toast.makeText(context, "login_failed", Toast.LENGTH_SHORT).show();
                } else {

                    mAlicomAuthHelper.quitLoginPage();


                }
            }

            @Override
            public void onException(Throwable exception) {

                // An exception closes the auth page and shows a toast.
                mAlicomAuthHelper.quitLoginPage();


                Toast.makeText(context, "login_exception", Toast.LENGTH_LONG).show();
            }
        });
    }


}
