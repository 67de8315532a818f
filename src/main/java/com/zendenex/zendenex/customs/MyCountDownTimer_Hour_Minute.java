/*
 * Shows a countdown on a TextView as whole seconds formatted by DateUtils and keeps the view
 * unclickable while it runs. On finish it passes an empty string to an optional listener, then
 * shows a fixed label and makes the view clickable again.
 */
package com.zendenex.zendenex.customs;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.DateUtils;

public class MyCountDownTimer_Hour_Minute extends CountDownTimer {
    private TextView mTV;
    private PopSelectListener mPopSelectListener;

    public MyCountDownTimer_Hour_Minute(long millisInFuture, long countDownInterval, TextView mTV, PopSelectListener mPopSelectListener) {
        super(millisInFuture, countDownInterval);
        this.mTV = mTV;
        this.mPopSelectListener = mPopSelectListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTV.setClickable(false);
        mTV.setText(DateUtils.getDateStr2(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (null != mPopSelectListener) {
            // The listener is called before the view text changes, and a null listener is skipped.
            mPopSelectListener.getSelectInfo("");
        }
        mTV.setText("取消原因：超时未支付");
        mTV.setClickable(true);
        cancel();
    }
}
