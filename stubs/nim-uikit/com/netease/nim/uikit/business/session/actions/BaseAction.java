/*
 * Stand-in for the NetEase NIM UIKit's BaseAction (an entry of the chat's "+" panel), written from the app's calls (NetEase IM is an outside service that can't be had here).
 * NimUIKit.startP2PSession/startTeamSession tell each action of the session's customisation which
 * session it acts in. Messages it sends go through the customisation's isAllowSendMessage first.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;

    private transient Context context;
    private String account;
    private SessionTypeEnum sessionType;
    private transient SessionCustomization customization;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /** The panel entry was tapped. */
    public abstract void onClick();

    /** The result of an activity started with makeRequestCode(requestCode). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Called when a session opens: the session and this action's place in its panel. */
    public void setContainer(Context context, String account, SessionTypeEnum sessionType, SessionCustomization customization, int index) {
        this.context = context;
        this.account = account;
        this.sessionType = sessionType;
        this.customization = customization;
        this.index = index;
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** A request code (0-255) marked with this action's place, so its result comes back here. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("request code must be 0-255");
        }
        return ((index + 1) << 8) + requestCode;
    }

    public void sendMessage(IMMessage message) {
        if (customization != null && !customization.isAllowSendMessage(message)) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
