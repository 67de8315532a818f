/*
 * Edits the user's personal signature. The stored profile JSON fills the text box, a watcher keeps
 * a live length counter and caps input at 60, and tapping the bar's right-hand button sends the
 * trimmed text to the profile-edit endpoint. The watcher is attached in init before the saved
 * signature is loaded, so the loaded text passes through it and the counter and button colours
 * start out matching it. The screen closes only when the server answers code "200".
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

public class MyAccountSignatureActivity extends BaseActivity implements BarRightClickListener {

    private EditText et_signature;
    private TextView rightTitleTV;
    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_signature);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(this,true,"","完成",this);

        init();
        //个人信息
        getSharedPreferenceUserInfo();
        KeyBoardUtils.showSoftInputFromWindow(MyAccountSignatureActivity.this,et_signature);

    }

    private void init() {
        View myBar = findViewById(R.id.myBar);
        rightTitleTV = myBar.findViewById(R.id.rightTitleTV);
        et_signature = findViewById(R.id.et_signature);
        tv_count = findViewById(R.id.tv_count);

        // Paints the right-hand button blue when the layout starts with non-blank text; a blank
        // field keeps the layout's own look until the watcher repaints it.
        if (et_signature.getText().toString().trim().length()>0){
            rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
            rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        et_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Takes a trimmed snapshot before each edit so onTextChanged can roll back an edit
                // that goes over the limit.
                previousText = et_signature.getText().toString().trim();
                if(s instanceof Spannable) {
                    Spannable sp = (Spannable)s;
                    // Keeps the cursor at the end of the text.
                    Selection.setSelection(sp, s.length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length()>0){
                    rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
                }else {
                    rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                }
                // The counter shows the EditUtils length of the trimmed text over 60, e.g. "12/60"
                // for a 12-unit signature.
                tv_count.setText(EditUtils.getTrueLength(s.toString().trim())+"/60");

                // An edit that takes the length past 60 is undone by restoring the snapshot:
                // typing at 60 gives 61 and reverts to the 60-unit text. setText re-enters this
                // watcher with the restored text, which passes this check when the snapshot was
                // within 60.
                if (EditUtils.getTrueLength(s.toString().trim())>60){
                    ToastUtils.showLong("最多可以输入60个字符");
                    et_signature.setText(previousText);
                }

                if(s instanceof Spannable) {
                    Spannable sp = (Spannable)s;
                    Selection.setSelection(sp, s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getSharedPreferenceUserInfo() {
        String userInfo = SharedPreferenceUtils.getUserInfoSp(MyAccountSignatureActivity.this);
        Gson gson = new Gson();
        UserInfoBean userInfoBean = gson.fromJson(userInfo,UserInfoBean.class);
        // A missing stored profile parses to null and leaves the field empty; setText here runs
        // the watcher, which updates the counter and the button.
        if (userInfoBean!=null){
            et_signature.setText(userInfoBean.getData().getData().getDesc());

        }

    }

    String previousText = "";
    /**
     * Only the signature argument is filled in, and the call's other fields are passed as null.
     * Any code other than "200" leaves the screen open with the text kept.
     */
    private void getDataUpdate() {

        HttpNet.user_edit_net(MyAccountSignatureActivity.this, null,null, null,null,et_signature.getText().toString().trim(),
                null,null,null,null,null,null,
                null,null,null, new NetListener() {

                    @Override
                    public void getRetCodeString(String mCode, String result) {
                        if (mCode.equals("200")){
                            finish();
                        }
                    }


                });

    }

    @Override
    public void onBarRightClick() {
        // Hides the keyboard before submitting; the request is sent whether or not the field is
        // blank.
        KeyBoardUtils.closeKeybord(et_signature,MyAccountSignatureActivity.this);
        getDataUpdate();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard opened in onCreate whenever the screen leaves the foreground.
        KeyBoardUtils.closeKeybord(et_signature,MyAccountSignatureActivity.this);

    }
}
