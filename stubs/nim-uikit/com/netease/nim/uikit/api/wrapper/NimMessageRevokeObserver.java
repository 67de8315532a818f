/*
 * Stand-in for the NetEase NIM UIKit's NimMessageRevokeObserver, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * The observer the app registers for revoked messages. In the UIKit it redraws the revoked
 * message in the chat screen; the chat screens are not rebuilt here, so it has nothing to redraw.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
    }
}
