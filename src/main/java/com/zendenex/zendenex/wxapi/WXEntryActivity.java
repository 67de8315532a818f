/*
 * Handles the WeChat SDK callback after an OAuth request. Each incoming intent is fed to the
 * IWXAPI, which calls onResp, and the state string picks one of three flows. The profile flow
 * fills CacheDatas and sets a flag on PerfectLoginInfoActivity. The bind flow only closes. The
 * login flow calls the backend, saves login and chat credentials, logs into NimUIKit and routes
 * onward. Finishing happens right after wyy_login starts, so the navigation in the NimUIKit
 * callback runs after finish() was called.
 */
package com.zendenex.zendenex.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.activitys.PerfectLoginInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.BindLoginCodeActivity;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 微信授权回调：state "8" 取微信昵称头像（完善信息页），"6" 绑定微信（账号页），其余为微信登录
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent; handleIntent needs it before any callback can
     * arrive.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument is the SDK's checkSignature flag.
        api = WXAPIFactory.createWXAPI(this, Configurations.APPID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent() calls see this callback, not
        // the one that launched the activity, when the instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are not handled; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any error code, including a cancel or a denial, and any non-auth response close the
        // activity with no message.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        // The code is recorded for every state, not only for binding, so each authorization
        // overwrites the previous one.
        Configurations.code = authResp.code;
        // Comparing on the literal means a null state falls through to the login branch.
        if ("8".equals(authResp.state)) {
            getOauthInfo(authResp.code);
        } else if ("6".equals(authResp.state)) {
            //账号页 onResume 用 Configurations.code 绑定
            finish();
        } else {
            wechatLogin(authResp.code);
        }
    }

    /**
     * 取微信昵称、头像和 unionid，回到完善信息页时填入
     */
    private void getOauthInfo(String code) {
        HttpNet.user_get_oauth_info_net(this, code, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String result) {
                if (retCode.equals("200")) {
                    // The reply must hold a data object with string fields nickname, headimgurl
                    // and unionid; all three are read through chained calls with no fallback.
                    JsonElement data = new JsonParser().parse(result).getAsJsonObject().get("data");
                    CacheDatas.nicknameStr = data.getAsJsonObject().get("nickname").getAsString();
                    CacheDatas.headimgurlStr = data.getAsJsonObject().get("headimgurl").getAsString();
                    CacheDatas.unionidStr = data.getAsJsonObject().get("unionid").getAsString();
                    // The static flag marks that CacheDatas now holds fresh WeChat values.
                    PerfectLoginInfoActivity.isSelectWxInfo = true;
                }
                // Runs for every return code, so a failed fetch closes the page and leaves
                // CacheDatas and the flag unchanged.
                finish();
            }
        });
    }

    /**
     * 微信已绑定手机号的账号直接登录；未绑定的带着返回的 id 去绑定手机号
     */
    private void wechatLogin(String code) {
        HttpNet.app_wechat_login_url_net(this, code, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String result) {
                if (retCode.equals("200")) {
                    LoginInfo_alyBean bean = new Gson().fromJson(result, LoginInfo_alyBean.class);
                    // A non-empty authKey selects the direct login path; login JSON and chat
                    // credentials are saved before the chat login starts, so they stay saved
                    // whatever NimUIKit then reports.
                    if (bean.getData().getAuthKey() != null && !bean.getData().getAuthKey().equals("")) {
                        SharedPreferenceUtils.setLoginSp(WXEntryActivity.this, bean);
                        SharedPreferenceUtils.set_wyyx_LoginSp(WXEntryActivity.this, bean);
                        wyy_login(bean);
                    } else {
                        // Without an authKey, the user id from the reply is parked in the static
                        // Configurations.wx_return_id before BindLoginCodeActivity is opened.
                        Configurations.wx_return_id = bean.getData().getUserInfo().getId();
                        IntentUtils.goIntent(WXEntryActivity.this, BindLoginCodeActivity.class);
                    }
                }
                // Runs for every return code; a non-200 reply closes the page with no further
                // action.
                finish();
            }
        });
    }

    /**
     * 云信登录后按 setInfo 进入完善信息页或首页
     */
    private void wyy_login(final LoginInfo_alyBean bean) {
        // Accid and token come from the same nim object that set_wyyx_LoginSp just saved, so the
        // live session matches the stored credentials.
        final String account = bean.getData().getUserInfo().getNim().getAccid();
        NimUIKit.login(new LoginInfo(account, bean.getData().getUserInfo().getNim().getToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                DemoCache.setAccount(account);
                // The push alias is set only after chat login succeeds, using
                // data.jpushAlia.android from the login reply.
                JPushInterface.setAliasAndTags(MyApplication.getInstance(), bean.getData().getJpushAlia().getAndroid(), null, null);
                // setInfo "1" opens the profile-completion page; any other value, including null,
                // opens MainActivity.
                if ("1".equals(bean.getData().getSetInfo())) {
                    IntentUtils.goIntent(WXEntryActivity.this, PerfectLoginInfoActivity.class);
                } else {
                    IntentUtils.goIntent(WXEntryActivity.this, MainActivity.class);
                }
            }

            @Override
            public void onFailed(int code) {
                // Failure only shows a toast; the login data saved earlier is left in place.
                ToastUtils.showLong("云信登录失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showLong("login_exception");
            }
        });
    }
}
