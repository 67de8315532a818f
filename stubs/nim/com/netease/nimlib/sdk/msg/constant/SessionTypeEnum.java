/*
 * Stand-in for the NetEase IM (NIM) SDK's session types, written from the app's calls (the NetEase
 * IM cloud is an outside service that can't be had here).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** one-to-one chat, the session id is the other user's accid */
    P2P,
    /** group chat, the session id is the team id (tid) */
    Team
}
