/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.RequestCallback, written from the
 * app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * The answer to an asynchronous request; the stand-in delivers it on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
