/*
 * Edits the user's sex and region. On creation the views are filled in three steps: first from the
 * intent extras, then from the "tv_address" extra (which also sends an address update), and last
 * from the cached user JSON, so cached values win where present. Choosing a sex updates the label
 * at once and sends the new value to the server, rolling back if the reply is not "200". A new
 * intent delivered to the running activity is parsed the same way, as a region to save.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.customs.BottomPopWinSex;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.StringUtils;

/**
 * 我的 移动页面
 */
public class MyAccountMoveActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout layout_sex, layout_address;
    private TextView tv_sex, tv_address;

    private BottomPopWinSex bottomPopWinSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_move);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        setTitleTV(this, true, "", "", null);

        init();
        // Order matters: each later step may overwrite the tv_sex or tv_address text set by an
        // earlier one.
        getIntents();

        getIntentInfo();


        getSharedPreferenceUserInfo();


    }

    private void init() {
        layout_sex = (LinearLayout) findViewById(R.id.layout_sex);
        layout_address = (LinearLayout) findViewById(R.id.layout_address);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_address = (TextView) findViewById(R.id.tv_address);
        layout_sex.setOnClickListener(this);
        layout_address.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() in getIntentInfo return this new intent instead of the one
        // the activity was created with.
        setIntent(intent);
        getIntentInfo();
    }

    /**
     * Address parts sent by getDataAddressUpdate. They keep their old values when a new address
     * has fewer parts.
     */
    private String countryStr = "";
    private String provinceStr = "";
    private String cityStr = "";


    private void getIntentInfo() {
        String localAddress = getIntent().getStringExtra("tv_address");

        if (!StringUtils.isEmpty(localAddress)) {
            tv_address.setText(localAddress);
            // Splits on "-". For example "A-B-C" gives country A, province B and city C, while
            // "A-B" sets only country and province and leaves cityStr as it was. Parts beyond the
            // third are ignored.
            String[] str = localAddress.split("-");
            for (int i = 0; i < str.length; i++) {
                if (i == 0) {
                    countryStr = str[i];
                }
                if (i == 1) {
                    provinceStr = str[i];
                }
                if (i == 2) {
                    cityStr = str[i];
                }
                System.out.println("返回的地址拆分=" + str[i]);
            }

            // Sent only when the extra is non-empty. The reply is not checked, so tv_address keeps
            // the new text whatever the server returns.
            getDataAddressUpdate();
        }
    }

    private void getIntents() {
        Intent intent = getIntent();
        String sex = intent.getStringExtra("sex");
        String address = intent.getStringExtra("address");

        tv_sex.setText(sex);
        tv_address.setText(address);
    }

    /**
     * 获取本地账号信息
     */
    private void getSharedPreferenceUserInfo() {
        String userInfoSp = SharedPreferenceUtils.getUserInfoSp(this);
        UserInfoBean userInfoBean = new Gson().fromJson(userInfoSp, UserInfoBean.class);
        if (userInfoBean != null) {
            // 1 男 2 女
            if (userInfoBean.getData().getData().getSex().equals("2")) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("男");
            }
            // The address is shown as province-city only when both parts are non-empty; otherwise
            // the text from the intent stays.
            if (!StringUtils.isEmpty(userInfoBean.getData().getData().getProvince()) && !StringUtils.isEmpty(userInfoBean.getData().getData().getCity())) {
                tv_address.setText(userInfoBean.getData().getData().getProvince() + "-" + userInfoBean.getData().getData().getCity());
            }
        }
    }

    /**
     * Sex code sent to the server: 1 for 男, 2 for 女. It starts at 1 and changes only through the
     * selection popup.
     */
    private int sexInt = 1;

    /**
     * Label and code from before the last selection. getDataUpdate restores them when the server
     * rejects the change.
     */
    private CharSequence lastSexText;
    private int lastSexInt = 1;

    /**
     * 选择性别
     */
    private void showSelectSex() {
        bottomPopWinSex = new BottomPopWinSex(MyAccountMoveActivity.this, new BottomPotSelectLinstener() {
            @Override
            public void getSelectStr(String str) {
                lastSexText = tv_sex.getText();
                lastSexInt = sexInt;
                // A string other than "t1" or "t2" leaves the label and code unchanged, but the
                // current code is still sent.
                if (str.equals("t1")) {
                    tv_sex.setText("男");
                    sexInt = 1;
                }
                if (str.equals("t2")) {
                    tv_sex.setText("女");
                    sexInt = 2;
                }
                getDataUpdate();
            }
        });
    }


    /**
     * 更新性别
     */
    private void getDataUpdate() {
        // The second argument carries the sex code as a string; for example, 2 becomes "2".
        HttpNet.user_edit_net(this, null, "" + sexInt, null, null, null, null, null, null, null, null, null, null, null, null, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                if (code.equals("200")) {

                } else {
                    // Rollback example: the label shows 男 (1) and the user picks t2, giving 女 (2).
                    // A reply other than "200" restores 男 and 1.
                    tv_sex.setText(lastSexText);
                    sexInt = lastSexInt;
                }
            }
        });
    }

    /**
     * 更新Address
     */
    private void getDataAddressUpdate() {
        HttpNet.user_edit_net(this, null, null, null, null, null, null, null, null, provinceStr, cityStr, countryStr, null, null, null, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                if (code.equals("200")) {

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_sex:
                showSelectSex();
                break;
            case R.id.layout_address:
                // Opens region selection; a chosen region reaches this page as the "tv_address"
                // extra read in getIntentInfo.
                startActivity(new Intent(MyAccountMoveActivity.this, MyAccountSelectAddressActivity1.class));
                break;
        }
    }
}
