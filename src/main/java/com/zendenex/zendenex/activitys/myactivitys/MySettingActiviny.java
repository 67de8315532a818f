/*
 * Shows the settings screen, whose rows open the version update and feedback screens, open account
 * info only for a logged-in user, and offer logout. Logout runs in steps: tapping tv_out builds a
 * bottom pop-up, choosing its "t1" option calls getData, and a 200 reply from the logout request
 * signs out of the IM SDK. The same reply deletes the stored login and user info, closes
 * activities and opens the login screen.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.AllLoginActivity;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

public class MySettingActiviny extends BaseActivity implements View.OnClickListener {

    private LinearLayout layout_account_info;
    private LinearLayout layout_feedback;
    private LinearLayout layout_out;
    private LinearLayout layout_update_app;
    private TextView tv_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_activiny);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "设置", "", null);
        init();
    }

    private void init() {
        layout_account_info = (LinearLayout) findViewById(R.id.layout_account_info);
        layout_feedback = (LinearLayout) findViewById(R.id.layout_feedback);
        layout_account_info.setOnClickListener(this);
        layout_feedback.setOnClickListener(this);
        layout_out = (LinearLayout) findViewById(R.id.layout_out);

        layout_update_app = (LinearLayout) findViewById(R.id.layout_update_app);
        layout_update_app.setOnClickListener(this);

        tv_out = (TextView) findViewById(R.id.tv_out);
        tv_out.setOnClickListener(this);

        // The logout row is made visible only for a logged-in user; otherwise this code leaves it
        // as the layout defines it.
        if (SharedPreferenceUtils.isLoginSp(this)) {
            layout_out.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only a 200 reply changes anything; any other code leaves the user logged in and the screen
     * open.
     */
    private void getData() {
        //调用退出登录接口
        HttpNet.loginOut_net(MySettingActiviny.this, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String msg) {
                if (retCode.equals("200")) {
                    //退出android云信sdk
                    NIMClient.getService(AuthService.class).logout();
                    // Both stored records are removed after the IM logout and before any activity
                    // is closed.
                    SharedPreferenceUtils.deleteLoginSp(MySettingActiviny.this);
                    //删除userinfo类
                    SharedPreferenceUtils.deleteUserInfoSp(MySettingActiviny.this);
                    // finish and ActivityManager.exit run first, so the login screen is started
                    // only after exit() has returned.
                    finish();
                    ActivityManager.exit();
                    Intent intent = new Intent(MySettingActiviny.this, AllLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    //底部弹框
    private BottomPopWin bottomPopWin;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_update_app:
                IntentUtils.goIntent(this, MyVersionUpdateActiviny.class);
                break;
            case R.id.layout_feedback:
                IntentUtils.goIntent(this, MyFeedbackActivity.class);
                break;
            case R.id.layout_account_info:
                // Login is checked at each tap; a logged-out user gets a toast instead of the
                // account screen.
                if (SharedPreferenceUtils.isLoginSp(this)) {
                    IntentUtils.goIntent(this, MyAccountInfoActivity.class);
                } else {
                    ToastUtils.showLong("您还未登录");
                }
                break;
            case R.id.tv_out://退出登录
                // A new pop-up is built on every tap and stored in bottomPopWin; only the choice
                // reported as "t1" triggers logout, and any other string does nothing.
                bottomPopWin = new BottomPopWin(this, new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String str) {
                        if (str.equals("t1")) {
                            getData();
                        }
                    }
                });
                bottomPopWin.setTitleText("确认退出登录吗？下次登录依然可以使用哦~");
                bottomPopWin.setTextView1Text("退出登录");

                break;
        }
    }
}
