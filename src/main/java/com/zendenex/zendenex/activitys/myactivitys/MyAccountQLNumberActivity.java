/*
 * Editing screen for the account's 找人号. onCreate fills the field from the cached user info JSON.
 * The title bar's right button sends the trimmed value through user_edit_net and closes the screen
 * only when the reply code is "200".
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

/**
 * 找人号 编辑：显示缓存里的找人号，点 "完成" 保存（ql_code），成功后关闭，账号信息页 onResume 时重新拉取。
 */
public class MyAccountQLNumberActivity extends BaseActivity implements BarRightClickListener {

    private EditText et_ql_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_q_l_number);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "找人号", "完成", this);

        et_ql_number = findViewById(R.id.et_ql_number);
        UserInfoBean userInfoBean = new Gson().fromJson(SharedPreferenceUtils.getUserInfoSp(this), UserInfoBean.class);
        if (userInfoBean != null && userInfoBean.getData() != null) {
            // Without parsed cached data, the field keeps its layout content.
            et_ql_number.setText(userInfoBean.getData().getData().getQl_code());
        }
    }

    private void getDataUpdate() {
        // 找人号放在 user_edit_net 的第四个参数（ql_code）
        HttpNet.user_edit_net(this, null, null, null, et_ql_number.getText().toString().trim(), null, null, null, null, null, null, null, null, null, null, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // Any other code keeps the screen open so the entry can be changed and sent again.
                if (code.equals("200")) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBarRightClick() {
        // A value that is empty after trimming is never sent; a toast asks for input instead.
        if (et_ql_number.getText().toString().trim().length() > 0) {
            KeyBoardUtils.closeKeybord(et_ql_number, this);
            getDataUpdate();
        } else {
            ToastUtils.showLong("请先输入找人号");
        }
    }
}
