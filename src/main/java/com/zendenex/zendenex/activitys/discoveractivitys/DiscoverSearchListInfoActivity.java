/*
 * Shows the detail page for one record: onCreate binds the views, reads the intent extras, then
 * sends one HttpNet request keyed by the "id" extra. The reply is parsed with Gson into
 * TrademarkInfoBean2, which fills the header, dates, class codes, status badge, sale prices,
 * applicant block and two RecyclerViews. A scroll listener fades the top bar in over the height of
 * layout_top and switches between two icon sets. Clicks go through onClick to follow, like, share,
 * buy, the class popup and the applicant page. Follow and like state live in th_ConcernStr and
 * likeBool, and each flips only after a "200" reply.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondConfirmOrderActivity;
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverBrandListAdapter;
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverCommodityServeListAdapter;
import com.zendenex.zendenex.beans.IconFortBean;
import com.zendenex.zendenex.beans.discoverbeans.TrademarkInfoBean2;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.BrandBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.BottomPopWinList;
import com.zendenex.zendenex.customs.BottomPopWinPay;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.MyScrollView;
import com.zendenex.zendenex.customs.tools.PopWinShares;
import com.zendenex.zendenex.customs.tools.brandpond.PopWinGroup;
import com.zendenex.zendenex.customs.tools.brandpond.PopWinPayBrand;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.BitmapUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.TextViewBgColorUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements View.OnClickListener so every view registered in init, and layout_address registered
 * in the detail callback, shares onClick, which dispatches on the view id.
 */
