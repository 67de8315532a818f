/*
 * Stand-in for the NetEase IM (NIM) SDK's ImageAttachment, written from the app's calls (the NetEase
 * IM cloud is an outside service that can't be had here). An image file sent in a message.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {

    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
    }
}
