/*
 * Stand-in for the NetEase NIM UIKit's MsgViewHolderBase (one message row of a chat), written from the app's calls (NetEase IM is an outside service that can't be had here).
 * The chat screens are not rebuilt: a holder builds its content view in code (inflateContentView),
 * binds the message to it (bindContentView) and answers a tap (onItemClick). bind() is what a
 * message list does for each row.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected Context context;

    protected IMMessage message;

    /** the content view, built once */
    protected View view;

    protected abstract View inflateContentView();

    protected abstract void bindContentView();

    /** true: the row is shown centred, without avatar (tips) */
    public boolean isMiddleItem() {
        return false;
    }

    protected void onItemClick() {
    }

    public View bind(Context context, IMMessage message) {
        this.context = context;
        this.message = message;
        if (view == null) {
            view = inflateContentView();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        }
        bindContentView();
        return view;
    }
}
