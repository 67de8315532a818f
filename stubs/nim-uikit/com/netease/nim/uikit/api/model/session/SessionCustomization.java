/*
 * Stand-in for the NetEase NIM UIKit's SessionCustomization, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * What the app customises in a chat: background colour, the actions of the "+" panel, stickers,
 * the title-bar buttons, the check before a message is sent, and the sticker attachment.
 * An activity result reaches the action that asked for it (BaseAction.makeRequestCode).
 */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    public int backgroundColor;

    public ArrayList<BaseAction> actions;

    public boolean withSticker;

    public ArrayList<OptionsButton> buttons;

    /** A title-bar button of the chat screen. */
    public static abstract class OptionsButton implements Serializable {

        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (actions != null && index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** false keeps the message from being sent */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
