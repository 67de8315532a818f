/*
 * Sets up the NIM UIKit chat screens. init() registers a custom attachment parser, view holders
 * for sticker, file and guess messages, the avatar click listener, revoke and forward filters and
 * a revoke observer, then installs one shared P2P customization and one shared team customization.
 * Each customization is built on first request and cached in a static field, so every later
 * session reuses the same object. Both customizations pass each outgoing message through
 * checkLocalAntiSpam, which may rewrite the text, flag the message or stop it from being sent.
 */
package com.zendenex.zendenex.wyyx.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupChatSettingActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.P2PChatSettingActivity;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.wyyx.CustomAttachParser;
import com.zendenex.zendenex.wyyx.action.FileAction;
import com.zendenex.zendenex.wyyx.df.GuessAttachment;
import com.zendenex.zendenex.wyyx.df.RTSAttachment;
import com.zendenex.zendenex.wyyx.df.RedPacketAttachment;
import com.zendenex.zendenex.wyyx.df.StickerAttachment;
import com.zendenex.zendenex.wyyx.viewholder.MsgViewHolderFile;
import com.zendenex.zendenex.wyyx.viewholder.MsgViewHolderGuess;
import com.zendenex.zendenex.wyyx.viewholder.MsgViewHolderSticker;
import com.zendenex.zendenex.wyyx.viewholder.MsgViewHolderTip;

import java.util.ArrayList;
import java.util.List;

public class SessionHelper {

    private static final int ACTION_HISTORY_QUERY_PERSIST_CLEAR = 0;

    private static final int ACTION_HISTORY_QUERY_NOT_PERSIST_CLEAR = 1;

    private static final int ACTION_SEARCH_MESSAGE = 2;

    private static final int ACTION_CLEAR_MESSAGE_RECORD = 3;

    private static final int ACTION_CLEAR_MESSAGE_NOT_RECORD = 4;

    private static final int ACTION_CLEAR_P2P_MESSAGE = 5;

