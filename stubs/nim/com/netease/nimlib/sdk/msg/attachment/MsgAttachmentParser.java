/*
 * Stand-in for the NetEase IM (NIM) SDK's MsgAttachmentParser, written from the app's calls (the
 * NetEase IM cloud is an outside service that can't be had here).
 * Turns the JSON of a custom attachment back into the app's attachment object.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
