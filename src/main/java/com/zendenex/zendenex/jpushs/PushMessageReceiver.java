/*
 * Receives JPush custom messages and parses each payload as a JSON object. Its type field selects
 * an EventBus event carrying the request id, which subscribers use to refresh the contacts list or
 * a friend's card.
 */
package com.zendenex.zendenex.jpushs;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendenex.zendenex.eventutils.MessageEvent_consent_add_friend;
import com.zendenex.zendenex.eventutils.MessageEvent_contacts;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送的自定义消息：服务器把好友申请（如 {"id":"12","from":"3","to":"5","type":2}）推送给另一方。
 * type 2 新的好友申请，刷新通讯录；type 3 对方已同意，刷新名片。
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.d(TAG, "自定义消息：" + customMessage.message);
        JsonObject request = JsonParser.parseString(customMessage.message).getAsJsonObject();
        // getAsString turns a numeric 2 into "2", so type matches whether it is sent as a number
        // or a string. Types other than 2 and 3 post nothing.
        String type = request.get("type").getAsString();
        if (type.equals("2")) {
            EventBus.getDefault().post(new MessageEvent_contacts(request.get("id").getAsString()));
        } else if (type.equals("3")) {
            EventBus.getDefault().post(new MessageEvent_consent_add_friend(request.get("id").getAsString()));
        }
    }
}
