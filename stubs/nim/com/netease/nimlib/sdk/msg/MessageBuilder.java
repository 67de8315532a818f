/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.msg.MessageBuilder, written from
 * the app's calls (the NetEase IM cloud is an outside service that can't be had here).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    /** An empty message stamped with the given time, used as the anchor of a history pull. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessage message = new IMMessage(sessionId, sessionType, time);
        message.setContent("");
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        IMMessage message = new IMMessage(sessionId, sessionType, System.currentTimeMillis());
        message.setContent("[图片]");
        message.setAttachment(new ImageAttachment(file, displayName));
        return message;
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        IMMessage message = new IMMessage(sessionId, sessionType, System.currentTimeMillis());
        message.setContent("[文件]");
        message.setAttachment(new FileAttachment(file, displayName));
        return message;
    }
}
