/*
 * Stand-in for the NetEase IM (NIM) SDK's LocalAntiSpamResult, written from the app's calls (the
 * NetEase IM cloud is an outside service that can't be had here).
 * operator: 0 nothing found, 1 words replaced (content holds the new text), 2 block the message,
 * 3 send it marked as a client anti-spam hit.
 */
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {

    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
