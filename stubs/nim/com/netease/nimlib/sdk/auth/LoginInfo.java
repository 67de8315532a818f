/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.auth.LoginInfo, written from the
 * app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * The IM account (accid) and token the app server hands out at login.
 */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