public class DiscoverSearchListInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both are copied from the applicant info in the detail reply and sent as the "lsc" and "id"
     * extras when the address row is tapped; a null or "0" lidStr leaves that row without a click
     * listener.
     */
    private String lscStr = "";
    private String lidStr = "";

    private View v_head_bg1;
    private LinearLayout layout_top;
    private LinearLayout layout_address;
    private MyScrollView scrollview;
    private ImageView leftBreakImg, img_attention, img_share;
    private TextView tv_tilte, tv_group, tv_confirm;
    private CheckBox checkbox_like;
    private ImageView img_head;
    private TextView tv_name;
    private TextView tv_name2;
    private TextView commodity_class;
    private TextView commodity_class2;
    private LinearLayout layout_vendibility, layout_bottom;
    private ImageView img_special_offer, img_sole, img_strict, img_go;
    private RecyclerView mRvMain;//历史公告列表
    private TextView tv_tmcode;
    private TextView tv_date;
    private TextView tv_price1, tv_classX;
    private LinearLayout layout_strategy;
    private LinearLayout layout_brand_flow;//品牌动态的整体布局
    private TextView tv_status_piece;//顶部推荐状态
    private ExpandableTextView tv_brand_desc;//商品品牌描述
    private LinearLayout layout_desc;
    private ColorFontTextView tv_insidePrice, tv_price;//内部价格  外部价格
    private TextView tv_h, tv_dj, tv_yx;
    private TextView t_hd;
    private ImageView img_addgo;
    private TextView tv_nameCn, tv_addrCn, tv_nameEn, tv_addrEn; //申请人中英文名称与地址
    private TextView tv_code;//国际分类编码
    private TextView tv_term_time;//第一行文字右侧的注册终止日期

    private RecyclerView rv_main0;
    private BottomPopWin bottomPopWin;
    private BottomPopWinList bottomPopWinList;
    private BottomPopWinPay bottomPopWinPay;

    /**
     * Made visible when the share popup opens and hidden again by that popup's dismiss listener.
     */
    private TextView tv_bottom_ql;

    private ColorFontTextView tv_price2;
    //是否喜欢
    private boolean likeBool = false;
    /**
     * Set from the sale status id only when the reply carries a sale status, otherwise it stays
     * ""; the like, share and purchase calls all send this value, not idStr.
     */
    private String id = "";
    /**
     * Filled from the "id" intent extra; used for the detail request and for following.
     */
    private String idStr = "";
    /**
     * getIntents overwrites this default with the "typeStr" extra, which getStringExtra returns as
     * null when the caller did not put it.
     */
    private String typeStr = "商标";
    //来源
    private String sourceStr = "";

    /**
     * Null until the detail request returns "200" with data; the vendibility toggle checks it for
     * null before reading the description.
     */
    private TrademarkInfoBean2.DataBean trademarkInfoBeanInfo = null;
    /**
     * Replaced wholesale by the reply's history list, which then backs the adapter of mRvMain.
     */
    private List<TrademarkInfoBean2.DataBean.TmHistoryBean> tm_historyList = new ArrayList<>();

    /**
     * "0" means not followed and "1" means followed; it picks the attention icon in the scroll
     * listener and decides what getDiscoverConcern asks the server for.
     */
    private String th_ConcernStr = "0";

    /**
     * Order matters: init must bind the views before getIntents changes their visibility, and the
     * request needs idStr, which getIntents sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_list_info);

        // Starts with the same status bar setting that the scroll listener uses at scrollY <= 0,
        // to match the transparent header shown at the top of the page.
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, false);

        init();
        getIntents();
        getDatTrademarkInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds every view field and registers this activity as the click listener for img_attention,
     * img_share, layout_vendibility, tv_group, leftBreakImg, checkbox_like and tv_confirm.
     */
    private void init() {

        rv_main0 = (RecyclerView) findViewById(R.id.rv_main0);
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);

        layout_vendibility = (LinearLayout) findViewById(R.id.layout_vendibility);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layout_vendibility.setOnClickListener(this);

        img_attention = (ImageView) findViewById(R.id.img_attention);
        img_attention.setOnClickListener(this);

        img_share = (ImageView) findViewById(R.id.img_share);
        img_share.setOnClickListener(this);

        img_head = (ImageView) findViewById(R.id.img_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name2 = (TextView) findViewById(R.id.tv_name2);

        //头部布局
        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        tv_tilte = (TextView) findViewById(R.id.tv_tilte);

        tv_group = (TextView) findViewById(R.id.tv_group);
        tv_group.setOnClickListener(this);
        commodity_class = (TextView) findViewById(R.id.commodity_class);
        commodity_class2 = (TextView) findViewById(R.id.commodity_class2);

        img_special_offer = (ImageView) findViewById(R.id.img_special_offer);
        img_sole = (ImageView) findViewById(R.id.img_sole);
        img_strict = (ImageView) findViewById(R.id.img_strict);

        tv_tmcode = (TextView) findViewById(R.id.tv_tmcode);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_price1 = (ColorFontTextView) findViewById(R.id.tv_price1);

        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);

        tv_classX = (TextView) findViewById(R.id.tv_classX);
        layout_strategy = (LinearLayout) findViewById(R.id.layout_strategy);
        layout_brand_flow = (LinearLayout) findViewById(R.id.layout_brand_flow);
        tv_status_piece = (TextView) findViewById(R.id.tv_status_piece);

        tv_brand_desc = (ExpandableTextView) findViewById(R.id.tv_brand_desc);

        layout_desc = (LinearLayout) findViewById(R.id.layout_desc);

        tv_insidePrice = (ColorFontTextView) findViewById(R.id.tv_insidePrice);
        tv_price = (ColorFontTextView) findViewById(R.id.tv_price);

        img_go = (ImageView) findViewById(R.id.img_go);
        tv_h = (TextView) findViewById(R.id.tv_h);

        v_head_bg1 = (View) findViewById(R.id.v_head_bg1);

        tv_dj = (TextView) findViewById(R.id.tv_dj);
        tv_yx = (TextView) findViewById(R.id.tv_yx);


        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_term_time = (TextView) findViewById(R.id.tv_term_time);
        img_addgo = (ImageView) findViewById(R.id.img_addgo);

        tv_nameCn = (TextView) findViewById(R.id.tv_nameCn);
        tv_addrCn = (TextView) findViewById(R.id.tv_addrCn);
        tv_nameEn = (TextView) findViewById(R.id.tv_nameEn);
        tv_addrEn = (TextView) findViewById(R.id.tv_addrEn);

        layout_address = (LinearLayout) findViewById(R.id.layout_address);

        tv_bottom_ql = (TextView) findViewById(R.id.tv_bottom_ql);
        t_hd = (TextView) findViewById(R.id.t_hd);
        //喜欢
        checkbox_like = (CheckBox) findViewById(R.id.checkbox_like);
        checkbox_like.setOnClickListener(this);

        tv_price2 = (ColorFontTextView) findViewById(R.id.tv_price2);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        //滚动监听
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The header height is read on every scroll event because a view has no height
                // until it is laid out. If h is 0, no scrollY can pass the middle test, so any
                // positive scroll goes to the opaque branch and the division is never reached.
                int h = layout_top.getHeight();//得到头部的高度
                // At or above the top the bars are fully transparent and light icons are shown;
                // the attention icon still follows th_ConcernStr so the follow state survives the
                // colour change.
                if (scrollY <= 0) {
                    //顶部图处于最顶端，标题栏透明
                    v_head_bg1.setBackgroundColor(Color.argb((int) 0, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break));
                    img_share.setImageDrawable(getResources().getDrawable(R.drawable.tool_all_share_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListInfoActivity.this, false);
                    if (th_ConcernStr.equals("0")) {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false2));
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true2));
                    }
                } else if (scrollY > 0 && scrollY <= h) {
                    //滑动过程中，渐变
                    float scale = (float) scrollY / h;
                    float alpha = (255 * scale);
                    v_head_bg1.setBackgroundColor(Color.argb((int) alpha, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break));
                    img_share.setImageDrawable(getResources().getDrawable(R.drawable.tool_all_share_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListInfoActivity.this, false);
                    if (th_ConcernStr.equals("0")) {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false2));
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true2));
                    }
                } else {
                    //过顶部图之后，标题栏为白色
                    v_head_bg1.setBackgroundColor(Color.argb((int) 255, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break_black));
                    img_share.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_share));
                    tv_tilte.setVisibility(View.VISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListInfoActivity.this, true);
                    if (th_ConcernStr.equals("0")) {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false1));
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true1));
                    }
                }
            }
        });
    }

    /**
     * 获取上个页面传递过来的值
     */
    private void getIntents() {
        // Reads the record id, the type and the source; it must run after init because it changes
        // the visibility of bound views.
        Intent intent = getIntent();
        //商标信息id
        idStr = intent.getStringExtra("id");
        //根据类型进不同的info逻辑
        typeStr = intent.getStringExtra("typeStr");
        //来源
        sourceStr = intent.getStringExtra("sourceType");
        //从品牌工具页进入
        if (sourceStr != null && sourceStr.equals("toolsBrand")) {
            // For the "toolsBrand" source the sale panel starts expanded, with the same
            // backgrounds, arrow and tv_h state the vendibility click sets when expanding, except
            // that layout_desc is left as it is. The null check comes first because the extra may
            // be absent.
            layout_vendibility.setVisibility(View.VISIBLE);
            layout_vendibility.setBackgroundResource(R.drawable.discover_info_bg2);
            layout_strategy.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            img_go.setImageResource(R.drawable.discover_info_go2);
            tv_h.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取商标信息详情
     */
    private void getDatTrademarkInfo() {
        // The brand section stays hidden until a reply with data arrives; it is hidden again when
        // the code is not "200" or the parsed data is missing.
        layout_brand_flow.setVisibility(View.GONE);
        HttpNet.discover_tm_trademark_info_net(this, idStr, new NetListener() {
            @Override
            public void getRetCodeString(final String s, final String ss) {
                // Only a "200" code is parsed; the second callback argument is the JSON body
                // handed to Gson and later to the goods adapter.
                if (s.equals("200")) {
                    Gson gson = new Gson();
                    TrademarkInfoBean2 tt = gson.fromJson(ss, TrademarkInfoBean2.class);
                    // Returns before any field or view is touched, so trademarkInfoBeanInfo stays
                    // null and the later null check in onClick still holds.
                    if (tt == null || tt.getData() == null) {
                        layout_brand_flow.setVisibility(View.GONE);
                        return;
                    }
                    // Any is_concern above zero counts as followed; the "2" icon variant is used
                    // because the page is at the top when it first loads.
                    if (tt.getData().getIs_concern() > 0) {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true2));
                        th_ConcernStr = "1";
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false2));
                        th_ConcernStr = "0";
                    }
                    layout_brand_flow.setVisibility(View.VISIBLE);
                    trademarkInfoBeanInfo = tt.getData();
                    //商品标题
                    tv_tilte.setText(trademarkInfoBeanInfo.getName());
                    tv_name2.setText(trademarkInfoBeanInfo.getName());
                    // The end date beside the first line is shown only for a non-empty term time;
                    // otherwise it is cleared and removed from layout.
                    if (trademarkInfoBeanInfo.getTerm_time() != null && trademarkInfoBeanInfo.getTerm_time().length() > 0) {
                        tv_term_time.setText(trademarkInfoBeanInfo.getTerm_time());
                        tv_term_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_term_time.setText("");
                        tv_term_time.setVisibility(View.GONE);
                    }
                    //商品名称
                    tv_name.setText(trademarkInfoBeanInfo.getName());
                    //商标注册号
                    tv_tmcode.setText(trademarkInfoBeanInfo.getTmcode());
                    //商品信息日期
                    tv_date.setText(trademarkInfoBeanInfo.getTermStart() + " 至 " + trademarkInfoBeanInfo.getTermEnd());
                    // The icon, class codes and goods list are filled only when tm_info has at
                    // least one entry; otherwise those views keep their layout defaults.
                    if (trademarkInfoBeanInfo.getTm_info() != null && trademarkInfoBeanInfo.getTm_info().size() > 0) {
                        //动态添加icon
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont1.ttf");
                        String unicodeStr = "";
                        IconFortBean iconFortBean = gson.fromJson(IconFortBean.iconFortJsonStr, IconFortBean.class);
                        if (iconFortBean != null) {
                            // Linear scan for the first glyph whose name equals the first tm_info
                            // entry's icon_check; a unicode field of "e601" would become
                            // "&#xe601;".
                            for (int k = 0; k < iconFortBean.getGlyphs().size(); k++) {
                                if (trademarkInfoBeanInfo.getTm_info().get(0).getIcon_check().
                                        equals(iconFortBean.getGlyphs().get(k).getName())) {
                                    unicodeStr = "&#x" + iconFortBean.getGlyphs().get(k).getUnicode() + ";";
                                    break;
                                }
                            }
                        }
                        // When no glyph matches, tv_classX keeps its layout text and typeface.
                        if (unicodeStr != null && !unicodeStr.equals("")) {
                            tv_classX.setText(Html.fromHtml(unicodeStr));
                            tv_classX.setTypeface(typeface);
                        }
                        //国际分类编码 动态添加
                        for (int i = 0; i < trademarkInfoBeanInfo.getTm_info().size(); i++) {
                            if (trademarkInfoBeanInfo.getTm_info().get(i).getTm_group_list().size() > 0) {
                                tv_code.setText(tv_code.getText().toString() + trademarkInfoBeanInfo.getTm_info().get(i).getTm_group_list().get(0).getTmClass() + "类" + "  ");
                            } else {
                                tv_code.setText(tv_code.getText().toString() + trademarkInfoBeanInfo.getTm_info().get(i).getClassX() + "类" + "  ");
                            }
                        }
                        //动态添加的类别的类别编号
                        tv_code.setText(tv_code.getText().toString().trim() + " " + trademarkInfoBeanInfo.getTmcode());

                        List<TrademarkInfoBean2.DataBean.TmInfoBean> mlist = trademarkInfoBeanInfo.getTm_info();
                        // A one-column vertical grid lays the goods out as a plain vertical list;
                        // setOrientation repeats the value already given to the constructor.
                        GridLayoutManager layoutManager0 = new GridLayoutManager(DiscoverSearchListInfoActivity.this, 1, GridLayoutManager.VERTICAL, false);
                        layoutManager0.setOrientation(GridLayoutManager.VERTICAL);
                        rv_main0.setLayoutManager(layoutManager0);
                        // The adapter receives the tm_info list, the registration number and the
                        // raw reply string; its selection callback does nothing here.
                        rv_main0.setAdapter(new DiscoverCommodityServeListAdapter(DiscoverSearchListInfoActivity.this, mlist,
                                trademarkInfoBeanInfo.getTmcode(), ss, new ListItemSelectLinstener() {
                            @Override
                            public void getSelectStr(String selectStr) {
                            }
                        }));
                    }

                    //推荐状态
                    if (trademarkInfoBeanInfo.getStatus_piece() != null) {
                        // The badge text and its background colour come from the reply; the badge
                        // is removed from layout only when the name is empty.
                        tv_status_piece.setText(trademarkInfoBeanInfo.getStatus_piece().getName());
                        TextViewBgColorUtils.setTextViewColor(tv_status_piece, trademarkInfoBeanInfo.getStatus_piece().getBackground_color(), 6, 20);

                        if (trademarkInfoBeanInfo.getStatus_piece().getName().length() <= 0) {
                            tv_status_piece.setVisibility(View.GONE);
                        }
                    }
                    if (trademarkInfoBeanInfo.getSale_status() != null) {
                        // This is the id later sent by the like, share and purchase calls.
                        id = trademarkInfoBeanInfo.getSale_status().getId();

                        // The raw price strings set here are overwritten below by formatted text;
                        // only the description keeps this value.
                        tv_brand_desc.setContent(trademarkInfoBeanInfo.getSale_status().getBrand_desc());
                        tv_insidePrice.setText(trademarkInfoBeanInfo.getSale_status().getInsidePrice_name());
                        tv_price.setText(trademarkInfoBeanInfo.getSale_status().getPrice());
                        //添加中线
                        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中线
                        //喜欢 0 未喜欢 1 喜欢
                        if (trademarkInfoBeanInfo.getSale_status().getIs_cart() == null || String.valueOf(trademarkInfoBeanInfo.getSale_status().getIs_cart()).equals("0")
                                || String.valueOf(trademarkInfoBeanInfo.getSale_status().getIs_cart()).equals("0.0")) {
                            // is_cart is compared through String.valueOf, so null, "0" and "0.0"
                            // all count as not liked; the next test is the exact complement, so
                            // exactly one of the two branches runs.
                            likeBool = false;
                            checkbox_like.setChecked(false);
                        }
                        if (trademarkInfoBeanInfo.getSale_status().getIs_cart() != null && !String.valueOf(trademarkInfoBeanInfo.getSale_status().getIs_cart()).equals("0") &&
                                !String.valueOf(trademarkInfoBeanInfo.getSale_status().getIs_cart()).equals("0.0")) {
                            likeBool = true;
                            checkbox_like.setChecked(true);
                        }
                        //是否可交易 如果value的值为1
                        if (trademarkInfoBeanInfo.getSale_status().getValue().equals("1")) {
                            // Only a value of "1" shows the sale toggle, and no branch hides it,
                            // so a toggle already shown by the "toolsBrand" source stays visible.
                            // equals is called on value, is_strict and is_sole, so the reply must
                            // include all three.
                            layout_vendibility.setVisibility(View.VISIBLE);
                        }
                        //是否严格
                        if (trademarkInfoBeanInfo.getSale_status().getIs_strict().equals("1")) {
                            tv_yx.setVisibility(View.VISIBLE);
                        }
                        //是否独家
                        if (trademarkInfoBeanInfo.getSale_status().getIs_sole().equals("1")) {
                            tv_dj.setVisibility(View.VISIBLE);
                        }
                        // The "0.00" pattern always gives two decimals, for example 1234.5 becomes
                        // "1234.50".
                        DecimalFormat df = new DecimalFormat("0.00");
                        // An inside price containing "万" is shown unchanged; any other non-empty
                        // value must parse as a double, for example "8800" becomes "¥8800.00", and
                        // an empty value shows "¥0". Non-numeric text without "万" throws
                        // NumberFormatException.
                        if (trademarkInfoBeanInfo.getSale_status().getInsidePrice_name().contains("万")) {
                            String dd = "" + trademarkInfoBeanInfo.getSale_status().getInsidePrice_name();
                            tv_insidePrice.setText(dd);
                        } else {
                            String ee = "";
                            if (!trademarkInfoBeanInfo.getSale_status().getInsidePrice_name().equals("")) {
                                ee = "¥" + df.format(Double.valueOf(trademarkInfoBeanInfo.getSale_status().getInsidePrice_name()));
                            } else {
                                ee = "¥0";
                            }
                            tv_insidePrice.setText(ee);
                            // The styled call repeats the text just set so the ColorFontTextView
                            // can apply its pattern, size and weight arguments to that same
                            // string.
                            tv_insidePrice.setTextStyle(ee, "¥||.00", "13|20|13").setTextStyle("bold|bold|bold");
                        }
                        // The list price and the earnest price have no empty or "万" branch, so
                        // both must be numeric strings or Double.valueOf throws.
                        String ff = "¥" + df.format(Double.valueOf(trademarkInfoBeanInfo.getSale_status().getPrice()));
                        tv_price.setText(ff);
                        tv_price.setTextStyle(ff, "¥||.00", "12|12|12").setTextStyle("normal|normal|normal");

                        String gg = "¥" + df.format(Double.valueOf(trademarkInfoBeanInfo.getSale_status().getEarnest_price()));
                        tv_price2.setText(gg);
                        tv_price2.setTextStyle(gg, "¥||.00", "10|20|10").setTextStyle("bold|bold|bold");
                    }
                    if (trademarkInfoBeanInfo.getApplicant_info() != null) {
                        // The applicant ids are kept for the address click, and the Chinese and
                        // English names and addresses are shown as received.
                        lscStr = trademarkInfoBeanInfo.getApplicant_info().getLsc();
                        lidStr = trademarkInfoBeanInfo.getApplicant_info().getLid();
                        tv_nameCn.setText(trademarkInfoBeanInfo.getApplicant_info().getNameCn());
                        tv_addrCn.setText(trademarkInfoBeanInfo.getApplicant_info().getAddrCn());
                        tv_nameEn.setText(trademarkInfoBeanInfo.getApplicant_info().getNameEn());
                        tv_addrEn.setText(trademarkInfoBeanInfo.getApplicant_info().getAddrEn());
                        // A null or "0" lid hides the arrow and removes the listener, so the
                        // layout_address case in onClick cannot fire for this record.
                        if (lidStr == null || lidStr.equals("0")) {
                            img_addgo.setVisibility(View.GONE);
                            layout_address.setOnClickListener(null);
                        } else {
                            img_addgo.setVisibility(View.VISIBLE);
                            layout_address.setOnClickListener(DiscoverSearchListInfoActivity.this);
                        }
                    }
                    //加载头像
                    RequestOptions options = new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(DiscoverSearchListInfoActivity.this, 4)));
                    Glide.with(DiscoverSearchListInfoActivity.this).load(trademarkInfoBeanInfo.getSelf_logo_url()).apply(options).into(img_head);
                    GridLayoutManager layoutManager = new GridLayoutManager(DiscoverSearchListInfoActivity.this, 1, GridLayoutManager.VERTICAL, false);
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    mRvMain.setLayoutManager(layoutManager);
                    // The history list from the reply replaces the field and goes into a
                    // one-column list whose selection callback does nothing.
                    tm_historyList = trademarkInfoBeanInfo.getTm_history();
                    mRvMain.setAdapter(new DiscoverBrandListAdapter(DiscoverSearchListInfoActivity.this, tm_historyList, new ListItemSelectLinstener() {
                        @Override
                        public void getSelectStr(String s) {

                        }
                    }));
                } else {
                    // A non-"200" code leaves the whole brand section hidden.
                    layout_brand_flow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 商品喜欢的网络请求
     */
    private void getDataLike() {
        // The action comes from the current likeBool: "delete" when already liked, "add"
        // otherwise.
        String type = "";
        if (likeBool) {
            type = "delete";
        } else {
            type = "add";
        }
        HttpNet.user_preference_net(this, "treasure", "2392", id, type, new NetListener() {
            @Override
            public void getRetCodeString(String s, final String ss) {
                // likeBool flips only on "200", and the checkbox is then forced to likeBool in
                // every case. This undoes the CheckBox's own toggle on failure: with likeBool
                // false, a tap checks the box and sends "add", and a failed reply unchecks it
                // again.
                if (s.equals("200")) {
                    likeBool = !likeBool;
                }
                checkbox_like.setChecked(likeBool);
            }
        });
    }

    /**
     * 购买的网络请求
     */
    private void getDataTrade() {
        // Sends MyApplication.lscs with the sale id. When is_trade is "1" the trade text is shown
        // in a bottom popup; otherwise the confirm order screen opens with intentType 3 and the
        // same id. A non-"200" code does nothing.
        HttpNet.user_trade_sell_check_tm_trade_net(this, MyApplication.lscs, id, new NetListener() {
            @Override
            public void getRetCodeString(String s, final String ss) {
                if (s.equals("200")) {
                    Gson gson = new Gson();
                    BrandBean brandBean = gson.fromJson(ss, BrandBean.class);
                    String is_trade = brandBean.getData().getIs_trade();
                    String trade = brandBean.getData().getTrade();
                    if (is_trade.equals("1")) {
                        showWinPayBrandPop(trade);
                    } else {
                        Intent intent = new Intent(DiscoverSearchListInfoActivity.this, BrandPondConfirmOrderActivity.class);
                        intent.putExtra("intentType", 3);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // 0取消关注 1关注
    String statusStr = "0";

    /**
     * Toggles the follow state for idStr; th_ConcernStr and the icon change only when the reply is
     * "200", so a failed call leaves both as they were.
     */
    private void getDiscoverConcern() {
        if (th_ConcernStr.equals("0")) {
            statusStr = "1";
        } else {
            statusStr = "0";
        }
        HttpNet.discover_concern_net(this, "tm", statusStr, "2222", idStr, new NetListener() {
            @Override
            public void getRetCodeString(final String s, final String ss) {
                System.out.println("~~~~~~~~~~~~~~" + ss);
                if (s.equals("200")) {
                    if (statusStr.equals("0")) {
                        // The icon variant is picked with the same test as the scroll listener's
                        // opaque band (scroll beyond the header height), so the icon matches the
                        // current bar colour.
                        img_attention.setImageDrawable(getResources().getDrawable(scrollview.getScrollY() > layout_top.getHeight()
                                ? R.drawable.discover_info_attention_false1 : R.drawable.discover_info_attention_false2));
                        th_ConcernStr = "0";
                        ToastUtils.showLong("取消成功");


                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(scrollview.getScrollY() > layout_top.getHeight()
                                ? R.drawable.discover_info_attention_true1 : R.drawable.discover_info_attention_true2));
                        th_ConcernStr = "1";
                        ToastUtils.showLong("关注成功");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only views that had this activity set as their
        // listener reach a case.
        switch (v.getId()) {
            case R.id.img_attention:
                //关注
                getDiscoverConcern();
                break;
            case R.id.checkbox_like:
                //喜欢
                getDataLike();
                break;
            case R.id.img_share:
                //分享
                tv_bottom_ql.setVisibility(View.VISIBLE);
                showSharePop();
                break;
            case R.id.layout_vendibility:
                //是否可交易
                if (layout_strategy.isShown()) {
                    layout_vendibility.setBackgroundResource(R.drawable.discover_info_bg1);
                    layout_strategy.setVisibility(View.GONE);
                    layout_desc.setVisibility(View.GONE);
                    layout_bottom.setVisibility(View.GONE);
                    img_go.setImageResource(R.drawable.discover_info_go);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_h.setVisibility(View.GONE);
                } else {
                    layout_vendibility.setBackgroundResource(R.drawable.discover_info_bg2);
                    layout_strategy.setVisibility(View.VISIBLE);
                    if (trademarkInfoBeanInfo != null && trademarkInfoBeanInfo.getSale_status() != null
                            && trademarkInfoBeanInfo.getSale_status().getBrand_desc().length() > 0) {
                        layout_desc.setVisibility(View.VISIBLE);
                    }
                    layout_bottom.setVisibility(View.VISIBLE);
                    img_go.setImageResource(R.drawable.discover_info_go2);
                    tv_h.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.leftBreakImg:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.tv_group:
                //打开分类
                showBottomGroupPop();
                break;
            // Reachable only when the detail reply gave a lid other than null or "0", because only
            // then is this listener set.
            case R.id.layout_address:
                Intent intent = new Intent(this, DiscoverSearchListUnitInfoActivity2.class);
                intent.putExtra("lsc", lscStr);
                intent.putExtra("id", lidStr);
                startActivity(intent);
                break;
            case R.id.layout_seller:
                ToastUtils.showLong("拨打客服电话");
                break;
            case R.id.tv_confirm:
                //购买
                getDataTrade();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void showSharePop() {
        // The popup gets the sale id and reports a choice code from "1" to "4". Codes 1 to 3 only
        // show a toast. Code 4 captures the scroll view into a bitmap, crops it and stores it in
        // the static CacheDatas.mBitmap, where the long-image activity started next can read it.
        PopWinShares popWinShare = new PopWinShares(this, id, new IsSelectStringListener() {
            @Override
            public void getSelectStr(String s) {
                if (s.equals("1")) {
                    ToastUtils.showLong("收到");
                }
                if (s.equals("2")) {
                    //分享到微信好友
                    ToastUtils.showLong("微信");
                }
                if (s.equals("3")) {
                    //分享到微信朋友圈
                    ToastUtils.showLong("朋友圈");
                }
                if (s.equals("4")) {
                    //生成长图分享
                    CacheDatas.mBitmap = BitmapUtils.cropBitmap(BitmapUtils.getScrollViewBitmap(DiscoverSearchListInfoActivity.this, scrollview, 70), DiscoverSearchListInfoActivity.this, 70);
                    Intent intent = new Intent(DiscoverSearchListInfoActivity.this, LongImgShareActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Hides the shade that the share click made visible, however the popup is closed.
        popWinShare.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_bottom_ql.setVisibility(View.GONE);
            }
        });
        // Anchors the share popup to the bottom of the screen before it is shown.
        popWinShare.setPopupGravity(Gravity.BOTTOM);
        popWinShare.showPopupWindow();
    }

    /**
     * 如果有品牌
     * 打开品牌分类选择
     */
    private void showBottomGroupPop() {
        // Builds two parallel lists with one entry per tm_info item, a title and that item's group
        // list at the same index. It reads trademarkInfoBeanInfo directly, so it expects the
        // detail to have loaded.
        if (trademarkInfoBeanInfo.getTm_info() != null && trademarkInfoBeanInfo.getTm_info().size() > 0) {
            List<String> ddtitle = new ArrayList<>();
            List<List<TrademarkInfoBean2.DataBean.TmInfoBean.TmGroupListBean>> ddlist = new ArrayList<>();
            for (int i = 0; i < trademarkInfoBeanInfo.getTm_info().size(); i++) {
                Gson gson = new Gson();
                String unicodeStr = "";
                // The glyph table and typeface are rebuilt on each pass, and the matching glyph is
                // found the same way as for tv_classX but for entry i.
                IconFortBean iconFortBean = gson.fromJson(IconFortBean.iconFortJsonStr, IconFortBean.class);
                if (iconFortBean != null) {
                    for (int k = 0; k < iconFortBean.getGlyphs().size(); k++) {
                        if (trademarkInfoBeanInfo.getTm_info().get(i).getIcon_check().
                                equals(iconFortBean.getGlyphs().get(k).getName())) {
                            unicodeStr = "&#x" + iconFortBean.getGlyphs().get(k).getUnicode() + ";";
                            break;
                        }
                    }
                }
                Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont1.ttf");
                // t_hd is used to turn the glyph reference into text. When no glyph matches for an
                // entry, t_hd keeps the previous entry's glyph and that glyph goes into this
                // title.
                if (unicodeStr != null && !unicodeStr.equals("")) {
                    t_hd.setText(Html.fromHtml(unicodeStr));
                    t_hd.setTypeface(typeface);
                }
                // Each title is the glyph character, two spaces and the entry name.
                ddtitle.add(t_hd.getText().toString().trim() + "  " + trademarkInfoBeanInfo.getTm_info().get(i).getName());
                ddlist.add(trademarkInfoBeanInfo.getTm_info().get(i).getTm_group_list());
            }
            final PopWinGroup popWinGroup = new PopWinGroup(DiscoverSearchListInfoActivity.this, ddtitle, ddlist);
            // Caps the popup at 485dp, converted to pixels, so a long class list scrolls inside it
            // and does not cover the whole screen.
            popWinGroup.setMaxHeight(DensityUtil.dip2px(DiscoverSearchListInfoActivity.this, 485));
            popWinGroup.setPopupGravity(Gravity.BOTTOM);
            popWinGroup.showPopupWindow();
        }
    }

    //显示品牌购买弹窗
    private void showWinPayBrandPop(String titleStr) {
        // Shows the trade text from the purchase check in a bottom popup that closes on a tap
        // outside it.
        PopWinPayBrand winPayBrand = new PopWinPayBrand(this, titleStr);
        winPayBrand.setOutSideDismiss(true);
        winPayBrand.setPopupGravity(Gravity.BOTTOM);
        winPayBrand.showPopupWindow();
    }
}
