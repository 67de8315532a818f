/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.msg.model.IMMessage, written from
 * the app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * A message of a session (P2P account or team id): sender, time, text content and attachment.
 * Built by MessageBuilder; the sender is set when it is sent.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.UUID;

public class IMMessage implements Serializable {

    private String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long time;
    private String fromAccount;
    private String content;
    private MsgAttachment attachment;
    private boolean clientAntiSpam;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        this.uuid = UUID.randomUUID().toString();
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
    }

    /** A copy, as the cloud keeps it. */
    public IMMessage(IMMessage other) {
        this(other.sessionId, other.sessionType, other.time);
        this.uuid = other.uuid;
        this.fromAccount = other.fromAccount;
        this.content = other.content;
        this.attachment = other.attachment;
        this.clientAntiSpam = other.clientAntiSpam;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public boolean isClientAntiSpam() {
        return clientAntiSpam;
    }

    public void setClientAntiSpam(boolean clientAntiSpam) {
        this.clientAntiSpam = clientAntiSpam;
    }
}
