package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView leftBreakImg;
    private ImageView img_head, img_head2;
    private TextView tv_name;
    private ImageView img_code;
    private String headimgurlStr;
    private String usernameStr;
    private String ql_codeStr;
    private String accidStr;//用户id 二维码内容（访问地址）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "", "", null);
        // init must come first so that getData finds the views. The extras fill the fields first,
        // and getSharedPreferenceUserInfo then replaces them with the cached user info if any.
        init();
        getIntents();
        getSharedPreferenceUserInfo();
        getData();
    }

    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_head = findViewById(R.id.img_head);
        img_head2 = findViewById(R.id.img_head2);
        tv_name = findViewById(R.id.tv_name);
        img_code = findViewById(R.id.img_code);
        leftBreakImg.setOnClickListener(this);
    }
    private void getIntents() {
        Intent intent = getIntent();
        headimgurlStr = intent.getStringExtra("headimgurl");
        usernameStr = intent.getStringExtra("username");
        ql_codeStr = intent.getStringExtra("ql_code");
        // When nothing is stored the value stays null and gets no prefix.
        accidStr = SharedPreferenceUtils.get_wyyx_Login_accid_Sp(this);
        if (accidStr != null) {
            accidStr = "accid://" + accidStr;
        }
    }
    private void getSharedPreferenceUserInfo() {
        //读取本地缓存的用户信息
        String data = SharedPreferenceUtils.getUserInfoSp(this);
        Gson gson = new Gson();
        UserInfoBean loginInfo = gson.fromJson(data, UserInfoBean.class);
        // With no cached user data, the fields keep the values from the extras, which are null
        // when the screen was opened without them.
        if (loginInfo != null && loginInfo.getData() != null) {
            // Once cached data exists, its values replace the extras even when they are null or
            // empty.
            headimgurlStr = loginInfo.getData().getData().getHeadimgurl();
            usernameStr = loginInfo.getData().getData().getUsername();
            ql_codeStr = loginInfo.getData().getData().getQl_code();
        }
        // Reads the accid again, which recomputes the same value and prefix that getIntents set.
        accidStr = SharedPreferenceUtils.get_wyyx_Login_accid_Sp(this);
        if (accidStr != null) {
            accidStr = "accid://" + accidStr;
        }
    }
    private void getData() {
        // The larger avatar gets 8 dp corners and the smaller one 4 dp; both show head_bg until
        // the image has loaded.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(this, 8)));
        Glide.with(this).load(headimgurlStr).apply(options).into(img_head);


        final RequestOptions options1 = new RequestOptions()
                .placeholder(R.drawable.head_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(this, 4)));
        Glide.with(this).load(headimgurlStr).apply(options1).into(img_head2);

        tv_name.setText(usernameStr);

        //生成二维码
        Bitmap bitmap = CodeUtils.createImage(accidStr, DensityUtil.dip2px(this, 180), DensityUtil.dip2px(this, 180), null);
        img_code.setImageBitmap(bitmap);
    }
    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
