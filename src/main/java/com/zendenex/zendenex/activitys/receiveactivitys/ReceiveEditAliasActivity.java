/*
 * Lets the user edit the alias shown for another user and send it to the server. init fills the
 * field from the "alias" intent extra, then attaches an editor-action listener and a TextWatcher.
 * The watcher turns the right bar button blue when the trimmed text is non-empty and gray
 * otherwise, shows a "count/32" counter from EditUtils.getTrueLength, and reverts to previousText
 * when that length passes 32. The keyboard's GO action and the bar's right button both end in
 * getDataUpdate. onCreate must call init before requestFocus, because init is what assigns
 * et_alias.
 */
package com.zendenex.zendenex.activitys.receiveactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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

/*
    二、 设置别名
 */
public class ReceiveEditAliasActivity extends BaseActivity implements BarRightClickListener {
    /**
     * Right-hand bar button, found inside the myBar view, whose background and text color show
     * whether there is text to submit.
     */
    private TextView rightTitleTV;
    private EditText et_alias;

    private TextView tv_count;   //限制输入数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_edit_alias);
        //设置状态栏可以使用
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "", "完成", this);
        init();
        //自动弹出键盘
        et_alias.requestFocus();
        KeyBoardUtils.openKeybord(et_alias, this);
    }

    private void init() {
        Intent intent = getIntent();
        rightTitleTV = findViewById(R.id.myBar).findViewById(R.id.rightTitleTV);
        et_alias = findViewById(R.id.et_alias);
        tv_count = findViewById(R.id.tv_count);

        // The field is filled before the TextWatcher is attached at the end of init, so no watcher
        // callback runs and the button look and counter below are set by hand; a missing extra
        // leaves the field empty and skips that block.
        et_alias.setText(intent.getStringExtra("alias"));
        String str = et_alias.getText().toString().trim();
        if (str.length() > 0) {
            rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
            rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
            if (str.toString().trim().length() > 0) {
                rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
            }
            int count = EditUtils.getTrueLength(str.toString().trim());//得到输入的汉字个数
            tv_count.setText(count + "/" + 32);
            if (EditUtils.getTrueLength(str.toString().trim()) > 32) {
                ToastUtils.showLong("最多可以输入32个字符");
                // previousText still holds its initial empty value here, because only the watcher
                // writes it, so an incoming alias longer than 32 clears the field.
                et_alias.setText(previousText);
            }
        }


        // Submits only on the keyboard's GO action and only when the trimmed text is non-empty;
        // blank text shows a toast instead.
        et_alias.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //键盘上的完成键
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    Log.i("---", "编辑完成操作执行");
                    //判断editText中是否为空
                    if (et_alias.getText().toString().trim().length() > 0) {
                        //隐藏键盘
                        KeyBoardUtils.closeKeybord(et_alias, ReceiveEditAliasActivity.this);
                        //请求接口，提交修改后的备注
                        getDataUpdate();
                    } else {
                        ToastUtils.showLong("请先输入内容后再点击完成");
                    }
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });

        et_alias.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the trimmed text as it was before this edit so onTextChanged can roll back
                // to it when the new text is too long.
                previousText = et_alias.getText().toString().trim();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence; // 得到已输入的字符串
                    Selection.setSelection(spanText, charSequence.length()); // 设置光标位置为文字末尾
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().trim().length() > 0) {
                    rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                }

                // Example: if the previous text measured 32 and an edit makes it 33, the toast
                // appears and setText(previousText) restores the old text; that setText re-enters
                // this watcher with text back within the limit, so the rollback does not repeat.
                // Because previousText is trimmed, the restore also drops leading and trailing
                // spaces.
                int count = EditUtils.getTrueLength(charSequence.toString().trim());//得到输入的汉字个数
                tv_count.setText(count + "/" + 32);
                if (EditUtils.getTrueLength(charSequence.toString().trim()) > 32) {
                    ToastUtils.showLong("最多可以输入32个字符");
                    et_alias.setText(previousText);
                }

                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence; // 得到已输入的字符串
                    Selection.setSelection(spanText, charSequence.length()); // 设置光标位置为文字末尾
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    String previousText = "";

    private void getSharedPreferenceUserInfo() {
        String userInfoStr = SharedPreferenceUtils.getUserInfoSp(this);
        Gson gson = new Gson();
        UserInfoBean userInfoBean = gson.fromJson(userInfoStr, UserInfoBean.class);
        if (userInfoBean != null) {
            et_alias.setText(userInfoBean.getData().getData().getQl_code());
        }
    }

    /**
     * Reads "userId" from the launching intent and sends it with the trimmed alias through
     * HttpNet; an empty or missing id shows a toast and sends nothing.
     */
    private void getDataUpdate() {
        Intent intent = getIntent();
        String userIdStr = intent.getStringExtra("userId");
        String newAliasStr = et_alias.getText().toString().trim();
        if (userIdStr != null && !userIdStr.equals("")) {
            //点击完成之后，进行接口请求，然后进行关闭
            HttpNet.receive_user_friend_edit_net(this, userIdStr, newAliasStr, new NetListener() {
                @Override
                public void getRetCodeString(String retCode, String retMessage) {
                    // Only a "200" code closes the screen; any other reply leaves the user on it
                    // with the text intact.
                    if (retCode.equals("200")) {
                        finish();
                    }
                }
            });
        } else {
            ToastUtils.showLong("id为空");
        }
    }

    /**
     * Unlike the GO-key path, this submits without checking for blank text, so an empty alias is
     * sent whenever userId is present.
     */
    @Override
    public void onBarRightClick() {
        String str = et_alias.getText().toString().trim();
        //隐藏键盘
        KeyBoardUtils.closeKeybord(et_alias, this);
        getDataUpdate();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, since onCreate opened
        // it automatically.
        KeyBoardUtils.closeKeybord(et_alias, this);
    }
}
