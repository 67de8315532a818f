/*
 * Runs a countdown on a TextView: each tick shows the whole seconds left followed by S and blocks
 * clicks, and finishing restores a fixed label and makes the view clickable again.
 */
package com.zendenex.zendenex.customs;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {
    private TextView mTV;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView mTV) {
        super(millisInFuture, countDownInterval);
        this.mTV = mTV;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTV.setClickable(false);
        // Integer division truncates, so 4999 ms left shows as 4S.
        mTV.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
        mTV.setText("获取验证码");
        mTV.setClickable(true);
        cancel();
    }
}
