/*
 * Confirms a PC login by sending an authorization code that the intent passes as "codeStr". The
 * code is stored in onCreate, and only the login button sends it through
 * HttpNet.user_inform_web_login_net, with a MyDialog shown while the request runs. A "200" reply
 * swaps the login panel for a success notice and closes the screen two seconds later. The dialog
 * is dismissed after every reply, and the back image and close text simply finish.
 */
package com.zendenex.zendenex.activitys;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends Activity directly, so orientation and status bar styling are applied in its own
 * onCreate.
 */
public class PcArouseAppActivity extends Activity implements View.OnClickListener{
    private ImageView leftBreakImg;
    private TextView tv_close;
    private TextView tv_pc_arouse_app_login;

    private LinearLayout layout_pc_login_succeed_toast;
    private LinearLayout layout_pc_login;

    private String th_codeStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //屏幕旋转控制
        immersionBar();
        setContentView(R.layout.activity_pc_arouse_app);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        init();

        // Runs right after init in onCreate, so th_codeStr is set before any click can call
        // getData().
        getIntents();
    }

    /**
     * Acts only on Lollipop and later. The layout extends under a transparent status bar, with the
     * translucent and fullscreen flags cleared so the window draws the bar background itself.
     */
    private void immersionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //让布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //取消全屏设置
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void init() {
        layout_pc_login_succeed_toast = findViewById(R.id.layout_pc_login_succeed_toast);
        layout_pc_login = findViewById(R.id.layout_pc_login);

        leftBreakImg = findViewById(R.id.leftBreakImg);
        tv_pc_arouse_app_login = findViewById(R.id.tv_pc_arouse_app_login);
        tv_close = findViewById(R.id.tv_close);

        leftBreakImg.setOnClickListener(this);
        leftBreakImg.setOnClickListener(this);
        tv_pc_arouse_app_login.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    private void getIntents() {
        //获取传递来的授权码
        th_codeStr = getIntent().getStringExtra("codeStr");
    }

    private void getData() {
        MyDialog myDialog = new MyDialog(PcArouseAppActivity.this);
        myDialog.show();

        HttpNet.user_inform_web_login_net(null, th_codeStr, new NetListener() {
            @Override
            public void getRetCodeString(String code,String message){

                // Any other code leaves the login panel visible, so the user can tap login again.
                if (code.equals("200")) {
                    layout_pc_login_succeed_toast.setVisibility(View.VISIBLE);
                    layout_pc_login.setVisibility(View.GONE);

                    // A one-shot Timer finishes the activity after 2000 ms and then cancels
                    // itself, which ends the timer's thread.
                    final Timer timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                    timer.cancel();
                                }
                            }, 2000
                    );
                }

                // Runs for every reply, whether or not it was a success.
                if (myDialog != null){
                    myDialog.dismiss();
                }
            }

        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_pc_arouse_app_login:
                getData();
                break;
        }
    }


}
