/*
 * Takes a phone number and asks the server to send a verification code to it, then passes the
 * number on to BindLoginCodeInputActivity. init wires the code button, and a text watcher on the
 * inner infoET field then turns that button on or off and swaps its background. A tap runs
 * verification, which checks the length before getData sends the request. Only a "200" reply moves
 * to the next page.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.ClearEditText;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 请输入手机号
 *
 */
public class BindLoginCodeActivity extends BaseActivity implements View.OnClickListener{
    //控件
    private ClearEditText et_username;
    private TextView tv_getcode;


    private IWXAPI WXapi;

    /**
     * 虚函数
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_login_code);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(BindLoginCodeActivity.this,true,"","",null);//页面标题
        init();
    }

    private void init(){

        et_username = findViewById(R.id.et_username);
        et_username.setEditTextHint(getString(R.string.input_phone_text));
        tv_getcode = findViewById(R.id.tv_getcode);

        // The button can be clicked as soon as the page opens, before any typing. The watcher
        // below takes over only once the text first changes.
        tv_getcode.setOnClickListener(this);

         // The watcher goes on the EditText found by id inside the ClearEditText, so it sees every
         // change made in that field.
         final EditText editText = et_username.findViewById(R.id.infoET);

        //监听输入内容的改变
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so input of only spaces counts as empty. Empty input
                // removes the listener and sets the grey background.
                String textStr = s.toString().trim();
                if(textStr.length()>0){
                    tv_getcode.setOnClickListener(BindLoginCodeActivity.this);
                    tv_getcode.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue);
                }else {
                    tv_getcode.setOnClickListener(null);
                    tv_getcode.setBackgroundResource(R.drawable.bg_solid_all_black_dcdee2_8dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * 验证
     */
    private void verification(){
        // Only the length is checked. "13800138000" has 11 characters, so it passes and goes to
        // getData, while 10 or 12 characters only show the toast.
        if(et_username.getEtText().length()!=11){//判断输入的电话号码是否正确
            ToastUtils.showLong("请输入正确的手机号");
        }else {
            getData();
        }
    }
    /**
     * 获取验证码
     */
    private void getData() {
        HttpNet.send_sms_net(this, et_username.getEtText(), new NetListener() {
            @Override
            public void getRetCodeString(String msg, String retString) {
                // Any other reply does nothing in this callback. The number is passed on under the
                // "mobile" extra, which BindLoginCodeInputActivity reads in its init.
                if(msg.equals("200")){
                    Intent intent = new Intent(BindLoginCodeActivity.this,BindLoginCodeInputActivity.class);
                    intent.putExtra("mobile",et_username.getEtText());
                    startActivity(intent);
                }
            }
        });
    }




    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.tv_getcode:
                verification();
                break;
        }
    }


}
