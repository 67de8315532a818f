package com.zendenex.zendenex.wyyx;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.zendenex.zendenex.wyyx.df.CustomAttachment;
import com.zendenex.zendenex.wyyx.df.GuessAttachment;
import com.zendenex.zendenex.wyyx.df.RTSAttachment;
import com.zendenex.zendenex.wyyx.df.RedPacketAttachment;
import com.zendenex.zendenex.wyyx.df.StickerAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息附件解析器
 * 自定义消息的附件以 {"type":类型,"data":{...}} 收发，按 type 还原成对应的附件。
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";

    private static final String KEY_DATA = "data";

    public static final int TYPE_GUESS = 1;       // 猜拳

    public static final int TYPE_STICKER = 2;     // 贴图表情

    public static final int TYPE_RTS = 3;         // 白板

    public static final int TYPE_RED_PACKET = 4;  // 红包

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            int type = object.getInt(KEY_TYPE);
            JSONObject data = object.optJSONObject(KEY_DATA);
            switch (type) {
                case TYPE_GUESS:
                    attachment = new GuessAttachment();
                    break;
                case TYPE_STICKER:
                    attachment = new StickerAttachment();
                    break;
                case TYPE_RTS:
                    attachment = new RTSAttachment();
                    break;
                case TYPE_RED_PACKET:
                    attachment = new RedPacketAttachment();
                    break;
                default:
                    break;
            }
            if (attachment != null && data != null) {
                attachment.fromJson(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
