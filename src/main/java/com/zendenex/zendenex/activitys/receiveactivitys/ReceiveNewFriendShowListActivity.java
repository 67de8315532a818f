/*
 * Shows the profile of the user behind a friend-request entry and lets the viewer accept or refuse
 * the request. init fills the avatar, name, number and region from the "dataBean" extra. On every
 * resume, getCardInfo may fetch card details and overwrite those views when the "isShowCardInfo"
 * extra is true. Accept and refuse both call HttpNet.receive_user_add_net with the "faccid" extra,
 * differ only in the value they pass, and on a "200" reply close this screen and open
 * ReceiveContactsActivity. A "showType" of "4" hides the accept/refuse row and the more icon.
 */
package com.zendenex.zendenex.activitys.receiveactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserCardInfoBean;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserNewFiendListBean;
import com.zendenex.zendenex.customs.dones.PopWinImageShow;
import com.zendenex.zendenex.customs.receive.PopWinReceiveLook;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;

public class ReceiveNewFriendShowListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView leftBreakImg1;
    private ImageView img_move;
    private ImageView img_head;
    private TextView tv_name;
    private TextView tv_ql_number;
    private TextView tv_signature;
    private TextView tv_address;
    private TextView tv_source;
    private TextView tv_go;
    private TextView tv_refused;

    private LinearLayout layout_type1;

    /**
     * Id of the requesting user, sent with accept and refuse; it becomes null if the "faccid"
     * extra is absent, because getStringExtra overwrites the empty default.
     */
    private String faccidStr = "";
    private ReceiveUserNewFiendListBean.DataBean dataBean = null;
    private String showType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_new_friend_show_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, each return to the screen repeats the request and
        // redraws the views from the response.
        getCardInfo();
    }

    private void init() {
        Intent intent = getIntent();
        faccidStr = intent.getStringExtra("faccid");
        dataBean = (ReceiveUserNewFiendListBean.DataBean) intent.getSerializableExtra("dataBean");
        showType = intent.getStringExtra("showType");
        img_head = findViewById(R.id.img_head);
        tv_name = findViewById(R.id.tv_name);
        tv_ql_number = findViewById(R.id.tv_ql_number);
        tv_signature = findViewById(R.id.tv_signature);
        tv_address = findViewById(R.id.tv_address);
        tv_source = findViewById(R.id.tv_source);
        tv_go = findViewById(R.id.tv_go);
        tv_refused = findViewById(R.id.tv_refused);

        leftBreakImg1 = findViewById(R.id.leftBreakImg1);
        img_move = findViewById(R.id.img_move);

        layout_type1 = findViewById(R.id.layout_type1);

        img_head.setOnClickListener(this);
        tv_go.setOnClickListener(this);
        tv_refused.setOnClickListener(this);
        leftBreakImg1.setOnClickListener(this);
        img_move.setOnClickListener(this);

        if (dataBean != null) {
            // Avatar corners are rounded by 4 dp, converted to pixels for the screen density.
            RequestOptions options = new RequestOptions()
                    .transforms(new RoundedCorners(DensityUtil.dip2px(ReceiveNewFriendShowListActivity.this, 4)));
            Glide.with(this).load(dataBean.getHeadimgurl()).apply(options).into(img_head);
            tv_name.setText(dataBean.getNickname());
            // Checks for both a real null and the literal text "null"; either one leaves only the
            // label.
            if (dataBean.getQl_code() != null && !dataBean.getQl_code().equals("null")) {
                tv_ql_number.setText("巧鹿号：" + dataBean.getQl_code());
            } else {
                tv_ql_number.setText("巧鹿号：");
            }
            tv_address.setText("地区：" + dataBean.getProvince() + " " + dataBean.getCity());
        }

        // Only the value "4" changes anything; null or any other value keeps the buttons and the
        // more icon visible.
        if (showType != null && showType.equals("4")) {
            layout_type1.setVisibility(View.GONE);
            img_move.setVisibility(View.INVISIBLE);
        } else {
            layout_type1.setVisibility(View.VISIBLE);
            img_move.setVisibility(View.VISIBLE);
        }

    }

    private void getData() {

    }

    private void getDataAdd() {
        // Sends "3" here, while getDataRefused is the same except that it sends "4".
        HttpNet.receive_user_add_net(this, faccidStr, "3", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMessage) {
                if (retCode.equals("200")) {
                    // finish() does not return early, so the contacts screen is still started
                    // after this one is marked to close.
                    finish();
                    IntentUtils.goIntent(ReceiveNewFriendShowListActivity.this, ReceiveContactsActivity.class);
                }
            }
        });
    }

    private void getDataRefused() {
        HttpNet.receive_user_add_net(this, faccidStr, "4", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMessage) {
                if (retCode.equals("200")) {
                    finish();
                    IntentUtils.goIntent(ReceiveNewFriendShowListActivity.this, ReceiveContactsActivity.class);
                }
            }
        });
    }

    private void showReceiveLookPop() {
        // receiveUserCardInfoBean is passed as it is, so the popup gets null when card info has
        // not loaded or isShowCardInfo was false.
        PopWinReceiveLook popWinReceiveLook = new PopWinReceiveLook(this, faccidStr, dataBean, receiveUserCardInfoBean);
        popWinReceiveLook.setOutSideDismiss(true);
        popWinReceiveLook.setPopupGravity(Gravity.BOTTOM);
        popWinReceiveLook.showPopupWindow();
    }

    /**
     * Last card-info response, set only by a successful getCardInfo and read by the more popup and
     * the avatar tap.
     */
    ReceiveUserCardInfoBean receiveUserCardInfoBean = null;
    /**
     * Card id from that response as text, so an id of 5 becomes "5".
     */
    String idS = "";

    private void getCardInfo() {
        Intent intent = getIntent();
        String userIdStr = intent.getStringExtra("userId");
        String accountStr = intent.getStringExtra("account");
        // Null extras become empty strings; the else branches only re-read the same value.
        if (userIdStr == null) userIdStr = "";
        else userIdStr = intent.getStringExtra("userId");
        if (accountStr == null) accountStr = "";
        else accountStr = intent.getStringExtra("account");

        // Defaults to false, so without the extra no request is made and the views keep the intent
        // data.
        boolean isShowCardInfo = intent.getBooleanExtra("isShowCardInfo", false);
        if (isShowCardInfo) {
            HttpNet.receive_user_card_info_net(this, accountStr, userIdStr, new NetListener() {
                @Override
                public void getRetCodeString(String retCode, String retMessage) {
                    if (retCode.equals("200")) {
                        Gson gson = new Gson();
                        receiveUserCardInfoBean = gson.fromJson(retMessage, ReceiveUserCardInfoBean.class);
                        if (receiveUserCardInfoBean != null) {
                            idS = receiveUserCardInfoBean.getData().getId() + "";
                            RequestOptions options = new RequestOptions()
                                    .transforms(new RoundedCorners(DensityUtil.dip2px(ReceiveNewFriendShowListActivity.this, 4)));
                            Glide.with(ReceiveNewFriendShowListActivity.this).load(receiveUserCardInfoBean.getData().getHeadimgurl()).apply(options).into(img_head);
                            // A non-empty remark is shown in place of the nickname.
                            if (receiveUserCardInfoBean.getData().getRemark() != null && !receiveUserCardInfoBean.getData().getRemark().equals("")) {
                                tv_name.setText(receiveUserCardInfoBean.getData().getRemark());
                            } else {
                                tv_name.setText(receiveUserCardInfoBean.getData().getNickname());
                            }

                            tv_ql_number.setText("巧鹿号：" + receiveUserCardInfoBean.getData().getQl_code());
                            tv_address.setText("地区：" + receiveUserCardInfoBean.getData().getProvince() + " " + receiveUserCardInfoBean.getData().getCity());
                            tv_signature.setText("" + receiveUserCardInfoBean.getData().getDesc());
                        }
                    }
                }
            });
        }
    }

    /**
     * Tapping outside this popup does not dismiss it.
     */
    private void showImageShowPop(String url) {
        PopWinImageShow popWinImageShow = new PopWinImageShow(ReceiveNewFriendShowListActivity.this, url, null);
        popWinImageShow.setOutSideDismiss(false);
        popWinImageShow.setPopupGravity(Gravity.BOTTOM);
        popWinImageShow.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        // Dispatches taps by view id; the back icon only closes the screen and sends nothing.
        switch (view.getId()) {
            case R.id.tv_refused:
                getDataRefused();
                break;
            case R.id.tv_go:
                getDataAdd();
                break;
            case R.id.leftBreakImg1:
                finish();
                break;
            case R.id.img_move:
                showReceiveLookPop();
                break;
            case R.id.img_head:
                // 名片信息未加载时不显示大图
                if (receiveUserCardInfoBean != null && receiveUserCardInfoBean.getData() != null) {
                    showImageShowPop(receiveUserCardInfoBean.getData().getHeadimgurl());
                }
                break;
        }
    }


}
