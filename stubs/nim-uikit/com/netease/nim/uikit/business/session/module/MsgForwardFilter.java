/*
 * Stand-in for the NetEase NIM UIKit's MsgForwardFilter, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * shouldIgnore: true keeps a message from being forwarded.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgForwardFilter {

    boolean shouldIgnore(IMMessage message);
}
