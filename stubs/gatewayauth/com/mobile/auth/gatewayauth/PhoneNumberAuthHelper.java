/*
 * Stand-in for Aliyun number auth's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (one-key
 * login with the phone's own number through the carrier), written from the app's calls (Aliyun
 * number auth is an outside service that can't be had here).
 * It answers as a phone without a SIM: checkEnvAvailable() is false, so the app falls back to its
 * SMS login; getLoginToken, if called, fails through onTokenFailed. No token is ever issued.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    /** the body area of the login page, as root of an added view */
    public static final int ROOT_VIEW_ID_BODY = 0;

    /** token failure: no SIM / mobile data to ask the carrier */
    static final String CODE_GET_TOKEN_FAILED = "600011";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; the listener given last receives the answers. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** The app's SDK key. */
    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    /** Whether the carrier can be asked for this phone's number: never here (no SIM). */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** Asks the carrier for a login token; without a SIM it fails. */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onTokenFailed("{\"code\":\"" + CODE_GET_TOKEN_FAILED + "\",\"msg\":\"获取token失败\"}");
            }
        });
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void removeAuthRegistViewConfig() {
        registerViews.clear();
    }

    /** Closes the login page; it never opens here. */
    public void quitLoginPage() {
    }
}
