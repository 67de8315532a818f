/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.Observer, written from the app's
 * calls (the NetEase IM cloud is an outside service that can't be had here).
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
