/*
 * Shows one subscribed service and lets the user pick a product option to renew it and pay. The
 * service id comes from the "serviceid" intent extra and is sent with both requests. getData runs
 * in onCreate and again in onResume, so a first launch fires two requests. Each response resets
 * the selection to -1, hides the price and disables the pay button. The adapter reports a chosen
 * index through PopSelectListener, and a non-negative index enables the button. A click on the
 * button calls getDataCreate, which creates a renewal trade for the chosen product, then
 * showPayPop opens a bottom payment popup with the returned pay id.
 */
package com.zendenex.zendenex.activitys.myactivitys.subscriptions;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.MySubscriptionListInfoAdapter;
import com.zendenex.zendenex.beans.mybeans.subscriptionBeans.MySubscriptionInfoBean;
import com.zendenex.zendenex.beans.mybeans.subscriptionBeans.SubscriptionPayBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.tools.PopWinPay;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class MySubscriptionInfoActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRvMain;
    private LinearLayout price_layout;
    private ColorFontTextView tv_showPrice;
    private ImageView img_head;
    private TextView tv_name;
    private TextView tv_info;
    private TextView tv_info2;
    private TextView tv_pay;
    /**
     * Index into mProductList of the chosen product, where -1 means none; the pay click listener
     * is attached only while it is 0 or more.
     */
    private int mSelectInt=-1;
    /**
     * Replaced by each response, so indexes from an earlier adapter are not valid against it.
     */
    private List<MySubscriptionInfoBean.DataBean.ServiceSourceBean.ProductItemModelBean> mProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription_info);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(this, true, "我的订阅", "", null);
        init();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume, for example after returning from payment, refreshes the end time
        // and clears any selection.
        getData();
    }

    private void init(){
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);
        price_layout = (LinearLayout) findViewById(R.id.price_layout);
        tv_showPrice =(ColorFontTextView)  findViewById(R.id.tv_showPrice);

        img_head = (ImageView)  findViewById(R.id.img_head);
        tv_name = (TextView)  findViewById(R.id.tv_name);
        tv_info = (TextView)  findViewById(R.id.tv_info);
        tv_info2 = (TextView)  findViewById(R.id.tv_info2);

        LinearLayoutManager mgr=new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMain.setLayoutManager(mgr);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        // Pay stays disabled until a product is selected.
        tv_pay.setOnClickListener(null);
    }


    //负责获取网络数据
    private void getData(){
        HttpNet.user_service_info_net(this,getIntent().getStringExtra("serviceid"), new NetListener() {
            @Override
            public void getRetCodeString(String code, String message) {
                if (code.equals("200")) {
                    MySubscriptionInfoBean bean = new Gson().fromJson(message, MySubscriptionInfoBean.class);
                    Glide.with(MySubscriptionInfoActivity.this).load(bean.getData().getService_source().getPicture_link()).into(img_head);
                    tv_name.setText(bean.getData().getService_source().getName());
                    tv_info.setText(bean.getData().getObject_source().getName());
                    tv_info2.setText(bean.getData().getEnd_time());
                    mProductList = bean.getData().getService_source().getProduct_item_model();
                    // The adapter is rebuilt below, so the old selection is cleared and the pay
                    // button goes back to its disabled look.
                    mSelectInt = -1;
                    price_layout.setVisibility(View.INVISIBLE);
                    tv_pay.setOnClickListener(null);
                    tv_pay.setBackgroundResource(R.drawable.bg_solid_all_black_dcdee2_4dp);
                    tv_pay.setTextColor(getResources().getColor(R.color.colorWhite));
                    mRvMain.setAdapter(new MySubscriptionListInfoAdapter(MySubscriptionInfoActivity.this, mProductList, new PopSelectListener() {
                        @Override
                        public void getSelectInfo(String info) {
                            // The selection arrives as text; Integer.valueOf throws
                            // NumberFormatException if it is not numeric.
                            int mI = Integer.valueOf(info);
                            mSelectInt = mI;
                            if (mI >= 0) {
                                // The price gets a ¥ prefix, so a price of "30" shows as "¥30",
                                // and showPayPop later passes that same text to the popup.
                                tv_showPrice.setText("¥" + mProductList.get(mI).getPrice());
                                price_layout.setVisibility(View.VISIBLE);
                                tv_pay.setOnClickListener(MySubscriptionInfoActivity.this);
                                tv_pay.setBackgroundResource(R.drawable.bg_gradual_solid_all_redyellow__4dp);
                                tv_pay.setTextColor(getResources().getColor(R.color.colorRed5c2303));
                            } else {
                                price_layout.setVisibility(View.INVISIBLE);
                                tv_pay.setOnClickListener(null);
                                tv_pay.setBackgroundResource(R.drawable.bg_solid_all_black_dcdee2_4dp);
                                tv_pay.setTextColor(getResources().getColor(R.color.colorWhite));
                            }
                        }
                    }));

                }
            }
        });
    }

    //负责获取网络数据
    private void getDataCreate(){
        // mSelectInt must be a valid index here; this holds because the only caller is onClick,
        // which is reachable only after a selection of 0 or more.
        HttpNet.user_trade_sell_add_renew_trade_net(this, getIntent().getStringExtra("serviceid"), mProductList.get(mSelectInt).getId(), new NetListener() {
            @Override
            public void getRetCodeString(String code, String message) {
                if (code.equals("200")) {
                    SubscriptionPayBean bean = new Gson().fromJson(message, SubscriptionPayBean.class);
                    showPayPop(bean.getData().getTrade_pay_id());
                }
            }
        });
    }

    private void showPayPop(String payid){
        // The price shown to the popup is the displayed text, including the ¥ prefix.
        PopWinPay mPopWinPay=new PopWinPay(MySubscriptionInfoActivity.this,5,payid,tv_showPrice.getText().toString());
        // Taps outside the popup do not close it, so the user has to finish or cancel inside it.
        mPopWinPay.setOutSideDismiss(false);
        mPopWinPay.setPopupGravity(Gravity.BOTTOM);
        mPopWinPay.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the click listener, and tv_pay is the only view it is registered
        // on.
        if (v.getId() == R.id.tv_pay) {
            getDataCreate();
        }

    }
}
