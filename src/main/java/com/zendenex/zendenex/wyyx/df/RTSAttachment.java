package com.zendenex.zendenex.wyyx.df;

import com.zendenex.zendenex.wyyx.CustomAttachParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 白板会话消息：会话的说明文字（如"发起了白板演示"），不可撤回
 */
public class RTSAttachment extends CustomAttachment {

    private static final String KEY_CONTENT = "content";

    private String content;

    public RTSAttachment() {
        super(CustomAttachParser.TYPE_RTS);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.optString(KEY_CONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_CONTENT, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
