/*
 * Edits the user's nickname. The field starts with the cached username, a counter shows the length
 * against a limit of 16, and the styling of the bar's right button shows whether the trimmed text
 * is empty. Pressing that button sends the trimmed nickname and closes the page when the server
 * answers "200".
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.EditUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

/**
 * 昵称 编辑
 */
public class MyAccountNickActivity extends BaseActivity implements BarRightClickListener {

    private TextView rightTitleTV,tv_count;
    private EditText et_nick;

    private View view_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_nick);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        setTitleTV(this, true, "", "完成",this);
        init();
        // Runs after init, so the setText inside fires the text watcher, which styles the button
        // and fills the counter.
        getSharedPreferenceUserInfo();

        KeyBoardUtils.showSoftInputFromWindow(this, et_nick);
    }

    private void init() {
        rightTitleTV = (TextView) findViewById(R.id.myBar).findViewById(R.id.rightTitleTV);
        et_nick = (EditText) findViewById(R.id.et_nick);
        view_line = findViewById(R.id.view_line);
        tv_count = (TextView) findViewById(R.id.tv_count);
        // Checks the layout's initial text, before the cached name is loaded.
        if (et_nick.getText().toString().trim().length() > 0) {
            rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
            rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        et_nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the trimmed text before each edit, so an edit that pushes the length past
                // 16 can be undone.
                previousText = et_nick.getText().toString().trim();

                if (s instanceof Spannable) {
                    Selection.setSelection((Spannable) s, s.length());//光标永远在最后
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                }
                // The length comes from EditUtils.getTrueLength applied to the trimmed text, not
                // from String.length.
                tv_count.setText(EditUtils.getTrueLength(s.toString().trim()) + "/16");
                if (EditUtils.getTrueLength(s.toString().trim()) > 16) {
                    ToastUtils.showLong("最多可以输入16个字符");
                    // Restoring previousText fires this watcher again with the earlier text.
                    // Because previousText is trimmed, leading and trailing spaces are not
                    // restored.
                    et_nick.setText(previousText);
                }

                if (s instanceof Spannable) {
                    Selection.setSelection((Spannable) s, s.length());//光标永远在最后
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    String previousText = "";

    private void getSharedPreferenceUserInfo() {
        String userInfoSp = SharedPreferenceUtils.getUserInfoSp(this);
        UserInfoBean userInfoBean = new Gson().fromJson(userInfoSp, UserInfoBean.class);
        if (userInfoBean != null) {
            et_nick.setText(userInfoBean.getData().getData().getUsername());
        }
    }

    private void getDataUpdate() {
        // The nickname goes in the first argument; every other field is null.
        HttpNet.user_edit_net(this, et_nick.getText().toString().trim(), null, null, null, null, null, null, null, null, null, null, null, null, null, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                if (code.equals("200")) {
                    // Closes only on "200". On any other code the page stays open with the text
                    // unchanged.
                    finish();

                }
            }
        });
    }

    @Override
    public void onBarRightClick() {
        // Input made only of whitespace counts as empty and is rejected with a toast.
        if(et_nick.getText().toString().trim().length()>0){
            KeyBoardUtils.closeKeybord(et_nick, this);
            //请求接口

            getDataUpdate();
        }else {
            ToastUtils.showLong("请先输入内容后再点击完成");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page leaves the foreground, including after finish().
        KeyBoardUtils.closeKeybord(et_nick, this);
    }
}
