/*
 * Not part of the NetEase IM SDK: the in-memory "cloud" behind this stand-in of the SDK, written
 * from the app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * It keeps, for this process: the logged-in account, the messages of every session, the teams the
 * user has opened or written to, the custom attachment parser and the local anti-spam word list.
 * The services NIMClient.getService hands out (AuthService, MsgService, MsgServiceObserve) work on
 * it. Tests may read it (and seed words/teams) as they read the stand-in server's state.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimCloud {

    private static String account;
    private static MsgAttachmentParser parser;
    private static final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private static final Map<String, Team> teams = new HashMap<>();
    private static final Map<String, Integer> antiSpamWords = new LinkedHashMap<>();
    private static final List<Observer<RevokeMsgNotification>> revokeObservers = new ArrayList<>();

    static final AuthService AUTH = new AuthService() {
        @Override
        public void logout() {
            synchronized (NimCloud.class) {
                account = null;
            }
        }
    };

    static final MsgService MSG = new MsgService() {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (NimCloud.class) {
                parser = attachmentParser;
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist, boolean persistClear) {
            synchronized (NimCloud.class) {
                if (account == null) {
                    return InvocationFuture.failed(ResponseCode.RES_UNLOGIN);
                }
                if (anchor.getSessionType() == SessionTypeEnum.Team) {
                    knowTeam(anchor.getSessionId());
                }
                List<IMMessage> result = new ArrayList<>();
                List<IMMessage> all = session(anchor.getSessionType(), anchor.getSessionId());
                for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
                    IMMessage m = all.get(i);
                    if (m.getTime() <= anchor.getTime() && !m.getUuid().equals(anchor.getUuid())) {
                        result.add(m);
                    }
                }
                return InvocationFuture.success(result);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            synchronized (NimCloud.class) {
                if (account == null) {
                    return InvocationFuture.failed(ResponseCode.RES_UNLOGIN);
                }
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof FileAttachment && !new File(((FileAttachment) attachment).getPath()).isFile()) {
                    return InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
                }
                message.setFromAccount(account);
                IMMessage stored = new IMMessage(message);
                if (attachment != null && !(attachment instanceof FileAttachment)) {
                    // a custom attachment crosses the wire as JSON and is read back by the app's parser
                    stored.setAttachment(parser == null ? null : parser.parse(attachment.toJson(true)));
                }
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    knowTeam(message.getSessionId());
                }
                session(message.getSessionType(), message.getSessionId()).add(stored);
                return InvocationFuture.success(null);
            }
        }

        @Override
        public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
            synchronized (NimCloud.class) {
                if (content == null) {
                    return new LocalAntiSpamResult(0, null);
                }
                boolean block = false, replace = false, flag = false;
                String replaced = content;
                for (Map.Entry<String, Integer> word : antiSpamWords.entrySet()) {
                    if (content.contains(word.getKey())) {
                        int op = word.getValue();
                        block |= op == 2;
                        replace |= op == 1;
                        flag |= op == 3;
                        if (op == 1) {
                            replaced = replaced.replace(word.getKey(), replacement);
                        }
                    }
                }
                // blocking wins over replacing, replacing over flagging
                int operator = block ? 2 : replace ? 1 : flag ? 3 : 0;
                return new LocalAntiSpamResult(operator, operator == 1 ? replaced : content);
            }
        }
    };

    static final MsgServiceObserve MSG_OBSERVE = new MsgServiceObserve() {
        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            synchronized (NimCloud.class) {
                revokeObservers.remove(observer);
                if (register) {
                    revokeObservers.add(observer);
                }
            }
        }
    };

    /** Login as NimUIKit.login and NIMClient.init do it: any non-empty account and token pass. */
    public static synchronized int login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()
                || info.getToken() == null || info.getToken().isEmpty()) {
            return ResponseCode.RES_EUNAUTH;
        }
        account = info.getAccount();
        return ResponseCode.RES_SUCCESS;
    }

    private static List<IMMessage> session(SessionTypeEnum type, String sessionId) {
        String key = type + "/" + sessionId;
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        return list;
    }

    /** The logged-in account, or null. */
    public static synchronized String getAccount() {
        return account;
    }

    /** The messages of a session, oldest first. */
    public static synchronized List<IMMessage> getMessages(SessionTypeEnum type, String sessionId) {
        return new ArrayList<>(session(type, sessionId));
    }

    /** A team becomes known (with the user in it) once the user opens, pulls or writes to it. */
    public static synchronized Team knowTeam(String tid) {
        Team team = teams.get(tid);
        if (team == null) {
            team = new Team(tid);
            teams.put(tid, team);
        }
        return team;
    }

    /** The team, or null if the user never touched it. */
    public static synchronized Team getTeam(String tid) {
        return teams.get(tid);
    }

    /** The user left the team (or it was dissolved): it stays known but is no longer the user's. */
    public static synchronized void leaveTeam(String tid) {
        knowTeam(tid).setMyTeam(false);
    }

    /** Adds a word to the local anti-spam list: operator 1 replace, 2 block, 3 flag. */
    public static synchronized void putAntiSpamWord(String word, int operator) {
        antiSpamWords.put(word, operator);
    }

    /** Forgets everything (between tests). */
    public static synchronized void reset() {
        account = null;
        parser = null;
        sessions.clear();
        teams.clear();
        antiSpamWords.clear();
        revokeObservers.clear();
    }
}
