/*
 * Stand-in for the NetEase NIM UIKit's NimUIKit, written from the app's calls (NetEase IM is an
 * outside service that can't be had here).
 * Keeps what the app registers (session customisations, listeners, filters, message view holders)
 * and logs in to the in-memory NimCloud. The chat screens are not rebuilt: startP2PSession /
 * startTeamSession record the open session (its id, type and the customisation that applies),
 * tell the customisation's actions which session they act in, and an activity result of that
 * session reaches the customisation through onSessionActivityResult.
 */
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.eventbus3.MessageEvent_del_conversation;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {

    private static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;
    private static SessionEventListener sessionListener;
    private static MsgRevokeFilter msgRevokeFilter;
    private static MsgForwardFilter msgForwardFilter;
    private static boolean earPhoneModeEnable = true;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> msgItemViewHolders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    private static Context sessionContext;
    private static String sessionId;
    private static SessionTypeEnum sessionType;
    private static SessionCustomization sessionCustomization;

    private static final TeamProvider teamProvider = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return NimCloud.getTeam(teamId);
        }
    };

    private static final ConversationRemover conversationRemover = new ConversationRemover();

    /** Subscribes the UIKit to MessageEvent_del_conversation (the user left a group). */
    public static void init(Context context) {
        if (!EventBus.getDefault().isRegistered(conversationRemover)) {
            EventBus.getDefault().register(conversationRemover);
        }
    }

    /** Logs in to the IM cloud; any non-empty account and token pass, else onFailed(302). */
    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        final int code = NimCloud.login(loginInfo);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(loginInfo);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    public static void startP2PSession(Context context, String account) {
        openSession(context, account, SessionTypeEnum.P2P, commonP2PSessionCustomization);
    }

    public static void startTeamSession(Context context, String tid) {
        NimCloud.knowTeam(tid);
        openSession(context, tid, SessionTypeEnum.Team, commonTeamSessionCustomization);
    }

    private static void openSession(Context context, String id, SessionTypeEnum type, SessionCustomization customization) {
        sessionContext = context;
        sessionId = id;
        sessionType = type;
        sessionCustomization = customization;
        if (customization != null && customization.actions != null) {
            for (int i = 0; i < customization.actions.size(); i++) {
                BaseAction action = customization.actions.get(i);
                action.setContainer(context, id, type, customization, i);
            }
        }
    }

    /** The open session's id (accid or tid), or null. */
    public static String getSessionId() {
        return sessionId;
    }

    public static SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** The customisation that applies to the open session. */
    public static SessionCustomization getSessionCustomization() {
        return sessionCustomization;
    }

    /** An activity result of the open session (e.g. the file an action asked for). */
    public static void onSessionActivityResult(int requestCode, int resultCode, Intent data) {
        if (sessionCustomization != null) {
            Activity activity = sessionContext instanceof Activity ? (Activity) sessionContext : null;
            sessionCustomization.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamSessionCustomization = customization;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        msgItemViewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    /** The view holder registered for an attachment class (or the nearest superclass), or null. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<?> attach) {
        for (Class<?> c = attach; c != null; c = c.getSuperclass()) {
            if (msgItemViewHolders.containsKey(c)) {
                return msgItemViewHolders.get(c);
            }
        }
        return null;
    }

    public static Class<? extends MsgViewHolderBase> getTipMsgViewHolder() {
        return tipMsgViewHolder;
    }

    public static void setEarPhoneModeEnable(boolean enable) {
        earPhoneModeEnable = enable;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    /** Drops a group's conversation once the user has left it. */
    public static class ConversationRemover {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(MessageEvent_del_conversation event) {
            NimCloud.leaveTeam(event.getTid());
            if (event.getTid().equals(sessionId) && sessionType == SessionTypeEnum.Team) {
                sessionContext = null;
                sessionId = null;
                sessionType = null;
                sessionCustomization = null;
            }
        }
    }
}
