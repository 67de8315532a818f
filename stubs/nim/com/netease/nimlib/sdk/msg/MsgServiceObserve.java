/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.msg.MsgServiceObserve, written from
 * the app's calls (the NetEase IM cloud is an outside service that can't be had here).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

public interface MsgServiceObserve {

    /** register true adds the observer, false removes it. */
    void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register);
}