    public static final boolean USE_LOCAL_ANTISPAM = true;

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();
        // 设置聊天会话界面点击事件
        setContactEventListener();
        //注册消息撤回过滤器
        registerMsgRevokeFilter();
        //消息撤回监听
        registerMsgRevokeObserver();
        //设置Session自定义功能
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        // The P2P and team getters are called here once, so their lazily built objects are created
        // during init and shared by all sessions of that type.
        NimUIKit.setCommonTeamSessionCustomization(getGroupCustomization());
    }

    private static void registerViewHolders() {
        // Each call maps an attachment class to the view holder that draws messages carrying it,
        // so the parser registered in init must produce these same classes.
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, MsgViewHolderGuess.class);
        // Tip messages get their own holder rather than one keyed by attachment class.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
    }

    private static void setContactEventListener() {
        // Turning earphone mode off makes audio messages play through the speaker by default.
        NimUIKit.setEarPhoneModeEnable(false);
        NimUIKit.setSessionListener(new SessionEventListener() {

            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // An empty P2P message for the sender, stamped with the current time, serves as
                // the anchor for pulling that sender's history.
                long time = System.currentTimeMillis();
                IMMessage msg = MessageBuilder.createEmptyMessage(message.getFromAccount(), SessionTypeEnum.P2P, time);
                // Pulls up to 100 messages from before the anchor; the returned call result is
                // ignored, so the profile screen opens without waiting for it.
                NIMClient.getService(MsgService.class).pullMessageHistory(msg, 100, true, true);

                // The sender's account is passed under both "account" and "faccid", and
                // "isShowCardInfo" asks the profile screen to show card details.
                Intent intent1 = new Intent(context, ReceiveAddFriendInfoActivity.class);
                intent1.putExtra("account", message.getFromAccount());
                intent1.putExtra("faccid", message.getFromAccount());
                intent1.putExtra("isShowCardInfo",true);
                context.startActivity(intent1);
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }

        });
        // This filter ignores nothing, but init() then calls registerMsgRevokeFilter, which sets a
        // revoke filter again after this one.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
        // Returning false for every message means no message is excluded from forwarding.
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }

    private static void registerMsgRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Messages carrying an RTS or red packet attachment can never be revoked, whoever
                // sent them.
                if (message.getAttachment() != null && (message.getAttachment() instanceof RTSAttachment || message.getAttachment() instanceof RedPacketAttachment)) {
                    return true;
                }
                // A session whose id equals the logged-in account, a chat with oneself, is also
                // excluded from revoking; every other message returns false and stays revocable.
                if (DemoCache.getAccount().equals(message.getSessionId())) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * ----------------------- 会话消息撤回监听 ------------------------
     */

    private static void registerMsgRevokeObserver() {
        // The true flag registers the observer, which then handles revoke notices from the server.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }


    /**
     * Holds the P2P customization built by getP2pCustomization; it stays null until init first
     * calls that getter.
     */
    private static SessionCustomization p2pCustomization; //点对点

    private static SessionCustomization myP2pCustomization;

    private static SessionCustomization normalTeamCustomization; //普通群

    private static SessionCustomization advancedTeamCustomization; //高级群

    private static SessionCustomization robotCustomization; //机器人


    private static SessionCustomization getP2pCustomization() {
        // The object and its actions and buttons are built only on the first call, so later calls
        // return the same instance unchanged.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public boolean isAllowSendMessage(final IMMessage message) {
                    // The UIKit asks this before sending; a false result keeps the message from
                    // going out.
                    return checkLocalAntiSpam(message);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // Builds the attachment for the sticker picked in the sticker panel from its
                    // category and item name.
                    return new StickerAttachment(category, item);
                }
            };

            // 定制infobar
            p2pCustomization.backgroundColor = Color.BLUE; // 仅仅改变背景色

            // 定制加号点开后可以包含的操作,默认已经有图片，视频等
            ArrayList<BaseAction> actionList = new ArrayList<>();
            // FileAction is the only extra entry added here.
            actionList.add(new FileAction());

            p2pCustomization.actions = actionList;

            // 启用贴图表情
            p2pCustomization.withSticker = true;

            ArrayList<SessionCustomization.OptionsButton> buttonList = new ArrayList<>();

            SessionCustomization.OptionsButton optionsButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {

                }
            };

            // The title-bar button opens the P2P settings screen, passing the session id, which
            // for a P2P chat is the other user's account, under the key "id".
            SessionCustomization.OptionsButton chatOnClickLisenter = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    Intent intent = new Intent(context, P2PChatSettingActivity.class);
                    intent.putExtra("id", sessionId);
                    context.startActivity(intent);
                }
            };

            // Only this button is added to buttonList, so it is the only extra title-bar button.
            chatOnClickLisenter.iconId = R.drawable.img_move;
            buttonList.add(chatOnClickLisenter);

            p2pCustomization.buttons = buttonList;

        }
        return p2pCustomization;
    }

    private static SessionCustomization getGroupCustomization() {
        // Built lazily like the P2P customization; groupCustomization is declared further down,
        // which Java allows for static fields.
        if (groupCustomization == null) {

            groupCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }


                @Override
                public boolean isAllowSendMessage(final IMMessage message) {
                    return checkLocalAntiSpam(message);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }
            };

            // 定制标题栏右侧按钮
            ArrayList<SessionCustomization.OptionsButton> buttonList = new ArrayList<>();

            SessionCustomization.OptionsButton optionsButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {

                }
            };

            SessionCustomization.OptionsButton chatOnClickLisenter = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {

                    // The team provider returns null when it has no record of a team with this id.
                    Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);


                    // Settings open only if the team exists and the user is still a member; after
                    // leaving or being removed, a toast shows instead.
                    if (team != null && team.isMyTeam()) {
                        Intent intent = new Intent(context, GroupChatSettingActivity.class);
                        intent.putExtra("id", sessionId);
                        context.startActivity(intent);
                    } else {
                        ToastHelper.showToast(context, R.string.team_invalid_tip);
                    }

                }
            };

            chatOnClickLisenter.iconId = R.drawable.img_move;
            buttonList.add(chatOnClickLisenter);

            groupCustomization.buttons = buttonList;


            // 启用贴图表情
            groupCustomization.withSticker = true;

            // 定制加号点开后可以包含的操作,默认已经有图片，视频等
            ArrayList<BaseAction> actionList = new ArrayList<>();
            actionList.add(new FileAction());

            groupCustomization.actions = actionList;

        }
        return groupCustomization;
    }

    /**
     * Cached team customization shared by every team session once getGroupCustomization has run.
     */
    private static SessionCustomization groupCustomization;

    private static RecentCustomization recentCustomization;

    /**
     * Runs the message text against the SDK's local sensitive-word list, with "**" as the
     * replacement text. The result's operator picks the outcome: 1 replaces the content with the
     * cleaned text, 2 blocks sending, and 3 sends as is but marks the message as a client
     * anti-spam hit. Any other value sends the message unchanged. For example, operator 1 for a
     * text with a listed word swaps in the returned content, where that word is replaced by "**".
     */
    private static boolean checkLocalAntiSpam(final IMMessage message) {
        String content = message.getContent();

        LocalAntiSpamResult antiSpamRes = NIMClient.getService(MsgService.class).checkLocalAntiSpam(content, "**");
        // A null result is treated as operator 0, so the message is sent unchanged.
        int operator = antiSpamRes == null ? 0 : antiSpamRes.getOperator();
        switch (operator) {
            case 1: // 替换敏感词
                // Reaching this case means antiSpamRes was not null, since a null result maps to
                // operator 0.
                message.setContent(antiSpamRes.getContent());
                break;
            case 2: // 本地拦截，不发送
                // Returning false here is what keeps the blocked message from being sent.
                return false;
            case 3: // 照常发送，并标记为客户端反垃圾命中
                // The message still goes out, carrying the flag so the server can tell it matched
                // the local list.
                message.setClientAntiSpam(true);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 操作面板集合
     */
    private static List<PopupMenuItem> menuItemList;
    private static NIMPopupMenu popupMenu;

}
