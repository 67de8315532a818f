/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.msg.MsgService, written from the
 * app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * Obtained from NIMClient.getService(MsgService.class); messages live in the in-memory NimCloud.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;

public interface MsgService {

    /** Custom attachments are decoded with this parser when messages come back from the cloud. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Messages of the anchor's session up to the anchor's time, newest first, at most limit. */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist, boolean persistClear);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);
}
