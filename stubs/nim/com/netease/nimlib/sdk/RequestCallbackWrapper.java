/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.RequestCallbackWrapper, written from
 * the app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * Folds the three answers into one onResult(code, result, exception): 200 on success.
 */
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
