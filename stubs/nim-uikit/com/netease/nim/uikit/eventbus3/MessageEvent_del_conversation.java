/*
 * Stand-in for a class of the app's own fork of the NetEase NIM UIKit, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * Posted on EventBus when the user has left a group chat: the UIKit (NimUIKit.init subscribes)
 * drops that team's conversation.
 */
package com.netease.nim.uikit.eventbus3;

public class MessageEvent_del_conversation {

    private final String tid;

    public MessageEvent_del_conversation(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}
