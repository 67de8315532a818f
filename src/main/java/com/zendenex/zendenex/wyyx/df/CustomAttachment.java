package com.zendenex.zendenex.wyyx.df;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.zendenex.zendenex.wyyx.CustomAttachParser;

import org.json.JSONObject;

/**
 * 自定义消息附件的基类：type 决定解析成哪种附件，data 由子类读写。
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
