/*
 * Stand-in for the NetEase IM (NIM) SDK's FileAttachment, written from the app's calls (the NetEase
 * IM cloud is an outside service that can't be had here).
 * A file sent in a message: local path, display name, size and extension.
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {

    private String path;
    private String displayName;
    private long size;
    private String extension;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        this.path = file.getPath();
        this.size = file.length();
        this.displayName = displayName == null ? file.getName() : displayName;
        int dot = file.getName().lastIndexOf('.');
        this.extension = dot < 0 ? "" : file.getName().substring(dot + 1);
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", displayName);
            object.put("size", size);
            object.put("ext", extension);
            if (!send) {
                object.put("path", path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
