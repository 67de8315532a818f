/*
 * Counts down and sends text to an optional listener instead of a view. Each tick stores the
 * remaining milliseconds, which getDateLong returns, and sends either a zero clock string or the
 * remaining whole seconds formatted by DateUtils. Finishing sends a fixed string. A null listener
 * is allowed and receives nothing.
 */
package com.zendenex.zendenex.customs;

import android.os.CountDownTimer;

import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.utils.DateUtils;

public class MyCountDownTimerDate extends CountDownTimer {
    private IsSelectStringListener mIsSelectStringListener;

    public MyCountDownTimerDate(long millisInFuture, long countDownInterval, IsSelectStringListener mIsSelectStringListener) {
        super(millisInFuture, countDownInterval);
        this.mIsSelectStringListener = mIsSelectStringListener;
    }


    private long dateInt = 1;
    /**
     * Holds the last remaining time seen by onTick, and stays 0 until the first tick.
     */
    private long mL = 0;

    public long getDateLong() {
        return mL;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        System.out.println("打印名称=======" + millisUntilFinished);
        mL = millisUntilFinished;
        if (millisUntilFinished < 1000) {
            if (null != mIsSelectStringListener) {
                mIsSelectStringListener.getSelectStr("00:00");
            }
        } else if (millisUntilFinished > 1000) {
            if (null != mIsSelectStringListener) {
                // The formatter gets seconds, not milliseconds: 65500 ms left becomes 65.
                mIsSelectStringListener.getSelectStr(DateUtils.getDateStr3(millisUntilFinished / 1000));
            }
        }
    }

    @Override
    public void onFinish() {
        if (null != mIsSelectStringListener) {
            mIsSelectStringListener.getSelectStr("完成");
        }
        cancel();
    }
}
