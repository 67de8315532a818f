/*
 * Wires a one-option confirm sheet: the constructor stores the listener and shows the popup, the
 * two text setters fill in the wording afterwards, and onClick sends the single answer and closes.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.utils.AnimationUtils;

/**
 * 底部确认弹窗，创建即显示：一行提示、一个选项（选中回调 "t1"）和“取消”（只关闭）。
 * 提示和选项文字由 setTitleText / setTextView1Text 设置。
 */
public class BottomPopWin extends CompatPopupWindow implements View.OnClickListener {

    private BottomPotSelectLinstener mListener;
    private TextView tv_title, tv1, tv_cancel;

    public BottomPopWin(Context context, BottomPotSelectLinstener listener) {
        super(context);
        mListener = listener;
        // Touching outside closes it with no callback, like the cancel button.
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.bottom_pop_win);
        tv_title = view.findViewById(R.id.tv_title);
        tv1 = view.findViewById(R.id.tv1);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv1.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    /** 提示文字 */
    public void setTitleText(String title) {
        // Uses the view found in onCreateContentView, so call it on the constructed popup; the
        // text can change while it is showing.
        tv_title.setText(title);
    }

    /** 选项文字（如“删除”“退出登录”） */
    public void setTextView1Text(String text) {
        tv1.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v == tv1) {
            if (mListener != null) {
                // The answer is the fixed string "t1" whatever the option text says, so callers
                // compare with "t1".
                mListener.getSelectStr("t1");
            }
            // Closes after the callback, so the listener runs while the popup is still showing.
            dismiss();
        } else if (v == tv_cancel) {
            dismiss();
        }
    }
}
