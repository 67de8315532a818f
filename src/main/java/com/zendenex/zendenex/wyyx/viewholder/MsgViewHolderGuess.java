package com.zendenex.zendenex.wyyx.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.zendenex.zendenex.wyyx.df.GuessAttachment;

/**
 * 猜拳消息：显示出的拳（石头/剪刀/布）
 */
public class MsgViewHolderGuess extends MsgViewHolderBase {

    private TextView tv_guess;

    @Override
    protected View inflateContentView() {
        tv_guess = new TextView(context);
        tv_guess.setGravity(Gravity.CENTER);
        tv_guess.setTextSize(18);
        return tv_guess;
    }

    @Override
    protected void bindContentView() {
        GuessAttachment attachment = (GuessAttachment) message.getAttachment();
        tv_guess.setText(attachment.getName());
    }
}
