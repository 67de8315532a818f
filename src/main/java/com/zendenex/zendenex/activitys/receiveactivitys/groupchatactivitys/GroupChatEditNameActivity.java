/*
 * Screen for renaming a group chat. It reads the group id and current name from the launching
 * intent, shows the name in an edit field with a count out of 64, and restyles the bar's right
 * button depending on whether the trimmed text is blank. Tapping that button sends the trimmed
 * name with the group id through a network save call, and the screen finishes only when the reply
 * code is "200". The soft keyboard opens during setup and is closed again on pause.
 */
package com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.EditUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

/**群聊编辑名称
 *
 */

public class GroupChatEditNameActivity extends BaseActivity  implements BarRightClickListener {

    private EditText et_name;
    private TextView rightTitleTV;
    private View view_line;
    private TextView tv_count;
    /**
     * Text written back into the field when the 64 limit is exceeded, which clears the field
     * rather than trimming it.
     */
    String emptyText="";
    String tid = "";
    String nameStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_edit_name);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(GroupChatEditNameActivity.this, true,"",
                "完成", this);
        init();
    }

    /**
     * 控件初始化
     */
    private void init() {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        nameStr = intent.getStringExtra("groupChatNameStr");

        View rightBar = findViewById(R.id.myBar);
        rightTitleTV = (TextView) rightBar.findViewById(R.id.rightTitleTV);
        view_line = findViewById(R.id.view_line);
        tv_count = (TextView) findViewById(R.id.tv_count);
        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setText(nameStr);
        et_name.requestFocus();
        // The counter uses EditUtils.getTrueLength rather than String.length(), and the same
        // measure is applied on every edit below.
        int length = EditUtils.getTrueLength(nameStr);
        tv_count.setText(""+length+"/64");
        KeyBoardUtils.openKeybord(et_name, GroupChatEditNameActivity.this);//打开输入框软键盘

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text gives the gray style, matching the check that
                // blocks saving in onBarRightClick.
                if (s.toString().trim().length()>0){
                        rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                        rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
                    }else{
                        rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                        rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                }
                int length = EditUtils.getTrueLength(s.toString().trim());
                tv_count.setText(""+length+"/64");
                // Going over 64 clears the whole input; setText fires this listener again with
                // empty text, which recomputes the counter and switches the button back to gray.
                if (length>64){
                    ToastUtils.showLong("最多可以输入64个字符");
                    et_name.setText(emptyText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void getDataUpdate(){
        // Only the trimmed name is supplied here; the two other string arguments are passed empty.
        HttpNet.receive_user_group_members_save_net(this,tid,"","",
                et_name.getText().toString().trim(), new NetListener() {
                    @Override
                    public void getRetCodeString(String code, String msg) {
                        // Any other code leaves the screen open with the edited text, and nothing
                        // is shown from this callback.
                        if (code.equals("200")){
                            finish();
                        }
                    }
                });
    }
    @Override
    public void onBarRightClick() {
        // Whitespace-only input never reaches the network call.
        if (et_name.getText().toString().trim().length()>0) {
            getDataUpdate();
        }
        else {
            ToastUtils.showLong("请先输入内容后再点击完成");
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause keeps the keyboard from staying up after the screen finishes or the
        // user leaves it.
        KeyBoardUtils.closeKeybord(et_name, GroupChatEditNameActivity.this);//关闭输入框软键盘
    }
}
