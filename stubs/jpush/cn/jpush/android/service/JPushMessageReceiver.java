/*
 * Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver, written from the app's calls
 * (the JPush push service is an outside service that can't be had here).
 * JPush hands a custom message to the receiver the app registers for the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE, the message's text in the extra "message". No push arrives
 * here, so nothing sends that broadcast by itself.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.message = intent.getStringExtra("message");
        onMessage(context, customMessage);
    }

    public abstract void onMessage(Context context, CustomMessage customMessage);
}
