/*
 * Shows one company's registration details. onCreate binds the views, reads the "lsc" and "lid"
 * extras and then requests the data. The callback stores the parsed record in dataBean, and
 * setInfo fills every text field from it. The order matters: getData needs the extras, and setInfo
 * writes into views found in init. Once data is shown, a scroll listener fades the header in and
 * swaps its title for the company name. Taps copy the name, address or credit code, and the share
 * popup can capture the whole scroll view as one image for a long-image share screen.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.discoverbeans.TwoBusinessInfoBean;
import com.zendenex.zendenex.customs.MyScrollView;
import com.zendenex.zendenex.customs.tools.PopWinShares;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.BitmapUtils;
import com.zendenex.zendenex.utils.CopyAndPasteUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class TwoBusinessInfoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout layout_head,layout_0,layout_1;
    private ImageView leftBreakImg,img_share;
    private TextView tv_title,tv_name,tv_legal_name,tv_found_date,tv_capital,tv_real_capital,tv_abode
        ,tv_createCode,tv_taxpayer_no,tv_reg_no,tv_org_code,tv_iee_code,tv_cr_code,tv_status_name,tv_insurance_num
        ,tv_type,tv_op_time,tv_reg_auth,tv_appr_date,tv_scope,tv_bottom_ql;
    private MyScrollView scrollview;
    /**
     * Query keys taken from the starting intent; getIntentInfo replaces these empty defaults, with
     * null when an extra is missing.
     */
    private String lscStr = "";
    private String lidStr = "";
    /**
     * Parsed record; it stays null until a "200" response arrives, which is why the copy handlers
     * in onClick check it first.
     */
    TwoBusinessInfoBean.DataBean dataBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_business_info);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        // init must run before getData, because the response callback writes straight into the
        // views found there.
        init();
        getIntentInfo();
        getData();
    }

    private void init() {
        scrollview = findViewById(R.id.scrollview);
        layout_head = findViewById(R.id.layout_head);
        tv_title = findViewById(R.id.tv_title);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        tv_name = findViewById(R.id.tv_name);
        img_share = findViewById(R.id.img_share);
        tv_legal_name = findViewById(R.id.tv_legal_name);
        tv_found_date = findViewById(R.id.tv_found_date);
        tv_capital = findViewById(R.id.tv_capital);
        tv_real_capital = findViewById(R.id.tv_real_capital);
        tv_abode = findViewById(R.id.tv_abode);
        layout_0 = findViewById(R.id.layout_0);
        layout_1 = findViewById(R.id.layout_1);
        tv_createCode = findViewById(R.id.tv_createCode);
        tv_taxpayer_no = findViewById(R.id.tv_taxpayer_no);
        tv_reg_no = findViewById(R.id.tv_reg_no);
        tv_org_code = findViewById(R.id.tv_org_code);
        tv_iee_code = findViewById(R.id.tv_iee_code);
        tv_cr_code = findViewById(R.id.tv_cr_code);
        tv_status_name = findViewById(R.id.tv_status_name);
        tv_insurance_num = findViewById(R.id.tv_insurance_num);
        tv_type = findViewById(R.id.tv_type);
        tv_op_time = findViewById(R.id.tv_op_time);
        tv_reg_auth = findViewById(R.id.tv_reg_auth);
        tv_appr_date = findViewById(R.id.tv_appr_date);
        tv_scope = findViewById(R.id.tv_scope);
        tv_bottom_ql = findViewById(R.id.tv_bottom_ql);
        // Both the text views and their enclosing rows copy the same value, so either one works as
        // a tap target.
        layout_0.setOnClickListener(this);
        layout_1.setOnClickListener(this);
        leftBreakImg.setOnClickListener(this);
        img_share.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_abode.setOnClickListener(this);
        tv_createCode.setOnClickListener(this);
        tv_title.setOnClickListener(this);
    }

    private void getIntentInfo() {
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        lidStr = intent.getStringExtra("lid");
    }
    /**获取数据*/
    private void getData() {
        HttpNet.corp_base_info_net(this,lscStr,lidStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String info) {
                // Only a "200" code triggers parsing; any other code leaves dataBean null and the
                // fields empty.
                if(code.equals("200")){
                    TwoBusinessInfoBean bean = new Gson().fromJson(info,TwoBusinessInfoBean.class);
                    dataBean = bean.getData();
                    setInfo();
                }
            }
        });
    }

    private void setInfo() {
        tv_name.setText(dataBean.getName());
        tv_legal_name.setText(dataBean.getLegal_name());
        tv_found_date.setText(dataBean.getFound_date());
        tv_capital.setText(dataBean.getCapital());
        tv_real_capital.setText(dataBean.getReal_capital());
        tv_taxpayer_no.setText(dataBean.getTaxpayer_no());
        tv_reg_no.setText(dataBean.getReg_no());
        tv_org_code.setText(dataBean.getOrg_code());
        tv_iee_code.setText(dataBean.getIee_code());
        tv_cr_code.setText(dataBean.getCr_code());
        tv_status_name.setText(dataBean.getStatus_name());
        tv_insurance_num.setText(dataBean.getInsurance_num());
        tv_type.setText(dataBean.getType());
        tv_op_time.setText(dataBean.getOp_time());
        tv_reg_auth.setText(dataBean.getReg_auth());
        tv_appr_date.setText(dataBean.getAppr_date());
        tv_scope.setText(dataBean.getScope());
        String aS = dataBean.getAbode();
        tv_abode.setText(aS);
        String cS = dataBean.getCredit_code();
        tv_createCode.setText(cS);

        // The listener is attached only after dataBean is set, so the fully scrolled branch can
        // read the company name from it.
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Y is the header's own height, which is the distance over which the background
                // fades in.
                int Y =  layout_head.getHeight();
                if(scrollY<=0){
                    tv_title.setText("工商信息");
                    tv_title.setGravity(Gravity.CENTER);
                    layout_head.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                }else if(scrollY>0&&scrollY<=Y){
                    tv_title.setText("工商信息");
                    tv_title.setGravity(Gravity.CENTER);
                    float scale = (float) scrollY / Y;
                    float alpha = (255 * scale);
                    layout_head.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                }else{
                    tv_title.setText(dataBean.getName());
                    tv_title.setGravity(Gravity.LEFT|Gravity.CENTER);
                    layout_head.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                }

            }
        });
    }

    private void showSharePop() {

        // The popup reports the chosen option as "1" to "4"; the first three only show a toast,
        // while "4" builds a long image.
        PopWinShares mPopShares = new PopWinShares(this, lidStr,new IsSelectStringListener() {
            @Override
            public void getSelectStr(String str) {
                if(str.equals("1")){
                    ToastUtils.showLong("收到");
                }
                if(str.equals("2")){
                    ToastUtils.showLong("微信");
                }
                if(str.equals("3")){
                    ToastUtils.showLong("朋友圈");
                }
                if(str.equals("4")){
                    // The capture is taken while tv_bottom_ql is still visible, because onClick
                    // shows it before opening the popup, so the footer is part of the image. It is
                    // hidden right after, and the bitmap reaches the next screen through the
                    // shared CacheDatas field rather than the intent.
                    CacheDatas.mBitmap = BitmapUtils.getScrollViewBitmap(TwoBusinessInfoActivity.this,scrollview,0);
                    tv_bottom_ql.setVisibility(View.GONE);
                    Intent intent0 = new Intent(TwoBusinessInfoActivity.this, LongImgShareActivity.class);
                    startActivity(intent0);
                }
            }
        });
        //监听消失
        mPopShares.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hiding the footer again on dismiss covers the case where the popup closes
                // without option 4.
                tv_bottom_ql.setVisibility(View.GONE);
            }
        });
        mPopShares.setPopupGravity(Gravity.BOTTOM)//设置底部弹出
                .showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_share:
                // The footer is shown before the popup opens so that any capture taken from the
                // popup includes it.
                tv_bottom_ql.setVisibility(View.VISIBLE);
                showSharePop();
                break;
            case R.id.tv_createCode:
            case R.id.layout_1:
                // Guarded because a tap can arrive before the response has filled dataBean.
                if(dataBean != null) CopyAndPasteUtils.copy(TwoBusinessInfoActivity.this,dataBean.getCredit_code());
                break;
            case R.id.tv_abode:
            case R.id.layout_0:
                if(dataBean != null) CopyAndPasteUtils.copy(TwoBusinessInfoActivity.this,dataBean.getAbode());
                break;
            case R.id.tv_name:
                if(dataBean != null) CopyAndPasteUtils.copy(TwoBusinessInfoActivity.this,dataBean.getName());
                break;
            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
