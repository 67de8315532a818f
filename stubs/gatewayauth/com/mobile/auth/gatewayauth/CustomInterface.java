/*
 * Stand-in for Aliyun number auth's com.mobile.auth.gatewayauth.CustomInterface, written from the
 * app's calls (Aliyun number auth is an outside service that can't be had here).
 * A tap on a view the app added to the login page.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
