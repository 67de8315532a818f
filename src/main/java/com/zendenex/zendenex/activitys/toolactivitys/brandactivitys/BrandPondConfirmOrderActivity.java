/*
 * Confirms an order: it shows the order's product rows and price totals, lets the user pick a
 * shipping address, then submits the order and opens a payment popup. Intent extras pick the mode.
 * A non-empty "balanceParamsJsonStr" loads totals through the H5 balance request with a parsed
 * parameter map; otherwise the plain request sends "lscStr" and "id". On the confirm click, a
 * non-empty "createParamsJsonStr" chooses the H5 create request, otherwise the plain one. The
 * field addressId is state shared by the address-list callback, the picker result and both create
 * paths, and either create path refuses to run while it is empty.
 */
package com.zendenex.zendenex.activitys.toolactivitys.brandactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddressListActivity;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ConfirmOrderListItemAdapter;
import com.zendenex.zendenex.beans.mybeans.AddressGoodsBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ConfirmOrderBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.SellCreateBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.tools.PopWinPay;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.JsonToMapUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandPondConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRvMain;
    private ColorFontTextView tv_price1;
    private ColorFontTextView tv_price2;
    private ColorFontTextView tv_price3;
    private ColorFontTextView tv_price4;
    private ColorFontTextView tv_all_prce;
    private TextView tv_confirm;
    private LinearLayout layout_add_address, layout_address_info;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address1, tv_address2;
    /**
     * Product rows from the latest balance response; each successful response replaces the list
     * and builds a new adapter around it.
     */
    private List<ConfirmOrderBean.DataBean.ProductDataBean> mlist = new ArrayList<>();
    /**
     * Id of the chosen address as a string; empty means nothing is chosen. When non-empty it also
     * stops a later default-address lookup from overwriting the choice.
     */
    private String addressId = "";
    /**
     * Addresses from the most recent address-list response; the id and default-flag searches run
     * over it.
     */
    List<AddressGoodsBean.DataBean> addressList = new ArrayList<>();
    /**
     * Request code for the address picker; onActivityResult only handles results that carry this
     * code.
     */
    public static int REQUEST_NUMBER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_pond_confirm_order);
        SetBgUtils.setAndroidNativeLightStatusBarsss(BrandPondConfirmOrderActivity.this, true);
        setTitleTV(this, true, "确认订单", "", null);
        init();
        // Passing an empty id asks for the default address. This request and the balance request
        // below are both asynchronous, so either response may arrive first.
        getDataAddRessList("");
        Intent intent = getIntent();
        String balanceParamsJsonStr = intent.getStringExtra("balanceParamsJsonStr");
        String createParamsJsonStr = intent.getStringExtra("createParamsJsonStr");
        // H5 mode is chosen only by the balance JSON. The null check comes first so equals is
        // never called on null.
        if (balanceParamsJsonStr != null && !balanceParamsJsonStr.equals("") && balanceParamsJsonStr.length() > 0) {
            // fastjson parses the extra, and the result is turned into the map that getDataH5
            // sends as request parameters.
            Object objects_balance = JSON.parse(balanceParamsJsonStr);
            HashMap<String, Object> balanceMap = JsonToMapUtils.objectToMap(objects_balance);

            Object objects_create = JSON.parse(createParamsJsonStr);
            HashMap<String, Object> createMap = JsonToMapUtils.objectToMap(objects_create);

            getDataH5(balanceMap);
        } else {
            getData();
        }
    }

    /**
     * Binds the views that every network callback writes into, so it must run before any request
     * is started. The confirm button and both address layouts route their clicks to onClick.
     */
    private void init() {
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);
        tv_price1 = ((ColorFontTextView) findViewById(R.id.tv_price1));
        tv_price2 = ((ColorFontTextView) findViewById(R.id.tv_price2));
        tv_price3 = ((ColorFontTextView) findViewById(R.id.tv_price3));
        tv_price4 = ((ColorFontTextView) findViewById(R.id.tv_price4));
        tv_all_prce = ((ColorFontTextView) findViewById(R.id.tv_all_prce));
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        layout_add_address = findViewById(R.id.layout_add_address);
        layout_add_address.setOnClickListener(this);
        layout_address_info = findViewById(R.id.layout_address_info);
        layout_address_info.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address1 = (TextView) findViewById(R.id.tv_address1);
        tv_address2 = (TextView) findViewById(R.id.tv_address2);
    }

    private void getData() {
        // A one-column GridLayoutManager makes the product rows a plain vertical list.
        GridLayoutManager layoutManager1 = new GridLayoutManager(BrandPondConfirmOrderActivity.this, 1);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        mRvMain.setLayoutManager(layoutManager1);
        String lscStr = getIntent().getStringExtra("lscStr");
        // When the extra is missing or empty, a fixed fallback value is sent instead.
        if (lscStr == null || lscStr.length() <= 0) {
            lscStr = "2392";
        }
        HttpNet.trade_balance_net(this, lscStr, getIntent().getStringExtra("id"), new NetListener() {
            @Override
            public void getRetCodeString(String code, String retBody) {
                // Only code "200" updates the screen; any other code leaves the views as they
                // were.
                if (code.equals("200")) {
                    ConfirmOrderBean confirmOrderBean = new Gson().fromJson(retBody, ConfirmOrderBean.class);
                    mlist = confirmOrderBean.getData().getProduct_data();
                    mRvMain.setAdapter(new ConfirmOrderListItemAdapter(BrandPondConfirmOrderActivity.this, mlist));
                    // For example, a total of 12.5 becomes "12.50" and 3 becomes "3.00", and the
                    // "¥" prefix gives "¥12.50".
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    //总价
                    String s = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_price()));
                    String deposit = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_retainage()));
                    String deposit1 = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_price()));
                    //已付定金
                    String purchased = "¥" + decimalFormat.format(0L);
                    //应付尾款
                    String deposit3 = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_price()));

                    // tv_price1, tv_price3 and tv_all_prce all show total_price, tv_price2 shows
                    // total_retainage and tv_price4 shows zero. The pattern and size strings go
                    // straight to ColorFontTextView.
                    tv_price1.setText(s);
                    tv_price1.setTextStyle(s, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    // The retainage row is only filled when the response carried a product list.
                    if (mlist != null) {
                        tv_price2.setText(deposit);
                        tv_price2.setTextStyle(deposit, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    }
                    tv_price3.setText(deposit1);
                    tv_price3.setTextStyle(deposit1, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_price4.setText(purchased);
                    tv_price4.setTextStyle(purchased, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_all_prce.setText(deposit3);
                    // The grand total uses 20 for the middle size segment, where the other rows
                    // use 14.
                    tv_all_prce.setTextStyle(deposit3, "¥||.00", "10|20|10").setTextStyle("bold|bold|bold");
                }
            }
        });
    }

    /**
     * Same parsing and display as getData; only the request differs, since it sends the caller's
     * parameter map. Any change to the price rows has to be made in both methods.
     */
    private void getDataH5(HashMap<String, Object> params) {
        GridLayoutManager layoutManager1 = new GridLayoutManager(BrandPondConfirmOrderActivity.this, 1);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        mRvMain.setLayoutManager(layoutManager1);
        String lscStr = getIntent().getStringExtra("lscStr");
        if (lscStr == null || lscStr.length() <= 0) {
        }
        HttpNet.trade_balance_net_H5(this, params, new NetListener() {
            @Override
            public void getRetCodeString(String code, String retBody) {
                if (code.equals("200")) {
                    ConfirmOrderBean confirmOrderBean = new Gson().fromJson(retBody, ConfirmOrderBean.class);
                    mlist = confirmOrderBean.getData().getProduct_data();
                    mRvMain.setAdapter(new ConfirmOrderListItemAdapter(BrandPondConfirmOrderActivity.this, mlist));
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    //总价
                    String s = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_price()));
                    String deposit = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_retainage()));
                    String deposit1 = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_price()));
                    //已付定金
                    String purchased = "¥" + decimalFormat.format(0L);
                    //应付尾款
                    String deposit3 = "¥" + decimalFormat.format(Double.valueOf(confirmOrderBean.getData().getTotal_price()));

                    tv_price1.setText(s);
                    tv_price1.setTextStyle(s, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    if (mlist != null) {
                        tv_price2.setText(deposit);
                        tv_price2.setTextStyle(deposit, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    }
                    tv_price3.setText(deposit1);
                    tv_price3.setTextStyle(deposit1, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_price4.setText(purchased);
                    tv_price4.setTextStyle(purchased, "¥||.00", "10|14|10").setTextStyle("bold|bold|bold");
                    tv_all_prce.setText(deposit3);
                    tv_all_prce.setTextStyle(deposit3, "¥||.00", "10|20|10").setTextStyle("bold|bold|bold");
                }
            }
        });
    }

    /**
     * Runs in two modes. A non-empty addressIds selects the address whose id matches it. An empty
     * one selects the first address whose is_tolerate flag is 1.
     */
    private void getDataAddRessList(String addressIds) {
        HttpNet.address_list_net(this, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retBody) {
                if (retCode.equals("200")) {
                    AddressGoodsBean addressBean = new Gson().fromJson(retBody, AddressGoodsBean.class);

                    addressList = addressBean.getData();
                    // Covers a default lookup that returns after the user has already chosen an
                    // address, for example through the picker. The list is still stored, but the
                    // chosen address stays on screen.
                    if ((addressIds == null || addressIds.equals("")) && !addressId.equals("")) {
                        return;
                    }
                    // Cleared before the loop appends to it. If no address matches, the line stays
                    // empty while the other address views keep their old text.
                    tv_address2.setText("");
                    if (addressIds != null && !addressIds.equals("")) {
                        for (int i = 0; i < addressList.size(); i++) {
                            // Ids are compared as strings, so the numeric id is joined with ""
                            // before the match.
                            if (addressIds.equals(addressList.get(i).getId() + "")) {
                                addressId = addressList.get(i).getId() + "";
                                tv_address1.setText(addressList.get(i).getDetail());
                                tv_name.setText(addressList.get(i).getConsignee());
                                tv_phone.setText(addressList.get(i).getConsignee_mobile());

                                // All comma-separated parts except the last are joined with no
                                // separator. For example, "A,B,C" shows "AB". Trailing empty parts
                                // are dropped by split, so "A,B," becomes ["A","B"] and shows "A".
                                String[] split = addressList.get(i).getComplete().split(",");
                                for (int j = 0; j < split.length - 1; j++) {
                                    tv_address2.setText(tv_address2.getText() + split[j]);
                                }
                                // Hides the add-address prompt and shows the filled address card.
                                layout_add_address.setVisibility(View.GONE);
                                layout_address_info.setVisibility(View.VISIBLE);
                                // Stops at the first match, so later duplicates of the same id are
                                // ignored.
                                break;
                            }
                        }
                    } else if (addressList != null) {
                        // Picks the first address flagged as default; if none is flagged, the
                        // views keep the add-address state.
                        for (int i = 0; i < addressList.size(); i++) {
                            if (addressList.get(i).getIs_tolerate() == 1) {
                                addressId = addressList.get(i).getId() + "";
                                tv_address1.setText(addressList.get(i).getDetail());
                                tv_name.setText(addressList.get(i).getConsignee());
                                tv_phone.setText(addressList.get(i).getConsignee_mobile());

                                String[] split = addressList.get(i).getComplete().split(",");
                                for (int j = 0; j < split.length - 1; j++) {
                                    tv_address2.setText(tv_address2.getText() + split[j]);
                                }
                                layout_add_address.setVisibility(View.GONE);
                                layout_address_info.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void getDataConfirmOrder() {
        // Shows "please select an address first" and sends nothing until addressId is set.
        if (addressId.equals("")) {
            ToastUtils.showLong("请先选择地址");
            return;
        }
        String lscStr = getIntent().getStringExtra("lscStr");
        if (lscStr == null || lscStr.length() <= 0) {
            lscStr = "2392";
        }
        // The value is stored in the application-wide field before the request, so it is set even
        // when the request fails.
        MyApplication.lscs = lscStr;
        HttpNet.ql_trade_sell_create_net(this, addressId, lscStr, getIntent().getStringExtra("id"), new NetListener() {
            @Override
            public void getRetCodeString(String code, String retBody) {
                if (code.equals("200")) {
                    SellCreateBean sellCreateBean = new Gson().fromJson(retBody, SellCreateBean.class);
                    // The payment id from the response fills both the first and third arguments of
                    // showPayPop. The price is the displayed total text, symbol included, for
                    // example "¥12.50".
                    String trade_id = sellCreateBean.getData().getPayment_id();
                    showPayPop(sellCreateBean.getData().getPayment_id(), tv_all_prce.getText().toString(), trade_id);
                }
            }
        });
    }

    /**
     * Same address guard and global lscStr store as getDataConfirmOrder, but the request sends the
     * parameter map with addressId.
     */
    private void getDataConfirmOrder_H5(HashMap<String, Object> params) {
        if (addressId.equals("")) {
            ToastUtils.showLong("请先选择地址");
            return;
        }
        String lscStr = getIntent().getStringExtra("lscStr");
        if (lscStr == null || lscStr.length() <= 0) {
            lscStr = "2392";
        }
        MyApplication.lscs = lscStr;
        HttpNet.ql_trade_sell_create_net_H5(this, addressId, params, new NetListener() {
            @Override
            public void getRetCodeString(String code, String retBody) {
                if (code.equals("200")) {
                    SellCreateBean sellCreateBean = new Gson().fromJson(retBody, SellCreateBean.class);
                    String trade_id = sellCreateBean.getData().getPayment_id();
                    showPayPop(sellCreateBean.getData().getPayment_id(), tv_all_prce.getText().toString(), trade_id);
                }
            }
        });
    }

    private void showBottomGroupPop() {

    }

    private void showPayPop(String trade_id, String price, String paymentId) {
        // A missing "intentType" extra gives -1, which is passed to PopWinPay as is.
        int type = getIntent().getIntExtra("intentType", -1);
        PopWinPay payPop = new PopWinPay(this, type, trade_id,
                price, paymentId, getIntent().getStringExtra("id"));
        // Set up before showing: a touch outside does not dismiss the popup, and it is anchored to
        // the bottom.
        payPop.setOutSideDismiss(false).setPopupGravity(Gravity.BOTTOM);
        payPop.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                Intent intent = getIntent();
                String balanceParamsJsonStr = intent.getStringExtra("balanceParamsJsonStr");
                String createParamsJsonStr = intent.getStringExtra("createParamsJsonStr");
                // The confirm path depends only on the create JSON, separate from the balance JSON
                // check that chose the loading mode in onCreate.
                if (createParamsJsonStr != null && !createParamsJsonStr.equals("") && createParamsJsonStr.length() > 0) {

                    Object objects_balance = JSON.parse(balanceParamsJsonStr);
                    HashMap<String, Object> balanceMap = JsonToMapUtils.objectToMap(objects_balance);

                    Object objects_create = JSON.parse(createParamsJsonStr);
                    HashMap<String, Object> createMap = JsonToMapUtils.objectToMap(objects_create);
                    // Only the parsed create map is sent with the H5 create request.
                    getDataConfirmOrder_H5(createMap);
                } else {
                    getDataConfirmOrder();
                }
                break;
            // Both address layouts open the same picker with addressType 2 and REQUEST_NUMBER, so
            // one result handler serves either.
            case R.id.layout_add_address:
                Intent intent1 = new Intent(this, MyAccountAddressListActivity.class);
                intent1.putExtra("addressType", 2);
                startActivityForResult(intent1, REQUEST_NUMBER);
                break;
            case R.id.layout_address_info:
                Intent intent2 = new Intent(this, MyAccountAddressListActivity.class);
                intent2.putExtra("addressType", 2);
                startActivityForResult(intent2, REQUEST_NUMBER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_NUMBER) {
            // A returned address object is shown at once, using the same comma-joining rule as the
            // list callback.
            AddressGoodsBean.DataBean dataBean = (AddressGoodsBean.DataBean) data.getSerializableExtra("addressInfo");
            if (dataBean != null) {
                addressId = dataBean.getId() + "";
                tv_address1.setText(dataBean.getDetail());
                tv_name.setText(dataBean.getConsignee());
                tv_phone.setText(dataBean.getConsignee_mobile());
                tv_address2.setText("");
                String[] split = dataBean.getComplete().split(",");
                for (int j = 0; j < split.length - 1; j++) {
                    tv_address2.setText(tv_address2.getText() + split[j]);
                }
                layout_add_address.setVisibility(View.GONE);
                layout_address_info.setVisibility(View.VISIBLE);
            }
            // A returned id string triggers a fresh list fetch that selects that id. The card is
            // shown right away, before the fetch returns. If an address object came back too, this
            // fetch then overwrites it with the server's entry for that id.
            String addressInfo = data.getStringExtra("addressId");
            if (addressInfo != null) {
                getDataAddRessList(addressInfo);
                layout_add_address.setVisibility(View.GONE);
                layout_address_info.setVisibility(View.VISIBLE);
            }
        }
    }
}
