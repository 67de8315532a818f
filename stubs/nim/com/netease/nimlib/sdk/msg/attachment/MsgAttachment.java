/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.msg.attachment.MsgAttachment,
 * written from the app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * An attachment travels as the JSON toJson gives; custom ones come back through the registered
 * MsgAttachmentParser.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
