/*
 * Stand-in for Aliyun number auth's com.mobile.auth.gatewayauth.TokenResultListener, written from
 * the app's calls (Aliyun number auth is an outside service that can't be had here).
 * Answers carry JSON with a "code" ("600000" and a "token" on success).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
