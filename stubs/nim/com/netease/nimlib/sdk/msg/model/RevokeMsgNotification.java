/*
 * Stand-in for the NetEase IM (NIM) SDK's RevokeMsgNotification, written from the app's calls (the
 * NetEase IM cloud is an outside service that can't be had here). Tells of a revoked message.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {

    private final IMMessage message;

    public RevokeMsgNotification(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
