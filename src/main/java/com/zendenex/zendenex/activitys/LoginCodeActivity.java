/*
 * Screen where the user enters a phone number to request an SMS code, or starts WeChat
 * authorization instead. A text watcher on the inner input enables and restyles the get-code
 * button. Tapping it checks for 11 characters and calls the SMS endpoint. On a "200" reply it
 * opens LoginCodeInputActivity with the number under the "mobile" extra and finishes itself. The
 * two legal links open MyWebViewActivity with a title and URL, and the soft keyboard is closed on
 * submit and on pause.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.ClearEditText;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.LastInputEditText;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 手机验证码界面
 *
 */

public class LoginCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Composite input whose inner EditText, with id infoET, is what the text watcher and the
     * keyboard-closing code reach into.
     */
    private ClearEditText et_username;
    private TextView tv_getcode;

    private ImageView img_wx_login;
    /**
     * Created anew on each WeChat login tap and used only inside WXLogin.
     */
    private IWXAPI WXapi;

    private TextView tv_service_terms, tv_privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "", "", null);
        init();
    }

    /**
     * Binds views and click listeners; the get-code listener set here is later replaced or removed
     * by the text watcher as the text changes.
     */
    private void init() {
        img_wx_login = (ImageView) findViewById(R.id.img_wx_login);
        img_wx_login.setOnClickListener(this);
        et_username = (ClearEditText) findViewById(R.id.et_username);
        et_username.setEditTextHint(getString(R.string.input_phone_text));
        tv_getcode = (TextView) findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(this);

        tv_service_terms = (TextView) findViewById(R.id.tv_service_terms);
        tv_service_terms.setOnClickListener(this);
        tv_privacy_policy = (TextView) findViewById(R.id.tv_privacy_policy);
        tv_privacy_policy.setOnClickListener(this);

        // The watcher goes on the inner field rather than the ClearEditText wrapper, so it sees
        // each keystroke.
        EditText infoET = et_username.findViewById(R.id.infoET);
        infoET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: "  " trims to length 0, so the button
                // loses its listener and turns grey.
                if (s.toString().trim().length() > 0) {
                    tv_getcode.setOnClickListener(LoginCodeActivity.this);
                    tv_getcode.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue);
                } else {
                    tv_getcode.setOnClickListener(null);
                    tv_getcode.setBackgroundResource(R.drawable.bg_solid_all_black_dcdee2_8dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private void verification() {
        // Only the length is checked, so any 11-character entry is sent; a 10-digit entry shows
        // the toast and no request is made.
        if (et_username.getEtText().length() != 11) {
            ToastUtils.showLong("请输入正确的手机号");
        } else {
            getData();
        }
    }

    private void getData() {
        // Any reply code other than "200" leaves the user on this screen with no further action;
        // the number is read again from the field when building the intent.
        HttpNet.send_sms_net(LoginCodeActivity.this, et_username.getEtText(), new NetListener() {
            @Override
            public void getRetCodeString(String recode, String msg) {
                if (recode.equals("200")) {
                    Intent intent = new Intent(LoginCodeActivity.this, LoginCodeInputActivity.class);
                    intent.putExtra("mobile", et_username.getEtText());
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the code-entry screen does
                    // not return here.
                    finish();
                }
            }
        });
    }

    /**
     * Builds an authorization request with the user-info scope and hands it to the WeChat app; the
     * result is not handled in this activity.
     */
    private void WXLogin() {
        WXapi = WXAPIFactory.createWXAPI(this, Configurations.APPID, true);
        WXapi.registerApp(Configurations.APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        WXapi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_getcode:
                verification();
                // The keyboard is hidden after verification whether or not the number was
                // accepted, since the request itself is asynchronous.
                LastInputEditText infoET = et_username.findViewById(R.id.infoET);
                infoET.closeKey(LoginCodeActivity.this);
                break;
            case R.id.img_wx_login:
                WXLogin();
                break;
            case R.id.tv_service_terms://服务条款
                intent = new Intent(LoginCodeActivity.this, MyWebViewActivity.class);
                intent.putExtra("titleStr", "服务条款");
                intent.putExtra("urlStr", "https://www.app-vendor.example/legal/eula");
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy://隐私政策
                intent = new Intent(LoginCodeActivity.this, MyWebViewActivity.class);
                intent.putExtra("titleStr", "隐私政策");
                intent.putExtra("urlStr", "https://www.app-vendor.example/legal/privacy");
                startActivity(intent);
                break;
        }
    }

    //离开界面时关闭软键盘
    @Override
    protected void onPause() {
        // Also runs when the code-entry or web view screen covers this one, so the keyboard is
        // hidden before the next screen shows.
        super.onPause();
        LastInputEditText infoET = et_username.findViewById(R.id.infoET);
        infoET.closeKey(LoginCodeActivity.this);
    }
}
