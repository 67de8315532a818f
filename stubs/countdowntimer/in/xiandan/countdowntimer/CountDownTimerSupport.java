/*
 * Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer.CountDownTimerSupport), which no
 * registry serves. Written from the app's calls: a countdown on the main looper (Handler) that can
 * pause and resume.
 *
 * start() ticks at once with the whole time left, then every interval; onFinish comes when the
 * time is up. pause() keeps the time left and resume() goes on from it. stop() ends the run,
 * calls onCancel if it was running or paused, and resets the time left to the whole time.
 */
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {

    private static final int IDLE = 0;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private long mMillisUntilFinished;
    /** uptimeMillis at which the run ends, while running. */
    private long mStopTimeInFuture;
    private int mState = IDLE;
    private OnCountDownTimerListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != RUNNING) {
                return;
            }
            long left = mStopTimeInFuture - SystemClock.uptimeMillis();
            if (left <= 0) {
                mMillisUntilFinished = 0;
                mState = IDLE;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            mMillisUntilFinished = left;
            if (mListener != null) {
                mListener.onTick(left);
            }
            if (mState == RUNNING) {
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, Math.min(mCountDownInterval, left));
            }
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = Math.max(1, countDownInterval);
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mMillisUntilFinished = mMillisInFuture;
        run();
    }

    public void pause() {
        if (mState != RUNNING) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        mMillisUntilFinished = Math.max(0, mStopTimeInFuture - SystemClock.uptimeMillis());
        mState = PAUSED;
    }

    public void resume() {
        if (mState != PAUSED) {
            return;
        }
        run();
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        boolean active = mState != IDLE;
        mState = IDLE;
        mMillisUntilFinished = mMillisInFuture;
        if (active && mListener != null) {
            mListener.onCancel();
        }
    }

    /** Time left: as of the last tick while running, as of the pause while paused. */
    public long getMillisUntilFinished() {
        return mMillisUntilFinished;
    }

    private void run() {
        mState = RUNNING;
        mStopTimeInFuture = SystemClock.uptimeMillis() + mMillisUntilFinished;
        mTick.run();
    }
}
