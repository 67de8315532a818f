/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.NIMClient, written from the app's
 * calls (the NetEase IM cloud is an outside service that can't be had here).
 * init logs the stored account back in (as the SDK's auto-login does after a restart);
 * getService hands out the services that work on the in-memory NimCloud.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {

    /** loginInfo: the stored IM login, or null when nobody is logged in. */
    public static void init(Context ctx, LoginInfo loginInfo) {
        if (loginInfo != null) {
            NimCloud.login(loginInfo);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(NimCloud.AUTH);
        }
        if (clazz == MsgService.class) {
            return clazz.cast(NimCloud.MSG);
        }
        if (clazz == MsgServiceObserve.class) {
            return clazz.cast(NimCloud.MSG_OBSERVE);
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }
}
