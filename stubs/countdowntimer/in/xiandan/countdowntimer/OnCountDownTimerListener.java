/*
 * Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer.OnCountDownTimerListener), which no
 * registry serves. Written from the app's anonymous implementations.
 */
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {

    /** millisUntilFinished: time left, at each interval. */
    void onTick(long millisUntilFinished);

    void onFinish();

    /** The timer was stopped before it finished. */
    void onCancel();
}
