/*
 * Screen for changing the account phone number; onCreate shows the current number from the cached
 * user info JSON. Tapping the get-code label checks the new number and requests an SMS code, and a
 * "200" reply starts a countdown on that label. The title bar's right button checks the number and
 * the code, submits both through user_edit_net, and closes the screen on a "200" reply. onDestroy
 * cancels any running countdown.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.customs.MyCountDownTimer;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

/**
 * 更换手机号码：给新号码发验证码（60 秒后可重发），填入验证码后点 "完成"，
 * 以 mobile + vcode 保存，成功后关闭。
 */
public class MyAccountPhoneActivity extends BaseActivity implements View.OnClickListener, BarRightClickListener {

    private TextView tv_phone_now, tv_getcode;
    private EditText et_phone, et_code;
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_phone);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "手机号码", "完成", this);

        tv_phone_now = findViewById(R.id.tv_phone_now);
        tv_getcode = findViewById(R.id.tv_getcode);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_getcode.setOnClickListener(this);

        // When parsing yields no object or no data, the label keeps its layout text.
        UserInfoBean userInfoBean = new Gson().fromJson(SharedPreferenceUtils.getUserInfoSp(this), UserInfoBean.class);
        if (userInfoBean != null && userInfoBean.getData() != null) {
            tv_phone_now.setText("当前手机号：" + userInfoBean.getData().getData().getMobile());
        }
    }

    private boolean isMobile() {
        // Only the trimmed length is checked: any 11-character entry passes, while 10 or 12
        // characters shows a toast and returns false.
        if (et_phone.getText().toString().trim().length() != 11) {
            ToastUtils.showLong("请输入11位手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The SMS request is sent only for the get-code label and only after the number check
        // passes.
        if (v.getId() == R.id.tv_getcode && isMobile()) {
            HttpNet.send_sms_net(this, et_phone.getText().toString().trim(), new NetListener() {
                @Override
                public void getRetCodeString(String code, String json) {
                    // Any code other than "200" shows nothing here and starts no countdown, so the
                    // label stays tappable.
                    if (code.equals("200")) {
                        ToastUtils.showLong("验证码已发送");
                        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000, tv_getcode);
                        myCountDownTimer.start();
                    }
                }
            });
        }
    }

    @Override
    public void onBarRightClick() {
        if (!isMobile()) {
            return;
        }
        // The code must be non-empty after trimming; its content is not checked here.
        if (et_code.getText().toString().trim().length() <= 0) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        KeyBoardUtils.closeKeybord(et_code, this);
        // 手机号与验证码放在 user_edit_net 的第六、第八个参数（mobile、vcode）
        HttpNet.user_edit_net(this, null, null, null, null, null, et_phone.getText().toString().trim(), null, et_code.getText().toString().trim(), null, null, null, null, null, null, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // On any other reply the screen stays open with the entered values.
                if (code.equals("200")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was sent, so it may still be null here.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
