/*
 * Shows a payment confirm sheet and reports one fixed answer: the constructor stores the listener
 * and shows the popup, and any click that reaches onClick closes it.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.utils.AnimationUtils;

/**
 * 底部付款确认弹窗，创建即显示：点“立即付款”回调 "立即付款"；关闭按钮只关闭。
 */
public class BottomPopWinPay extends CompatPopupWindow implements View.OnClickListener {

    /**
     * May be null, in which case paying only closes the sheet.
     */
    private BottomPotSelectLinstener mListener;
    private TextView tv_pay;
    private ImageView img_close;

    public BottomPopWinPay(Context context, BottomPotSelectLinstener listener) {
        super(context);
        mListener = listener;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.bottom_pop_win_pay);
        tv_pay = view.findViewById(R.id.tv_pay);
        img_close = view.findViewById(R.id.img_close);
        tv_pay.setOnClickListener(this);
        img_close.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        if (v == tv_pay && mListener != null) {
            // The answer is the text "立即付款" itself, so the caller must compare with exactly that
            // string.
            mListener.getSelectStr("立即付款");
        }
        // Runs for both buttons, after the callback in the pay case; touching outside also closes
        // the sheet with no callback.
        dismiss();
    }
}
