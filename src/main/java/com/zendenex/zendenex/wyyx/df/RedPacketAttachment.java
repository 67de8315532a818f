package com.zendenex.zendenex.wyyx.df;

import com.zendenex.zendenex.wyyx.CustomAttachParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息：红包 id、标题和祝福语，不可撤回
 */
public class RedPacketAttachment extends CustomAttachment {

    private static final String KEY_ID = "redPacketId";

    private static final String KEY_TITLE = "title";

    private static final String KEY_CONTENT = "content";

    private String rpId;

    private String rpTitle;

    private String rpContent;

    public RedPacketAttachment() {
        super(CustomAttachParser.TYPE_RED_PACKET);
    }

    @Override
    protected void parseData(JSONObject data) {
        rpId = data.optString(KEY_ID);
        rpTitle = data.optString(KEY_TITLE);
        rpContent = data.optString(KEY_CONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_ID, rpId);
            data.put(KEY_TITLE, rpTitle);
            data.put(KEY_CONTENT, rpContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
