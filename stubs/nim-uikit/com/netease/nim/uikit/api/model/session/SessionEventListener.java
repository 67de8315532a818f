/*
 * Stand-in for the NetEase NIM UIKit's SessionEventListener (taps in a chat screen), written from the app's calls (NetEase IM is an outside service that can't be had here).
 */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {

    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);

    void onAckMsgClicked(Context context, IMMessage message);
}
