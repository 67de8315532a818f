/*
 * Shows a launch screen with the cached avatar and user name, then after about one second opens
 * either the login screen or the main screen and closes itself. onCreate fills the views through
 * init, which reads the cached user info JSON, and then posts a delayed message; the handler
 * answers that message by calling goHome. goHome picks the next screen from the stored login state
 * and its setInfo flag, and registers the push alias first when a user is logged in. Pressing back
 * removes the pending message, so no screen opens after the user has left.
 */
package com.zendenex.zendenex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

public class StartsActivity extends Activity {
    /**
     * Message code the handler matches to trigger goHome; only its identity matters, not its
     * value.
     */
    private static final int WHAT_DELAY = 17;
    /**
     * Delay in milliseconds, as sendEmptyMessageDelayed expects, so the splash stays for about one
     * second.
     */
    private static final int DELAY_TIME = 1000;
    /**
     * Created on the main thread, so handleMessage runs there and goHome can start activities from
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELAY:
                    goHome();
                    break;
            }
        }
    };
    private ImageView img_head;
    private TextView tv_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        //沉浸式状态栏
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getWindow().setBackgroundDrawableResource(R.drawable.start_bg);
        // Schedules goHome; without this message the splash never moves on.
        handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
    }

    @Override
    public void onBackPressed() {
        // Drops the pending delay so goHome does not start another screen after the user has
        // backed out.
        handler.removeMessages(WHAT_DELAY);
        super.onBackPressed();
    }

    private void init() {
        img_head = findViewById(R.id.img_head);
        tv_username = findViewById(R.id.tv_username);
        getSharedPreferenceUserInfo();
        String headimgurlStr = SharedPreferenceUtils.getUserHeadSp(this);
        // Only a non-empty URL is loaded; otherwise the image from the layout stays as it is.
        if (headimgurlStr != null && ! headimgurlStr.equals("")) {
            final RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.top_logo)
                    .transforms(new RoundedCorners(DensityUtil.dip2px(this, 4)));
            Glide.with(this).load(headimgurlStr).apply(options).into(img_head);

        }
    }

    private void getSharedPreferenceUserInfo() {
        //读取本地缓存的用户信息
        String data = SharedPreferenceUtils.getUserInfoSp(this);
        Gson gson = new Gson();
        UserInfoBean bean = gson.fromJson(data, UserInfoBean.class);
        // Each level is null-checked because Gson returns null for null or empty input, and
        // objects absent from the JSON stay null.
        if (bean != null && bean.getData() != null && bean.getData().getData() != null
                && bean.getData().getData().getUsername() != null) {
            // An empty stored name shows a fixed default label instead of blank text.
            tv_username.setText(bean.getData().getData().getUsername().equals("") ? "我的巧鹿" : bean.getData().getData().getUsername());
        }
    }

    private void goHome() {
        if (SharedPreferenceUtils.isLoginSp(this)) {
            // Reads the stored login record twice, once for setInfo and once for the alias, and
            // relies on it and its data being present whenever isLoginSp is true.
            String setInfo = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSetInfo();
            //极光推送别名
            String alia = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getJpushAlia().getAndroid();
            // Registers the push alias with no tags and no callback before leaving this screen.
            JPushInterface.setAliasAndTags(this, alia, null, null);

            // A setInfo of "1" sends the user to the login screen, while "0" or an empty or
            // missing value opens the main screen.
            if (setInfo != null && ! setInfo.equals("")) {
                if (setInfo.equals("1")) {
                    IntentUtils.goIntent(this, AllLoginActivity.class);


                } else if (setInfo.equals("0")) {
                    IntentUtils.goIntent(this, MainActivity.class);
                }
            } else {
                IntentUtils.goIntent(this, MainActivity.class);
            }

        } else {
            //未登录 ，则跳转到登陆页面
            IntentUtils.goIntent(this, AllLoginActivity.class);
        }
        // Finishing takes the splash off the back stack, so back from the next screen does not
        // return here.
        finish();
    }

}
