/*
 * Counts down a chosen number of minutes and shows the time left as the label of a circular
 * progress view, whose animation runs over the same total. getIntents runs after init has bound
 * the views: it converts the incoming minutes to milliseconds and passes them to downTimeDate.
 * downTimeDate builds a CountDownTimerSupport that ticks every second, and it runs again whenever
 * five minutes are added. Taps pause, resume, abandon or extend the countdown, and when it ends a
 * completion panel appears. The go button reports the event through HttpNet and closes the screen
 * once any reply comes back.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.view.circleprogressview.CircleProgressView;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.MyCircleProgressView;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DateUtils;
import com.zendenex.zendenex.utils.ScreenKeepOnUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

public class NewDoneSpecialSetActivity2 extends BaseActivity implements View.OnClickListener {

    private TextView tv_title, tv_go, tv_goto, tv_out2;
    private TextView tv_center, tv_center_bottom, tv_pause, tv_abandon;
    private LinearLayout allLayout, layout_btn, layout_pause, layout_btn2, layout_center;
    private MyCircleProgressView circleProgressView;
    private TextView tv_date_add;
    private ImageView img_pause;
    String idStr = "";
    String titleStr = "";
    private long ss = 0;
    /**
     * Milliseconds elapsed in the current run, equal to the total minus the time left; it is
     * recomputed on every tick.
     */
    double sss;
    /**
     * Replaced by a new instance each time downTimeDate runs. The click handlers use it without a
     * null check, which holds once onCreate has finished.
     */
    CountDownTimerSupport mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_done_special_set2);
        init();
        // Must come after init, because getIntents writes to tv_title and starts the timer, which
        // updates the views bound there.
        getIntents();
    }

    private void init() {

        tv_title = (TextView) findViewById(R.id.tv_title);
        allLayout = (LinearLayout) findViewById(R.id.allLayout);
        layout_btn = (LinearLayout) findViewById(R.id.layout_btn);
        layout_btn2 = (LinearLayout) findViewById(R.id.layout_btn2);
        tv_go = (TextView) findViewById(R.id.tv_go);
        circleProgressView = findViewById(R.id.cpv);
        layout_pause = (LinearLayout) findViewById(R.id.layout_pause);
        img_pause = (ImageView) findViewById(R.id.img_pause);
        layout_center = (LinearLayout) findViewById(R.id.layout_center);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center_bottom = (TextView) findViewById(R.id.tv_center_bottom);
        tv_pause = (TextView) findViewById(R.id.tv_pause);
        tv_abandon = (TextView) findViewById(R.id.tv_abandon);
        tv_date_add = (TextView) findViewById(R.id.tv_date_add);
        tv_goto = (TextView) findViewById(R.id.tv_goto);
        tv_out2 = (TextView) findViewById(R.id.tv_out2);
        allLayout.setOnClickListener(this);
        tv_go.setOnClickListener(this);
        img_pause.setOnClickListener(this);
        tv_pause.setOnClickListener(this);
        tv_abandon.setOnClickListener(this);
        tv_date_add.setOnClickListener(this);
        tv_goto.setOnClickListener(this);
        tv_out2.setOnClickListener(this);
        ScreenKeepOnUtils.setKeepScreenOn(tv_go, true);

        circleProgressView.setLabelText("");
        circleProgressView.setLabelTextColor(getResources().getColor(R.color.white));
        circleProgressView.setOnChangeListener(new CircleProgressView.OnChangeListener() {
            @Override
            public void onProgressChanged(float currentProgress, float maxProgress) {
            }
        });
    }

    private void getIntents() {
        Intent intent = getIntent();
        idStr = intent.getStringExtra("idStr");
        String str = intent.getStringExtra("titleStr");
        titleStr = str;
        if (str != null) {
            tv_title.setText(titleStr);
        }
        int dateNum = intent.getIntExtra("dateNum", 20);
        // Computed as an int and then widened to long. The largest wheel value, 120, gives
        // 7,200,000, well within range; 20 minutes gives 1,200,000.
        long dateLong = dateNum * 60 * 1000;
        downTimeDate(dateLong, dateLong);
    }

    /**
     * dateLong is the total the ring animates over, and nowTime is the time left to count down.
     * Every caller passes the same value for both.
     */
    private void downTimeDate(final long dateLong, long nowTime) {
        // Turns tap-to-toggle back on, since onFinish removes it.
        allLayout.setOnClickListener(this);
        mTimer = new CountDownTimerSupport(nowTime, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long t) {
                sss = dateLong - t;

                circleProgressView.setLabelText(DateUtils.getDateStr3(t / 1000));
                // Refreshes the bottom label only when it already holds text. Pausing fills the
                // label and resuming empties it.
                if (tv_center_bottom.getText().toString().equals("")) {
                } else {
                    tv_center_bottom.setText(DateUtils.getDateStr3(t / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Shows the completion state: the center panel and the second button row appear,
                // and the first row is hidden. Removing the allLayout handler keeps the go button
                // from being toggled away.
                layout_center.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.VISIBLE);
                layout_btn.setVisibility(View.GONE);
                layout_btn2.setVisibility(View.VISIBLE);
                allLayout.setOnClickListener(null);
                tv_go.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {


            }
        });

        if (mTimer != null) {
            circleProgressView.getValueAnimatorCancel();
            // With equal arguments this is 0, so the ring starts empty and fills over dateLong ms,
            // with progress on a scale of 1,000,000. For example, a total of 600,000 with 150,000
            // left would start at 250,000.
            sss = dateLong - nowTime;
            circleProgressView.showAnimation((int) (sss / (double) (dateLong) * 1000000), 1000000, (int) (dateLong));
            System.out.println("===" + sss + "===" + (double) dateLong);
            mTimer.start();

            // If the screen was paused when this run was created, the new timer is paused at once
            // and the bottom label shows its time left.
            if (img_pause.isShown()) {
                if (tv_center_bottom.getText().toString().equals("")) {
                } else {
                    tv_center_bottom.setText(DateUtils.getDateStr3(mTimer.getMillisUntilFinished() / 1000));
                }
                mTimer.pause();
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for all keys without calling super, so the base onKeyDown handling does
        // not run.
        return false;
    }

    public void setDataUpdate() {
        // Sends the update for idStr with "2" among the fields. The callback finishes the screen
        // whatever code or message comes back.
        HttpNet.work_event_update_net(this, idStr, "null", "", "", "2", "", "", null, new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the ring animation so that neither keeps running after the
        // screen is destroyed.
        if (mTimer != null) {
            mTimer.stop();
        }
        if (circleProgressView != null) circleProgressView.getValueAnimatorCancel();
        if (tv_go != null)
            ScreenKeepOnUtils.setKeepScreenOn(tv_go, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goto:
                // Returns to the picker with the id and title but no minutes, so the picker starts
                // again from its default of 20.
                Intent intent = new Intent(NewDoneSpecialSetActivity2.this, NewDoneSpecialSetActivity.class);
                intent.putExtra("idStr", idStr);
                intent.putExtra("titleStr", titleStr);
                startActivity(intent);
                finish();
                break;
            case R.id.allLayout:
                // Toggles the control row and the go button. INVISIBLE keeps the go button's
                // space, so the layout does not shift.
                layout_btn.setVisibility(layout_btn.isShown() ? View.GONE : View.VISIBLE);
                tv_go.setVisibility(tv_go.isShown() ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.tv_go:
                setDataUpdate();
                break;
            case R.id.img_pause:
                mTimer.resume();
                circleProgressView.setLabelTextColor(getResources().getColor(R.color.white));
                circleProgressView.getValueAnimatorResume();

                layout_pause.setVisibility(View.GONE);
                img_pause.setVisibility(View.GONE);
                tv_center_bottom.setVisibility(View.GONE);
                tv_pause.setVisibility(View.VISIBLE);
                tv_abandon.setVisibility(View.GONE);

                // Here the TextView itself is compared with a String, so the label is set to empty
                // text. An empty label is what makes onTick skip refreshing it.
                tv_center_bottom.setText(tv_center_bottom.equals("") ? circleProgressView.getLabelText() : "");
                break;
            case R.id.tv_pause:
                mTimer.pause();//暂停倒计时
                circleProgressView.setLabelTextColor(getResources().getColor(R.color.colorBlack111111));
                // Copies the current label into the bottom text. This makes the text non-empty, so
                // the paused screen shows the frozen time left.
                tv_center_bottom.setText(circleProgressView.getLabelText());
                circleProgressView.getValueAnimatorPause();

                layout_pause.setVisibility(View.VISIBLE);
                img_pause.setVisibility(View.VISIBLE);
                tv_pause.setVisibility(View.GONE);
                tv_abandon.setVisibility(View.VISIBLE);

                tv_center_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_abandon:
                // Exits without the network update that tv_go sends, stopping the timer and the
                // ring first.
                if (mTimer != null) {
                    mTimer.stop();
                }
                if (circleProgressView != null) circleProgressView.getValueAnimatorCancel();
                finish();
                break;
            case R.id.tv_date_add:
                if (mTimer != null) {
                    // Adds five minutes to whatever time is left and restarts from there. With 0
                    // ms left after the end, the new run is 300,000 ms, and the ring restarts over
                    // that new total rather than the original one.
                    long mTimerLong = mTimer.getMillisUntilFinished();
                    // Stopped before downTimeDate replaces mTimer, so the old instance does not
                    // keep ticking.
                    mTimer.stop();
                    downTimeDate(mTimerLong + (5 * 60 * 1000), mTimerLong + (5 * 60 * 1000));
                }
                layout_center.setVisibility(View.GONE);
                tv_center.setVisibility(View.GONE);
                break;
            case R.id.tv_out2:
                // Same teardown and exit as tv_abandon, also without sending the update.
                if (mTimer != null) {
                    mTimer.stop();
                }
                if (circleProgressView != null) circleProgressView.getValueAnimatorCancel();
                finish();
                break;
        }
    }
}
