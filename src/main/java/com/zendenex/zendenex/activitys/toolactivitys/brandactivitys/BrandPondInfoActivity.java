/*
 * Shows the detail screen for one listed trademark resource, identified by the integer "id" intent
 * extra. onCreate binds the views and reads the id. Each onResume then fetches the details through
 * HttpNet.tm_resource_net, parses them with Gson and fills in the name, prices, badges, logo, like
 * state and a three-row date list. A scroll listener fades the top bar in as the page scrolls.
 * Taps toggle the like state on the server, open the share popup, or start buying: a trade check
 * then either shows a popup or opens the confirm-order screen.
 */
package com.zendenex.zendenex.activitys.toolactivitys.brandactivitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondInfoListItemAdapter;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.BrandBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceInfoBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.BottomPopWinList;
import com.zendenex.zendenex.customs.BottomPopWinPay;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.MyScrollView;
import com.zendenex.zendenex.customs.tools.PopWinShareInfo;
import com.zendenex.zendenex.customs.tools.brandpond.PopWinPayBrand;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BrandPondInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView leftBreakImg;
    private LinearLayout layout_top, layout_bottom;
    private TextView tv_name, tv_tmcode, tv_date, tv_group, tv_confirm, commodity_class, commodity_class2, tv_classX, tv_tilte;
    private ColorFontTextView tv_price1, tv_price2;
    private LinearLayout layout_seller;
    private MyScrollView scrollview;
    private CheckBox checkbox_like;
    private RecyclerView mRvMain;
    private ImageView img_share, img_head, img_special_offer, img_sole, img_strict;
    private BottomPopWinList bottomPopWinList;
    private BottomPopWin bottomPopWin;
    private BottomPopWinPay bottomPopWinPay;
    /**
     * Mirrors the server's is_cart flag as set by getDataInfo, then flipped by each successful
     * toggle. getDataLike reads it to choose between "delete" and "add".
     */
    private boolean likeBool = false;
    /**
     * Stays -1 when the extra is missing, and is then sent to every request as the string "-1".
     */
    private int id = -1;
    /**
     * Null until the first "200" detail response arrives, which is why showBottomGroupPop checks
     * it.
     */
    private ResourceInfoBean.DataBean dataBean = null;
    /**
     * mlist, mlistData and mlistCount are parallel lists: index i of each describes the same row
     * of the date list.
     */
    private List<String> mlist = new ArrayList<>();
    private List<String> mlistData = new ArrayList<>();
    private List<String> mlistCount = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_pond_info);
        // Passing false matches the scrollY <= 0 branch of the scroll listener, where the header
        // is still transparent.
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, false);
        // Views must be bound before anything touches them. onCreate always runs before onResume,
        // so id is read before the first fetch.
        init();
        getIntents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the details and like state are reloaded each
        // time, not only once.
        getDataInfo();
    }

    private void init() {
        mRvMain = findViewById(R.id.rv_main);
        img_share = findViewById(R.id.img_share);
        img_share.setOnClickListener(this);
        img_head = findViewById(R.id.img_head);
        tv_name = findViewById(R.id.tv_name);
        layout_top = findViewById(R.id.layout_top);
        layout_bottom = findViewById(R.id.layout_bottom);
        scrollview = findViewById(R.id.scrollview);
        tv_tilte = findViewById(R.id.tv_tilte);
        tv_group = findViewById(R.id.tv_group);
        tv_group.setOnClickListener(this);
        commodity_class = findViewById(R.id.commodity_class);
        commodity_class2 = findViewById(R.id.commodity_class2);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        img_special_offer = findViewById(R.id.img_special_offer);
        img_sole = findViewById(R.id.img_sole);
        img_strict = findViewById(R.id.img_strict);
        tv_tmcode = findViewById(R.id.tv_tmcode);
        tv_date = findViewById(R.id.tv_date);
        tv_price1 = findViewById(R.id.tv_price1);
        tv_price2 = findViewById(R.id.tv_price2);
        checkbox_like = findViewById(R.id.checkbox_like);
        checkbox_like.setOnClickListener(this);
        layout_seller = findViewById(R.id.layout_seller);
        layout_seller.setOnClickListener(this);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        tv_classX = findViewById(R.id.tv_classX);
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Read on each scroll event, because the bar's height is only known after layout.
                int mBuyLayout2Height = layout_top.getHeight();
                if (scrollY <= 0) {
                    layout_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_back_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(BrandPondInfoActivity.this, false);
                } else if (scrollY > 0 && scrollY <= mBuyLayout2Height) { //滑动距离小于顶部栏高度时，设置背景透明度渐变
                    // Example: with a bar height of 100 and scrollY 40, scale is 0.4 and alpha is
                    // 102, so the background is about 40% opaque white.
                    float scale = (float) scrollY / mBuyLayout2Height;
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    layout_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_back_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(BrandPondInfoActivity.this, false);
                } else {    //滑动到顶部栏下面设置普通颜色
                    layout_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));
                    tv_tilte.setVisibility(View.VISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(BrandPondInfoActivity.this, true);
                }

            }
        });
    }

    private void getIntents() {
        id = getIntent().getIntExtra("id", -1);
    }

    private void getDataInfo() {
        // The int id is turned into a string by concatenation. Only the retCode "200" branch below
        // changes any view.
        HttpNet.tm_resource_net(this, id + "", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String data) {
                if (retCode.equals("200")) {
                    Gson gson = new Gson();
                    ResourceInfoBean resourceInfoBean = gson.fromJson(data, ResourceInfoBean.class);
                    dataBean = resourceInfoBean.getData();
                    tv_name.setText(dataBean.getName());

                    tv_tmcode.setText(dataBean.getTmcode());
                    tv_date.setText(dataBean.getTermStart() + " 至 " + dataBean.getTermEnd());
                    // Guards against an empty tm_info list. Only the first entry feeds the class,
                    // goods and group texts.
                    if (dataBean.getTm_info().size() > 0) {
                        tv_classX.setText("第" + dataBean.getTm_info().get(0).getClassX() + "类");//商标版块几类
                        commodity_class.setText(dataBean.getTm_info().get(0).getGoods());//详细内容
                        commodity_class2.setText(dataBean.getTm_info().get(0).getTm_group());
                    }
                    tv_price1.setText("¥" + dataBean.getPrice());
                    // The second call restyles the same text. Each argument holds three
                    // pipe-separated entries, one per text segment.
                    tv_price1.setTextStyle("¥" + dataBean.getPrice(), "¥||.00", "10|22|10")
                            .setTextStyle("bold|bold|bold");
                    // The "0.00" pattern always gives two decimals, so a handsel of "5" shows as
                    // ¥5.00 and "12.5" as ¥12.50.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String format = decimalFormat.format(Double.valueOf((dataBean.getHandsel())));
                    tv_price2.setText("¥" + format);
                    tv_price2.setTextStyle("¥" + format, "¥||.00", "10|17|10")
                            .setTextStyle("bold|bold|bold");
                    // This checked state does not last: the is_cart check further down always sets
                    // the checkbox again.
                    if (dataBean.getIs_collect() == 1) {
                        checkbox_like.setChecked(true);
                    }
                    // Each badge is only ever made visible here, never hidden again.
                    if (dataBean.getIs_strict() == 1) {
                        img_strict.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getIs_sole() == 1) {
                        img_sole.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getIs_special_offer() == 1) {
                        img_special_offer.setVisibility(View.VISIBLE);
                    }
                    // The 4 dp corner radius is converted to pixels for the current screen. img_bg
                    // shows while the logo loads.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(BrandPondInfoActivity.this, 4)));
                    Glide.with(BrandPondInfoActivity.this).load(dataBean.getSelf_logo_url()).apply(options).into(img_head);
                    // Builds the date list from the freshly stored dataBean, so it must run after
                    // dataBean is assigned.
                    getData(dataBean.getRNo(), dataBean.getTNo());

                    // is_cart decides both the checkbox and likeBool together, keeping the two in
                    // step for the next toggle.
                    if (resourceInfoBean.getData().getIs_cart() > 0) {
                        checkbox_like.setChecked(true);
                        likeBool = true;
                    } else {
                        checkbox_like.setChecked(false);
                        likeBool = false;
                    }
                }

            }
        });
    }


    private void getData(String rNO, String TNO) {
        // Cleared first, so that resuming the screen again replaces the three rows instead of
        // adding duplicates.
        mlist.clear();
        mlistData.clear();
        mlistCount.clear();
        // A new layout manager and adapter are set on every call, replacing the previous ones.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMain.setLayoutManager(manager);
        mlist.add("商标注册");
        mlist.add("商标初审");
        mlist.add("商标申请");
        mlistData.add(dataBean.getRDate());
        mlistData.add(dataBean.getTDate());
        mlistData.add(dataBean.getApplDate());
        mlistCount.add("注册公告:" + dataBean.getRNo());
        mlistCount.add("初审公告:" + dataBean.getTNo());
        // The application row has no notice number, so its count entry is empty, keeping all three
        // lists at length 3.
        mlistCount.add("");
        ToolsBrandPondInfoListItemAdapter adapaer = new ToolsBrandPondInfoListItemAdapter(this, mlist, mlistData, mlistCount);
        mRvMain.setAdapter(adapaer);
    }

    private void getDataDelete() {

    }

    private void getDataLike() {
        String opType;
        // When likeBool is true the item is currently liked, so the request removes it. Otherwise
        // it adds it.
        if (likeBool) {
            opType = "delete";
        } else {
            opType = "add";
        }
        // The "treasure" and numeric string arguments are fixed. Only id and opType vary between
        // calls.
        HttpNet.user_preference_net(this, "treasure", "2392", id + "", opType, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String data) {
                if (retCode.equals("200")) {
                    // Flipped only on success, so the next tap sends the opposite operation.
                    likeBool = !likeBool;
                } else {
                    // A CheckBox toggles itself before its click listener runs. On failure this
                    // puts it back to the state the server still has.
                    checkbox_like.setChecked(likeBool);
                }
            }
        });
    }

    private void getDataTrade() {
        // Sends MyApplication.lscs along with the id as a string. Nothing happens unless retCode
        // is "200".
        HttpNet.user_trade_sell_check_tm_trade_net(this, MyApplication.lscs, id + "", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String data) {
                if (retCode.equals("200")) {
                    Gson gson = new Gson();
                    BrandBean brandBean = gson.fromJson(data, BrandBean.class);
                    String is_trade = brandBean.getData().getIs_trade();
                    String trade = brandBean.getData().getTrade();
                    // An is_trade of "1" shows the trade text in a popup. Any other value opens
                    // the confirm-order screen with intentType 3 and the id as a string.
                    if (is_trade.equals("1")) {//弹出提示
                        showWinPayBrandPop(trade);
                    } else {
                        Intent intent = new Intent(BrandPondInfoActivity.this, BrandPondConfirmOrderActivity.class);
                        intent.putExtra("intentType", 3);
                        intent.putExtra("id", id + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void showSharePop() {
        // The share popup receives only the id string and opens anchored to the bottom of the
        // screen.
        PopWinShareInfo popWinShareInfo =
                new PopWinShareInfo(BrandPondInfoActivity.this, id + "");
        popWinShareInfo.setPopupGravity(Gravity.BOTTOM);
        popWinShareInfo.showPopupWindow();
    }

    private void showBottomGroupPop() {
        // Does nothing until the detail response has arrived or when tm_info is empty. Otherwise
        // it collects each entry's class as a string.
        if (dataBean != null) {
            if (dataBean.getTm_info().size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dataBean.getTm_info().size(); i++) {
                    list.add(dataBean.getTm_info().get(i).getClassX() + "");
                }
            }
        }
    }

    private void showWinPayBrandPop(String trade) {
        PopWinPayBrand popWinPayBrand = new PopWinPayBrand(BrandPondInfoActivity.this, trade);
        // Tapping outside the popup closes it.
        popWinPayBrand.setOutSideDismiss(true);
        popWinPayBrand.setPopupGravity(Gravity.BOTTOM);
        popWinPayBrand.showPopupWindow();
    }

    private void showCommodityClassLayout(String name, String goods) {

    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Only views given this listener in init can
        // reach it.
        switch (view.getId()) {
            case R.id.checkbox_like: //喜欢

                // By now the checkbox has already changed its checked state. getDataLike restores
                // it if the request fails.
                getDataLike();

                break;
            case R.id.layout_seller://联系客服

                ToastUtils.showLong( "拨打客服电话");
                break;
            case R.id.leftBreakImg://返回

                this.finish();
                break;
            case R.id.img_share://分享

                showSharePop();
                break;
            case R.id.tv_group://组

                showBottomGroupPop();
                break;
            case R.id.tv_pay://立即付款

                // The popup's callback reacts only when the selected string equals the "立即付款"
                // label, showing a toast.
                bottomPopWinPay = new BottomPopWinPay(BrandPondInfoActivity.this, new BottomPotSelectLinstener() {

                    @Override
                    public void getSelectStr(String str) {
                        if (str.equals("立即付款")) {
                            ToastUtils.showLong( "点击了付款按钮");

                        }

                    }
                });
                break;
            case R.id.tv_confirm://立即购买

                // Buying always goes through the trade check first, never straight to the order
                // screen.
                getDataTrade();
                break;
            default:
                break;
        }
    }
}
