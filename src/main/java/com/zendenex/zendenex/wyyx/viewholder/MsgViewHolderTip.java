package com.zendenex.zendenex.wyyx.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * 提示消息：居中的灰色小字
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView tv_tip;

    @Override
    protected View inflateContentView() {
        tv_tip = new TextView(context);
        tv_tip.setGravity(Gravity.CENTER);
        tv_tip.setTextSize(12);
        tv_tip.setTextColor(Color.parseColor("#808695"));
        return tv_tip;
    }

    @Override
    protected void bindContentView() {
        tv_tip.setText(message.getContent() == null ? "" : message.getContent());
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}
