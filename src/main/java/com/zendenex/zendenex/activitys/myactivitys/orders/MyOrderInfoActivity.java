/*
 * Shows the details of one order and lets the user pay, cancel, delete or re-address it. On create
 * and again on every resume, getData fetches the order named by the "id" extra and sets which
 * header image, price views and bottom bars show from its status (0, 1, 2, 3 or -1). While the
 * order can be cancelled it also starts a countdown to 24 hours after creation, with getSelectInfo
 * as the timer's callback. It picks the first unpaid instalment for the pay popup. Address
 * changes, cancel and delete each call the server and then reload the order, close the screen, or
 * post MessageEvent_order1 so other screens can refresh.
 */
package com.zendenex.zendenex.activitys.myactivitys.orders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddressListActivity;
import com.zendenex.zendenex.adapters.myadapters.MyOrderInfoItemAdapter;
import com.zendenex.zendenex.adapters.myadapters.MyOrderInfoListItemAdapter;
import com.zendenex.zendenex.adapters.myadapters.MyOrderInfoTopItemAdapter;
import com.zendenex.zendenex.beans.mybeans.AddressGoodsBean;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderInfoBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.BottomPopWinList;
import com.zendenex.zendenex.customs.BottomPopWinPay;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.MyCountDownTimer_Hour_Minute;
import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.customs.MyScrollView;
import com.zendenex.zendenex.customs.NoTouchRecyclerView;
import com.zendenex.zendenex.customs.tools.PopWinPay;
import com.zendenex.zendenex.eventutils.MessageEvent_order1;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderInfoActivity extends BaseActivity implements View.OnClickListener, PopSelectListener {
    private RecyclerView mRvMain;
    private ImageView img;
    private LinearLayout layout_top;
    private LinearLayout layout_bottom;
    private LinearLayout layout_bottom2;
    private LinearLayout layout_bottom3;
    private TextView tv_tilte;
    private MyScrollView scrollview;
    private TextView tv_cancel_order;
    private ImageView leftBreakImg;
    private TextView tv_delete;
    private TextView tv_update_address;
    private TextView tv_pay;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address1;
    private TextView tv_address2;
    private FrameLayout all_frameLayout;
    private ImageView img_top;
    private ImageView img_go;
    private TextView tv_top;
    private TextView tv_left_top;
    private TextView tv_pay_top;
    private ColorFontTextView tv_prce;
    private ColorFontTextView tv_price1;
    private ColorFontTextView tv_price2;
    private ColorFontTextView tv_price3;
    private TextView tv_date;
    private TextView tv_order_sn;
    private TextView tv_create_date;
    private LinearLayout layout_address;
    private BottomPopWinPay bottomPopWinPay;
    private TextView tv_again_pay;
    private TextView tv_t;
    private RecyclerView rv_main_item_top;
    private NoTouchRecyclerView rv_main_item;
    /**
     * Pay id of the first unpaid instalment found by getData, handed to PopWinPay; it keeps its
     * previous value when a load finds no unpaid entry.
     */
    private String payIdStr = "";
    /**
     * The single countdown for this screen; every path that replaces it cancels the old one first,
     * and onDestroy cancels it so it stops ticking after the screen is gone.
     */
    private MyCountDownTimer_Hour_Minute myCountDownTimer_hour_minute = null;
    /**
     * Order id from the "id" extra, sent by the cancel, delete, address-update and buy-again
     * requests.
     */
    private String id = "";
    /**
     * Text for tv_top, taken from the "statusName" extra; getData shows "去付款" when it is null, and
     * getSelectInfo replaces it with "已关闭" after a successful cancel.
     */
    private String statusName = "";
    /**
     * Rebuilt on each getData call with eight entries, "杭州0" to "杭州7", for mRvMain.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Address chosen on the address list screen; getDataUpdateAddress sends it, and it survives
     * between picks.
     */
    private String addressId = "";
    private BottomPopWin bottomPopWin;
    private BottomPopWinList bottomPopWinList;
    private TextView tv_tv2_bottom3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_info);
        SetBgUtils.setAndroidNativeLightStatusBarsss(MyOrderInfoActivity.this, false);
        // init must run first because getData writes into the views it looks up.
        init();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the order is requested on that first display
        // as well as after every return to this screen.
        getData();
    }

    private void init() {
        // Extras are read before any view work so that id and statusName are set before the first
        // request.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        statusName = intent.getStringExtra("statusName");

        mRvMain = findViewById(R.id.rv_main);
        img = findViewById(R.id.img);
        layout_top = findViewById(R.id.layout_top);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_bottom2 = findViewById(R.id.layout_bottom2);
        layout_bottom3 = findViewById(R.id.layout_bottom3);
        tv_tv2_bottom3 = findViewById(R.id.tv_tv2_bottom3);
        tv_tv2_bottom3.setOnClickListener(MyOrderInfoActivity.this);
        scrollview = findViewById(R.id.scrollview);
        tv_tilte = findViewById(R.id.tv_tilte);
        tv_cancel_order = findViewById(R.id.tv_cancel_order);
        tv_cancel_order.setOnClickListener(this);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        tv_update_address = findViewById(R.id.tv_update_address);
        tv_update_address.setOnClickListener(this);
        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address1 = findViewById(R.id.tv_address1);
        tv_address2 = findViewById(R.id.tv_address2);
        all_frameLayout = findViewById(R.id.all_frameLayout);
        img_top = findViewById(R.id.img_top);
        img_go = findViewById(R.id.img_go);
        tv_top = findViewById(R.id.tv_top);
        tv_left_top = findViewById(R.id.tv_left_top);
        tv_pay_top = findViewById(R.id.tv_pay_top);
        tv_pay_top.setOnClickListener(this);
        tv_prce = findViewById(R.id.tv_prce);
        tv_price1 = findViewById(R.id.tv_price1);
        tv_price2 = findViewById(R.id.tv_price2);
        tv_price3 = findViewById(R.id.tv_price3);
        tv_date = findViewById(R.id.tv_date);
        tv_order_sn = findViewById(R.id.tv_order_sn);
        tv_create_date = findViewById(R.id.tv_create_date);
        layout_address = findViewById(R.id.layout_address);
        tv_again_pay = findViewById(R.id.tv_again_pay);
        tv_again_pay.setOnClickListener(this);
        tv_t = findViewById(R.id.tv_t);
        rv_main_item_top = findViewById(R.id.rv_main_item_top);
        rv_main_item_top.setLayoutManager(new LinearLayoutManager(MyOrderInfoActivity.this));
        rv_main_item = findViewById(R.id.rv_main_item);
        rv_main_item.setLayoutManager(new LinearLayoutManager(MyOrderInfoActivity.this));

        // Fades the top bar from transparent to opaque white over the first layout_top height of
        // scrolling. For example, with a 200 px bar and scrollY 50, scale is 0.25 and alpha 63.75,
        // which becomes 63. Past the bar height it switches to the dark back icon, shows the title
        // and flips the status bar style.
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                int sy = scrollY;//滑动距离
                int height = layout_top.getHeight();//layout的高度

                //y改变的同时 改变颜色的透明度/255
                if (sy <= 0) {
                    layout_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_back_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(MyOrderInfoActivity.this, false);
                } else if (sy > 0 && sy <= height) {
                    float scale = (float) sy / height;
                    float alpha = (255 * scale);
                    layout_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_back_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(MyOrderInfoActivity.this, false);

                } else {
                    layout_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));
                    tv_tilte.setVisibility(View.VISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(MyOrderInfoActivity.this, true);
                }


            }
        });
    }

    private void getData() {
        // The two-column grid is rebuilt on every load, not once in init.
        GridLayoutManager layoutManagerM = new GridLayoutManager(MyOrderInfoActivity.this, 2, GridLayoutManager.VERTICAL, false);
        layoutManagerM.setOrientation(RecyclerView.VERTICAL);
        mRvMain.setLayoutManager(layoutManagerM);
        // Cleared first so that repeated loads, such as one per resume, do not pile up entries.
        mlist.clear();
        for (int i = 0; i < 8; i++) {
            String a = "杭州" + i;
            mlist.add(a);
        }

        // The dialog is dismissed in the callback whatever retCode comes back, so a failed load
        // does not leave it on screen.
        final MyDialog myDialog = new MyDialog(MyOrderInfoActivity.this);
        myDialog.show();
        HttpNet.user_trade_net(MyOrderInfoActivity.this, getIntent().getStringExtra("id"), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String str) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                // Any code but "200" leaves every view as the last successful load set it.
                if (retCode.equals("200")) {
                    // Cleared because the address loop below appends to this view rather than
                    // replacing its text.
                    tv_address2.setText("");
                    // A reload stops the countdown from an earlier load. It is started again below
                    // only while the order can still be cancelled.
                    if (myCountDownTimer_hour_minute != null) {
                        myCountDownTimer_hour_minute.cancel();
                    }
                    // The content frame appears only after the first successful load.
                    all_frameLayout.setVisibility(View.VISIBLE);
                    OrderInfoBean orderInfoBean = new Gson().fromJson(str, OrderInfoBean.class);


                    // Orders without a shipping address hide the whole address block.
                    if (orderInfoBean.getData().getData().getShipping_address() == null) {
                        layout_address.setVisibility(View.GONE);
                    } else {
                        layout_address.setVisibility(View.VISIBLE);
                    }

                    // Status 1 hides the address-change and cancel buttons. Nothing later in this
                    // method shows them again.
                    if (orderInfoBean.getData().getData().getStatus() == 1) {//状态为1时，不能改地址和取消订单
                        tv_update_address.setVisibility(View.GONE);
                        tv_cancel_order.setVisibility(View.GONE);
                    }


                    // For statuses 0 and 1 the deadline is create_time in seconds plus 86,400. For
                    // example, created at 1,000,000 and now 1,050,000, the deadline is 1,086,400
                    // and 36,400 s remain, so the timer gets 36,400,000 ms. A create_time that
                    // isn't a whole number makes Long.valueOf throw.
                    if (orderInfoBean.getData().getData().getStatus() == 0 || orderInfoBean.getData().getData().getStatus() == 1) {

                        String creat_time = orderInfoBean.getData().getData().getCreate_time();

                        long nowDateLong = System.currentTimeMillis() / 1000;//现在时间
                        String yesDate = creat_time;
                        long yesDateLong = Long.valueOf(yesDate);
                        long yesDatePlus1d = yesDateLong + 24 * 60 * 60;//截止时间
                        long millionSeconds = yesDatePlus1d - nowDateLong;//倒计时剩余秒数
                        // The countdown runs only when can_cancel is exactly the string "1";
                        // otherwise no timer runs after the cancel at the top of this callback.
                        if (orderInfoBean.getData().getData().getCan_cancel().equals("1")) {
                            if (myCountDownTimer_hour_minute != null) {
                                myCountDownTimer_hour_minute.cancel();
                            }
                            myCountDownTimer_hour_minute = new MyCountDownTimer_Hour_Minute(millionSeconds * 1000, 1000, tv_date, MyOrderInfoActivity.this::getSelectInfo);
                            if (myCountDownTimer_hour_minute != null) {
                                myCountDownTimer_hour_minute.start();
                            }
                        }

                        Glide.with(MyOrderInfoActivity.this)
                                .load(R.drawable.order_info_top1)
                                .into(img_top);
                        layout_bottom.setVisibility(View.VISIBLE);
                        tv_pay_top.setVisibility(View.VISIBLE);
                        tv_left_top.setVisibility(View.VISIBLE);
                        tv_prce.setVisibility(View.VISIBLE);

                    }
                    // Status 2 has no countdown and shows the second bottom bar.
                    if (orderInfoBean.getData().getData().getStatus() == 2) {
                        if (myCountDownTimer_hour_minute != null) {
                            myCountDownTimer_hour_minute.cancel();
                        }
                        Glide.with(MyOrderInfoActivity.this)
                                .load(R.drawable.order_info_top2)
                                .into(img_top);
                        layout_bottom2.setVisibility(View.VISIBLE);
                    }
                    if (orderInfoBean.getData().getData().getStatus() == 3) {
                        Glide.with(MyOrderInfoActivity.this)
                                .load(R.drawable.order_info_top3)
                                .into(img_top);
                        layout_bottom3.setVisibility(View.VISIBLE);
                    }
                    // Visibility isn't reset between loads, so the closed status (-1) has to hide
                    // the pay views itself. Otherwise a reload after a cancel from status 0 would
                    // still show them. It shows the third bottom bar but hides its after-sales
                    // button.
                    if (orderInfoBean.getData().getData().getStatus() == -1) {
                        Glide.with(MyOrderInfoActivity.this)
                                .load(R.drawable.order_info_top4)
                                .into(img_top);
                        layout_bottom.setVisibility(View.GONE);
                        tv_pay_top.setVisibility(View.GONE);
                        tv_left_top.setVisibility(View.GONE);
                        tv_prce.setVisibility(View.GONE);
                        layout_bottom3.setVisibility(View.VISIBLE);
                        tv_tv2_bottom3.setVisibility(View.GONE);
                    }

                    // Only status 0 shows the arrow and makes the address row open the address
                    // list; every other status removes the listener so a tap does nothing.
                    if (orderInfoBean.getData().getData().getStatus() == 0) {
                        img_go.setVisibility(View.VISIBLE);
                        layout_address.setOnClickListener(MyOrderInfoActivity.this);
                    } else {
                        img_go.setVisibility(View.GONE);
                        layout_address.setOnClickListener(null);
                    }

                    // The header text comes from the launching screen's extra, not from the order
                    // data.
                    if (statusName == null) {
                        tv_top.setText("去付款");
                    } else {
                        tv_top.setText(statusName);
                    }

                    // The total fee fills both tv_price1 and tv_price3; tv_price2 is always
                    // "¥0.00". Each view gets the same string through setText and setTextStyle.
                    tv_price1.setText("¥" + orderInfoBean.getData().getData().getTotal_fee());
                    tv_price1.setTextStyle("¥" + orderInfoBean.getData().getData().getTotal_fee(), "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_price2.setText("¥0.00");
                    tv_price2.setTextStyle("¥0.00", "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_price3.setText("¥" + orderInfoBean.getData().getData().getTotal_fee());
                    tv_price3.setTextStyle("¥" + orderInfoBean.getData().getData().getTotal_fee(), "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_order_sn.setText(orderInfoBean.getData().getData().getOrder_sn());
                    tv_create_date.setText(orderInfoBean.getData().getData().getHandle_create_time());
                    if (orderInfoBean.getData().getData().getShipping_address() != null) {
                        tv_name.setText(orderInfoBean.getData().getData().getShipping_address().getConsignee());
                        tv_phone.setText(orderInfoBean.getData().getData().getShipping_address().getConsignee_mobile());
                        // The complete address is split on commas. The last piece goes to
                        // tv_address1 and the rest are joined with no separator into tv_address2,
                        // so "A,B,C,D" shows "ABC" and "D". A string with no comma fills only
                        // tv_address1.
                        String complete = orderInfoBean.getData().getData().getShipping_address().getComplete();
                        String[] split = complete.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (i == split.length - 1) {
                                tv_address1.setText(split[i]);
                            } else {
                                tv_address2.setText(tv_address2.getText() + split[i]);
                            }
                        }
                    }

                    // Source name and icon appear for every status.
                    tv_t.setText(orderInfoBean.getData().getData().getSource_name());
                    Glide.with(MyOrderInfoActivity.this)
                            .load(orderInfoBean.getData().getData().getSource_icon())
                            .into(img);

                    // The instalment scan sits inside the product check, so an order with no
                    // products updates neither tv_prce nor payIdStr.
                    if (orderInfoBean.getData().getData().getTrade_product() != null && orderInfoBean.getData().getData().getTrade_product().size() > 0) {
                        rv_main_item_top.setAdapter(new MyOrderInfoTopItemAdapter(MyOrderInfoActivity.this, orderInfoBean.getData().getData().getTrade_product()));
                        if (orderInfoBean.getData().getData().getTrade_pay() != null && orderInfoBean.getData().getData().getTrade_pay().getData() != null) {
                            for (int i = 0; i < orderInfoBean.getData().getData().getTrade_pay().getData().size(); i++) {
                                // The first instalment with status 0 counts as the unpaid one; its
                                // id and amount drive the pay buttons and popup.
                                if (orderInfoBean.getData().getData().getTrade_pay().getData().get(i).getStatus() == 0) {
                                    payIdStr = orderInfoBean.getData().getData().getTrade_pay().getData().get(i).getPay_id();
                                    tv_prce.setText("¥" + orderInfoBean.getData().getData().getTrade_pay().getData().get(i).getPay_amount());
                                    tv_prce.setTextStyle("¥" + orderInfoBean.getData().getData().getTrade_pay().getData().get(i).getPay_amount(), "¥||.00", "10|17|10").setTextStyle("bold|bold|bold");
                                    // Only the first three instalments get a label, and only the
                                    // first one sets tv_left_top. The loop stops at the first
                                    // unpaid entry.
                                    if (i == 0) {
                                        tv_pay.setText("去付第一笔");
                                        tv_left_top.setText("第一笔需付款：");
                                        break;
                                    } else if (i == 1) {
                                        tv_pay.setText("去付第二笔");
                                        break;
                                    } else if (i == 2) {
                                        tv_pay.setText("去付第三笔");
                                        break;
                                    }
                                    // From the fourth instalment on, price and payIdStr are still
                                    // set but tv_pay keeps whatever text it had before.
                                    break;
                                }
                            }
                        }
                    }

                    if (orderInfoBean.getData().getData().getTrade_pay() != null) {
                        if (orderInfoBean.getData().getData().getTrade_pay().getData() != null) {
                            // The full instalment list is shown, paid and unpaid alike.
                            rv_main_item.setAdapter(new MyOrderInfoItemAdapter(MyOrderInfoActivity.this, orderInfoBean.getData().getData().getTrade_pay().getData()));
                        }
                    }


                }

            }
        });
        // This adapter is set right away from the local list and doesn't wait for the network
        // reply.
        mRvMain.setAdapter(new MyOrderInfoListItemAdapter(MyOrderInfoActivity.this, mlist));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address list, matched by REQUEST_NUMBER, is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NUMBER) {
                // A full address object comes back as a serializable extra when the user picks an
                // address.
                AddressGoodsBean.DataBean addressInfo = (AddressGoodsBean.DataBean) data.getSerializableExtra("addressInfo");
                if (addressInfo != null) {
                    // The numeric id becomes a string because the update request takes addressId
                    // as text.
                    addressId = addressInfo.getId() + "";
                    // Unlike getData, tv_address1 shows the detail field here, while tv_address2
                    // gets every comma piece but the last. For example, "A,B,C,D" sets it to
                    // "ABC".
                    tv_address1.setText(addressInfo.getDetail());
                    tv_name.setText(addressInfo.getConsignee());
                    tv_phone.setText(addressInfo.getConsignee_mobile());
                    String complete = addressInfo.getComplete();
                    String[] split = complete.split(",");

                    tv_address2.setText("");
                    for (int i = 0; i < split.length - 1; i++) {
                        tv_address2.setText(tv_address2.getText() + split[i]);
                    }

                } else if (data.getStringExtra("addressId") != null) {
                    // 在地址列表里编辑后返回的只有 "addressId"
                    addressId = data.getStringExtra("addressId");
                }

                // This runs even when neither addressInfo nor addressId came back, in which case the
                // previous addressId is sent.
                getDataUpdateAddress();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The address row and the update button open the same list with addressType 2 and wait
            // for a result; the row is clickable only while the status is 0.
            case R.id.layout_address://修改地址
            case R.id.tv_update_address:
                Intent intent1 = new Intent(MyOrderInfoActivity.this, MyAccountAddressListActivity.class);
                intent1.putExtra("addressType", 2);
                startActivityForResult(intent1, REQUEST_NUMBER);
                break;
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_again_pay:
                getDataAgainPay();
                break;
            case R.id.tv_cancel_order:
                // The cancel popup gets the order id. When it reports "t1", this screen only posts
                // MessageEvent_order1 and does not reload itself.
                bottomPopWinList = new BottomPopWinList(MyOrderInfoActivity.this, getIntent().getStringExtra("id"), new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String info) {
                        if (info.equals("t1")) {
                            EventBus.getDefault().post(new MessageEvent_order1(""));

                        }
                    }
                });


                break;
            case R.id.tv_delete:
                // The delete popup deletes only when it reports "t1", the confirming choice.
                bottomPopWin = new BottomPopWin(MyOrderInfoActivity.this, new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String info) {
                        if (info.equals("t1")) {
                            getDataDelete();
                        }
                    }
                });
                // The title and the first option's text are set after construction.
                bottomPopWin.setTitleText("确认删除此订单？删除后无法恢复哦~");
                bottomPopWin.setTextView1Text("删除订单");
                break;
            // Both pay buttons open the same popup, which uses payIdStr and the displayed amount.
            case R.id.tv_pay:
                showPayPop();
                break;
            case R.id.tv_pay_top:
                showPayPop();
                break;
            case R.id.tv_tv2_bottom3:
                // After-sales only shows a toast.
                ToastUtils.showLong("申请售后");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot call getSelectInfo or update tv_date after the screen
        // is destroyed.
        if (myCountDownTimer_hour_minute != null) {
            myCountDownTimer_hour_minute.cancel();
        }
    }

    @Override
    public void getSelectInfo(String info) {
        // This is the countdown's callback. It sends a cancel with "1" as its second argument for
        // this order. On "200" it sets the header to "已关闭", reloads so the status -1 layout shows,
        // and tells other screens through EventBus.
        HttpNet.user_trade_cancel_net(MyOrderInfoActivity.this, id, "1", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retStr) {
                if (retCode.equals("200")) {
                    statusName = "已关闭";
                    getData();
                    EventBus.getDefault().post(new MessageEvent_order1(""));
                }
            }
        });
    }

    private void getDataDelete() {
        // On success the order list is told through EventBus and this screen closes; a failure
        // leaves the screen as it was.
        HttpNet.user_trade_del_net(MyOrderInfoActivity.this, id, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retStr) {
                if (retCode.equals("200")) {
                    EventBus.getDefault().post(new MessageEvent_order1(""));
                    finish();
                }
            }
        });
    }

    private void getDataUpdateAddress() {
        // Sends whatever addressId holds. On success getData reloads, so the server's address
        // replaces the one onActivityResult set locally.
        HttpNet.user_trade_update_address_net(MyOrderInfoActivity.this, id, addressId, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retStr) {
                if (retCode.equals("200")) {
                    getData();
                }
            }
        });
    }

    private void getDataAgainPay() {
        HttpNet.user_trade_buy_again_net(MyOrderInfoActivity.this, id, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retStr) {
                if (retCode.equals("200")) {

                }
            }
        });
    }

    private void showPayPop() {
        hideLodding();
        // The amount passed is the trimmed tv_prce text, including its "¥" sign, as set by the
        // last getData that found an unpaid instalment.
        PopWinPay popWinPay = new PopWinPay(MyOrderInfoActivity.this, 2, payIdStr, tv_prce.getText().toString().trim());
        popWinPay.setOutSideDismiss(false);
        popWinPay.setPopupGravity(Gravity.BOTTOM);
        popWinPay.showPopupWindow();

    }

    /**
     * Request code for the address list, matched in onActivityResult.
     */
    public static int REQUEST_NUMBER = 0x0001;
}
