package com.zendenex.zendenex.wyyx.df;

import com.zendenex.zendenex.wyyx.CustomAttachParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * 猜拳消息：1 石头，2 剪刀，3 布
 */
public class GuessAttachment extends CustomAttachment {

    private static final String KEY_VALUE = "value";

    private static final String[] NAMES = {"石头", "剪刀", "布"};

    private int value;

    public GuessAttachment() {
        super(CustomAttachParser.TYPE_GUESS);
        // 发出时随机出拳，收到时由 parseData 覆盖
        value = new Random().nextInt(3) + 1;
    }

    public String getName() {
        return value >= 1 && value <= 3 ? NAMES[value - 1] : "";
    }

    @Override
    protected void parseData(JSONObject data) {
        value = data.optInt(KEY_VALUE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_VALUE, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
