/*
 * Circular progress for the focus timer that owns its own ValueAnimator so the run can be paused,
 * resumed and cancelled along with the countdown. showAnimation replaces any running animator,
 * sets the maximum and drives the progress linearly. The three control methods act on that
 * animator and do nothing when there is none.
 */
package com.zendenex.zendenex.customs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.king.view.circleprogressview.CircleProgressView;

/**
 * 专注计时的圆环进度。库里的 showAnimation 用的是局部动画，无法暂停，这里自己持有动画，
 * 以便随倒计时暂停、继续和取消。
 */
public class MyCircleProgressView extends CircleProgressView {

    private ValueAnimator mValueAnimator;

    public MyCircleProgressView(Context context) {
        super(context);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 进度从 from 匀速走到 max，用时 duration 毫秒。先取消上一个动画。
     */
    @Override
    public void showAnimation(int from, int max, int duration) {
        // Cancelling first keeps at most one animator calling setProgress. Otherwise an old run
        // would keep writing progress alongside the new one.
        getValueAnimatorCancel();
        setMax(max);
        mValueAnimator = ValueAnimator.ofInt(from, max);
        // Negative durations are clamped to 0 because ValueAnimator throws on them. Example: from
        // 30 to a max of 60 over 30000 ms advances about one unit per second.
        mValueAnimator.setDuration(Math.max(0, duration));
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        mValueAnimator.start();
    }

    /** 取消进度动画（进度停在当前位置） */
    public void getValueAnimatorCancel() {
        // The field is nulled after cancel, so later pause or resume calls do nothing until
        // showAnimation starts a new run.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    /** 暂停进度动画 */
    public void getValueAnimatorPause() {
        if (mValueAnimator != null) {
            mValueAnimator.pause();
        }
    }

    /** 继续暂停的进度动画 */
    public void getValueAnimatorResume() {
        if (mValueAnimator != null) {
            mValueAnimator.resume();
        }
    }
}
