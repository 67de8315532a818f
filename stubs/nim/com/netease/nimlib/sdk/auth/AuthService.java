/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.auth.AuthService, written from the
 * app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * Obtained from NIMClient.getService(AuthService.class); logging in goes through NimUIKit.login.
 */
package com.netease.nimlib.sdk.auth;

public interface AuthService {

    /** Forgets the logged-in account. */
    void logout();
}
