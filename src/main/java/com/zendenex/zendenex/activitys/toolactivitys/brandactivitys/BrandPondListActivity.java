/*
 * Shows a searchable, filterable, paged list of trademarks fetched through
 * HttpNet.tm_resource_list_net, and lets the user pick items into a share basket. Filter and sort
 * choices live in nullable String fields. The category popup, the right-hand filter popup, the
 * sort tabs, the two check boxes and the search box each update those fields and then call
 * getData, which replaces forSaleDataBean; getDataMore appends the next page to it instead. Every
 * reply goes through changeLayout, which builds a new adapter over forSaleDataBean and the shared
 * dataBeanList selection set, in either list or two-column grid form. The adapter reports ticks
 * through add and remove, which keep the selection set and the count badge in step, and
 * showSharePop hands that set to the share popup and drops whatever the popup returns.
 */
package com.zendenex.zendenex.activitys.toolactivitys.brandactivitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondGridAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondListAdapter;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceListBean;
import com.zendenex.zendenex.customs.BezierTypeEvaluator;
import com.zendenex.zendenex.customs.tools.PopWinRight;
import com.zendenex.zendenex.customs.tools.PopWinShare;
import com.zendenex.zendenex.customs.tools.PopWinUp;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.interfaces.PopSelectTwoListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.StringUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashSet;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商标列表界面
 */
public class BrandPondListActivity extends BaseActivity implements View.OnClickListener, ToolsBrandPondListAdapter.ShopOnClickListtener {

    /**
     * 设置标记
     */
    public static boolean bool = true;

    /**
     * 是否是默认模式
     */
    public static boolean bool11 = true;

    private LinearLayout layout_classify, layout_screen;

    private ToolsBrandPondListAdapter toolsBrandPondListAdapter;
    private ToolsBrandPondGridAdapter toolsBrandPondGridAdapter;

    private ImageView img_patternless, img_share;

    private TextView tv_all_classify, tv_left_img;

    private ImageView img_right;

    private LinearLayout layout_all_classify;

    /**
     * 刷新
     */
    private RefreshLayout refreshLayout;

    /**
     * 网格列表
     */
    private RecyclerView rv_main;

    /**
     * 排序栏的view
     */
    private View view_top_add;

    /**
     * 展示选中的商标数量
     */
    private TextView tv_number;

    /**
     * 灰色的背景
     */
    private View view_bg;

    /**
     * Adapter position and top pixel offset of the first visible row, written by the scroll
     * listener. changeLayout and getDataMore use them to put the list back where it was, and
     * getData resets both to 0 so a new query starts at the top.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    final AlphaAnimation animation = new AlphaAnimation(0, 1);

    //popwin 内部选择的信息
    String[] selectArray = new String[]{"-1", "-1", "-1", "-1", "-1", "-1"};

    /**
     * 移除的数据
     */
    public HashSet<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> dataBeanDelList = new HashSet();

    /**
     * 添加的数据
     */
    public HashSet<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> dataBeanAddList = new HashSet();

    /**
     * 选中所有的数据
     */
    ArrayList<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> selectSareList = new ArrayList<>();


    /**
     * 返回键
     */
    private ImageView leftBreakImg;

    private ImageView iv_search_clear;

    private TextView tv_search_list;

    /**
     * Kept as a field so a tap on the grey backdrop in onClick can dismiss the category popup; it
     * stays null until showUpPop first runs.
     */
    PopWinUp popWinUp;

    /**
     * 首页的数据
     */
    private ResourceListBean.DataBeanX.ForSaleDataBean forSaleDataBean = null;

    /**
     * 高级选项
     * 注意这些东西不要随便加“”，不然空字符串会有问题
     */
    private String search = null;
    /**
     * Never assigned in this class, so getData always passes null for it, while getDataMore sends
     * the incremented mPage in the same argument slot.
     */
    private String page = null;
    /**
     * Category sent with each request: null means all categories, otherwise it holds the first
     * value returned by the category popup.
     */
    private String tmClass = null;
    /**
     * Price bounds as strings, set from a bucket by setjia or from the custom values at indexes 4
     * and 5 of the right popup's result.
     */
    private String min_price = null;
    private String max_price = null;
    private String is_paginate = null;
    private String id = null;
    /**
     * term_start, chin_num and eng_num are the values actually sent. Before each request they are
     * recomputed from their partner ending in 2, which holds the raw popup choice, as that choice
     * plus one, or as an empty string when no choice is stored.
     */
    private String term_start = null;
    private String term_start2 = null;
    private String chin_num = null;
    private String chin_num2 = null;
    private String eng_num = null;
    private String eng_num2 = null;
    /**
     * is_strict and is_sole are "1" while their check box is ticked and null otherwise.
     */
    private String is_strict = null;
    private String is_sole = null;
    /**
     * Sort switches: order_price is "asc" or "desc" from showTabImg, and order_new and
     * order_popularity are "1" for the new and hot tabs; after any tab click at most one of the
     * three is non-null.
     */
    private String order_price = null;
    private String order_new = null;
    private String order_popularity = null;

    /**
     * Last page number confirmed by the server. getDataMore increments it before requesting and
     * steps it back on a non-200 reply.
     */
    private int mPage = 1;

    private LinearLayout layout_bg_default, layout;

    //选择的存储集合
    public HashSet<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> dataBeanList = new HashSet();

    private TextView tv1, tv2, tv3, tv4, tv5, tv_bottom;

    /**
     * Tab last styled by showTabImg, from 1 to 4.
     */
    private int selectTabInt = 1;

    /**
     * Direction toggle for the price tab: false means the next price tap sorts ascending and true
     * means it sorts descending; the other tabs set it back to false.
     */
    private boolean bool2 = false;

    private CheckBox check_strict, check_sole;

    /**
     * Views and listeners are set up before the first request so getData's callback has rv_main
     * and the empty-state layout to fill; all filter fields start null at this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_pond_list);
        //设置状态栏
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        //初始化控件
        init();
        //获取网络数据
        getData();
    }

    /**
     * Binds the views, routes every clickable control to onClick, configures the refresh layout
     * for load-more only and starts tracking the scroll position.
     */
    private void init() {
        layout = findViewById(R.id.layout);

        leftBreakImg = findViewById(R.id.leftBreakImg);

        iv_search_clear = findViewById(R.id.iv_search_clear);

        tv_search_list = findViewById(R.id.tv_search_list);

        view_top_add = findViewById(R.id.view_top_add);

        //展示当前分类的textview
        tv_left_img = findViewById(R.id.tv_left_img);

        //选择分类的总按钮
        layout_all_classify = findViewById(R.id.layout_all_classify);
        //选择分类按钮文字
        tv_all_classify = findViewById(R.id.tv_all_classify);
        //选择分类右侧的箭头
        img_right = findViewById(R.id.img_right);

        layout_screen = findViewById(R.id.layout_screen);

        //刷新控件
        refreshLayout = findViewById(R.id.refreshLayout);

        //主列表
        rv_main = findViewById(R.id.rv_main);

        //点击分类布局
        layout_classify = findViewById(R.id.layout_classify);

        //改变布局模式
        img_patternless = findViewById(R.id.img_patternless);

        //分享
        img_share = findViewById(R.id.img_share);

        //分享数量
        tv_number = findViewById(R.id.tv_number);

        //弹出分类的背景
        view_bg = findViewById(R.id.view_bg);

        tv1 = findViewById(R.id.tv1);

        tv2 = findViewById(R.id.tv2);

        tv3 = findViewById(R.id.tv3);

        tv4 = findViewById(R.id.tv4);

        tv5 = findViewById(R.id.tv5);

        check_strict = findViewById(R.id.check_strict);

        check_sole = findViewById(R.id.check_sole);

        layout_bg_default = findViewById(R.id.layout_bg_default);

        tv_bottom = findViewById(R.id.tv_bottom);

        //返回键
        leftBreakImg.setOnClickListener(this);

        //清空搜索
        iv_search_clear.setOnClickListener(this);

        //搜索栏
        tv_search_list.setOnClickListener(this);

        //选择分类的LinearLayout
        layout_all_classify.setOnClickListener(this);
        //点击右侧的布局打开右侧的pop
        layout_screen.setOnClickListener(this);
        //改变布局模式
        img_patternless.setOnClickListener(this);
        img_share.setOnClickListener(this);
        view_bg.setOnClickListener(this);

        tv1.setOnClickListener(this);

        tv2.setOnClickListener(this);

        tv3.setOnClickListener(this);

        tv4.setOnClickListener(this);

        check_strict.setOnClickListener(this);
        check_sole.setOnClickListener(this);

        //设置刷新头和脚--》

        //获取头布局
        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        //设置尾部
        ClassicsFooter classicsFooter = new ClassicsFooter(this);

        //给smartRefreshLayout添加头和尾
        refreshLayout.setRefreshHeader(classicsHeader);

        // Pull-down refresh is disabled just below, so only the footer's load-more gesture makes
        // requests, through getDataMore.
        refreshLayout.setRefreshFooter(classicsFooter);

        //关闭刷新

        refreshLayout.setEnableRefresh(false);

        //开启上拉加载
        refreshLayout.setEnableLoadmore(true);

        //上拉加载更多监听事件
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Closes the footer animation after a 2000 ms delay whatever the outcome;
                // getDataMore finishes it early only when a page comes back empty.
                refreshLayout.finishLoadmore(2000);

                //请求更多数据
                getDataMore();
            }
        });

        // Records the first attached child's adapter position and top edge on every scroll, so a
        // rebuilt adapter or appended page can be scrolled back to the same row. It reads child 0,
        // so it relies on the list having at least one child when it scrolls.
        rv_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                //第一个可见view
                View topView = rv_main.getLayoutManager().getChildAt(0);

                //view的topMargin
                lastOffset = topView.getTop();
                //当前位置
                lastPosition = rv_main.getLayoutManager().getPosition(topView);

            }
        });

        // The extra top spacer view is shown only when the device model string equals this exact
        // value, and hidden for every other model.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntentInfo reads the new searchStr extra
        // rather than the one the activity was first started with.
        setIntent(intent);
        getIntentInfo();
    }

    /**
     * Copies the searchStr extra into both the search box and the search field, shows the clear
     * icon only for a non-empty value, and reloads. A missing extra gives null, which clears the
     * query.
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        String toolsStr = intent.getStringExtra("searchStr");
        tv_search_list.setText(toolsStr);
        search = toolsStr;
        if (!StringUtils.isEmpty(toolsStr)) {
            iv_search_clear.setVisibility(View.VISIBLE);
        } else {
            iv_search_clear.setVisibility(View.GONE);
        }
        //请求网络
        getData();
    }

    /**
     * 展示全部的pop
     */
    private void showUpPop() {
        //给灰色背景添加个动画
        view_bg.setAlpha(0);
        // Alpha is zeroed first so the backdrop fades in over 300 ms instead of appearing at once;
        // the end listener pins alpha at 1.
        view_bg.setVisibility(View.VISIBLE);
        view_bg.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view_bg.setAlpha(1);
            }
        });
        // The popup gets the current category label, trimmed of the padding spaces added below.
        // Its callback gives a category value, its label and an HTML icon glyph. The label 全部分类
        // (all categories) clears tmClass and restores the grey button with its down arrow; any
        // other label stores the value in tmClass and paints the button blue. The glyph uses the
        // iconfont1.ttf asset typeface, and getData then reloads with the new category.
        popWinUp = new PopWinUp(this, tv_all_classify.getText().toString().trim(), new PopSelectTwoListener() {
            @Override
            public void getSelectInfoThree(String str1, String str2, String innerHTml) {

                //加载图标字体
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "iconfont1.ttf");

                //选择全部分类
                if (str2.equals("全部分类")) {
                    tmClass = null;

                    layout_all_classify.setBackgroundResource(R.drawable.bg_solid_all_gray_f4f7fa_4dp);
                    tv_all_classify.setTextColor(getResources().getColor(R.color.color_break_262626));
                    //给文字两侧带空格
                    tv_all_classify.setText("  " + str2 + "  ");
                    Drawable drawable1 = getResources().getDrawable(R.drawable.tool_all_classify);
                    Drawable drawable2 = getResources().getDrawable(R.drawable.tool_all_down);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tv_all_classify.setCompoundDrawables(drawable1, null, null, null);
                    // In the all-categories branch the glyph text is still filled in below, but
                    // its view stays hidden.
                    tv_left_img.setVisibility(View.GONE);
                    img_right.setVisibility(View.VISIBLE);
                    img_right.setImageDrawable(drawable2);
                    //给左侧的文字设置字体
                    if (innerHTml != null && !innerHTml.equals("")) {
                        tv_left_img.setText(Html.fromHtml(innerHTml));
                        tv_left_img.setTextSize(16);
                        tv_left_img.setTextColor(getResources().getColor(R.color.colorWhite));
                        //此处处理一下，左侧图片处理
                        tv_left_img.setTypeface(typeFace);
                    }
                    //选择其他类型
                } else {
                    tmClass = str1;

                    img_right.setVisibility(View.GONE);
                    layout_all_classify.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                    tv_all_classify.setTextColor(getResources().getColor(R.color.colorWhite));
                    //给文字两侧带空格
                    tv_all_classify.setText("  " + str2 + "  ");
                    //给左侧的文字设置字体
                    if (innerHTml != null && !innerHTml.equals("")) {
                        tv_left_img.setVisibility(View.VISIBLE);
                        tv_left_img.setText(Html.fromHtml(innerHTml));
                        tv_left_img.setTextSize(16);
                        tv_left_img.setTextColor(getResources().getColor(R.color.colorWhite));
                        //此处处理一下，左侧图片处理
                        tv_left_img.setTypeface(typeFace);
                    }
                    // The left icon is removed because the glyph view and the blue background take
                    // its place.
                    tv_all_classify.setCompoundDrawables(null, null, null, null);

                }

                //获取数据
                getData();

            }
        });

        //设置最大高度
        popWinUp.setMaxHeight(DensityUtil.dip2px(this, 452));

        // The 452 dp cap above keeps a long category list scrolling inside the popup, which opens
        // anchored to layout_classify.
        popWinUp.setPopupGravity(Gravity.BOTTOM);

        //背景透明
        popWinUp.setBackgroundColor(Color.TRANSPARENT);

        popWinUp.showPopupWindow(layout_classify);


        // On dismiss the backdrop fades from 1 to 0 over 200 ms and only then becomes GONE, so it
        // keeps catching taps until the fade ends.
        popWinUp.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //给布局添加一个动画
                view_bg.setAlpha(1);
                view_bg.setVisibility(View.VISIBLE);
                view_bg.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view_bg.setAlpha(0);
                        view_bg.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 打开右侧筛选
     */
    private void showRightPop() {
        //设置右边的筛选
        PopWinRight popWinRight = new PopWinRight(BrandPondListActivity.this, selectArray, new PopSelectListener() {
            @Override
            public void getSelectInfo(String str) {

                //返回筛选结果
                selectArray = str.split(",");

                // The popup is seeded with selectArray so it reopens with the previous choices. It
                // returns comma-separated entries where "-1" means no choice: index 0 is the price
                // bucket, 1 the term_start pair, 2 the chin_num pair, 3 the eng_num pair, and 4
                // and 5 the custom min and max price. If fewer entries come back, the fields for
                // the missing indexes keep their previous values.
                for (int i = 0; i < selectArray.length; i++) {

                    if (i == 0) {
                        // Index 0 is handled first, so a custom min or max at index 4 or 5
                        // overrides the bucket bounds, while "-1" there leaves the bucket value in
                        // place. Example: "2,-1,0,-1,-1,-1" gives min 30000, max 50000,
                        // term_start2 null and chin_num2 "0", which getData sends as chin_num "1".
                        setjia(selectArray[i]);
                    }

                    // Both fields of each pair receive the same raw value, but the plain one is
                    // rebuilt from the field ending in 2 before any request is sent.
                    if (i == 1) {
                        if (selectArray[i].equals("-1")) {
                            term_start = null;
                        } else {
                            term_start = selectArray[i];
                        }
                    }
                    if (i == 1) {
                        if (selectArray[i].equals("-1")) {
                            term_start2 = null;
                        } else {
                            term_start2 = selectArray[i];
                        }
                    }
                    if (i == 2) {
                        if (selectArray[i].equals("-1")) {
                            chin_num = null;
                        } else {
                            chin_num = selectArray[i];
                        }
                    }
                    if (i == 2) {
                        if (selectArray[i].equals("-1")) {
                            chin_num2 = null;
                        } else {
                            chin_num2 = selectArray[i];
                        }
                    }

                    if (i == 3) {
                        if (selectArray[i].equals("-1")) {
                            eng_num = null;
                        } else {
                            eng_num = selectArray[i];
                        }
                    }
                    if (i == 3) {
                        if (selectArray[i].equals("-1")) {
                            eng_num2 = null;
                        } else {
                            eng_num2 = selectArray[i];
                        }
                    }
                    if (i == 4) {
                        if (!selectArray[i].equals("-1")) {
                            min_price = selectArray[i];
                        }
                    }
                    if (i == 5) {
                        if (!selectArray[i].equals("-1")) {
                            max_price = selectArray[i];
                        }
                    }
                }
                getData();
            }
        });
        // Opens the filter panel from the right edge, without an anchor view.
        popWinRight.setPopupGravity(Gravity.RIGHT);
        popWinRight.showPopupWindow();
    }

    /**
     * Maps the price bucket index from the right popup to min and max price strings. For example,
     * "1" gives 10000 to 30000, and "4" gives a min of 100000 with max set to an empty string
     * rather than null. "-1" clears both, any other whole number leaves them untouched, and text
     * that is not a whole number throws NumberFormatException from Integer.valueOf.
     */
    private void setjia(String str1) {

        switch (Integer.valueOf(str1)) {
            case -1:
                min_price = null;
                max_price = null;
                break;
            case 0:
                min_price = "0";
                max_price = "10000";
                break;
            case 1:
                min_price = "10000";
                max_price = "30000";
                break;
            case 2:
                min_price = "30000";
                max_price = "50000";
                break;
            case 3:
                min_price = "50000";
                max_price = "100000";
                break;
            case 4:
                min_price = "100000";
                max_price = "";
                break;
        }
    }

    /**
     * 显示分享的pop
     */
    private void showSharePop() {

        //刷新保存的移除的数据
        dataBeanDelList.clear();

        //先转存选中的数据
        selectSareList.clear();

        //获取选中的数据
        for (ResourceListBean.DataBeanX.ForSaleDataBean.DataBean home : dataBeanList) {
            //遍历数据进行数据源的重新赋值
            selectSareList.add(home);
        }

        // The selection set is copied into a list for the popup. With nothing selected, a toast
        // asks the user to pick items to share first and no popup opens.
        if (selectSareList == null || selectSareList.size() <= 0) {
            ToastUtils.showLong("请先选择需要分享的内容");
            return;
        }

        //设置分享的pop
        PopWinShare popWinRight = new PopWinShare(BrandPondListActivity.this, selectSareList, new IsSelectStringListener() {
            @Override
            public void getSelectStr(String str) {

                //返回的结果逗号拼接id
                String[] ids = str.split(",");

                // The popup returns the ids it dropped, joined with commas. Each id is compared as
                // a string with every loaded bean's id, so "12,40" matches the beans whose ids are
                // 12 and 40; each match is unticked and removed from dataBeanList. Ids that match
                // no loaded bean change nothing.
                for (int i = 0; i < ids.length; i++) {

                    //遍历找到需要删除的数据
                    for (int j = 0; j < forSaleDataBean.getData().size(); j++) {

                        if ((forSaleDataBean.getData().get(j).getId() + "").equals(ids[i])) {
                            forSaleDataBean.getData().get(j).setBool_select(false);
                            dataBeanList.remove(forSaleDataBean.getData().get(j));
                        }

                    }

                }

                //刷新列表
                rv_main.getAdapter().notifyDataSetChanged();

                // The badge is refreshed from the set size after the removals: it shows while at
                // least one item stays selected and hides at zero.
                tv_number.setText(Integer.valueOf(dataBeanList.size()) + "");
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    tv_number.setVisibility(View.VISIBLE);
                } else {
                    tv_number.setVisibility(View.GONE);
                }

            }
        });
        //设置最大高度
        popWinRight.setMaxHeight(DensityUtil.dip2px(this, 627));

        // The share sheet is capped at 627 dp and shown at the bottom of the screen.
        popWinRight.setPopupGravity(Gravity.BOTTOM);

        popWinRight.showPopupWindow();
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        //进行数据的请求,首先进行赋值操作
        tv_bottom.setVisibility(View.GONE);

        // term_start, chin_num and eng_num are rebuilt from their raw popup choices before each
        // request: a stored choice of "0" is sent as "1", "3" as "4", and no choice as an empty
        // string. A stored value that is not a whole number would throw NumberFormatException
        // here.
        if (term_start2 != null) {
            term_start = (Integer.valueOf(term_start2) + 1) + "";
        } else {
            term_start = "";
        }

        if (chin_num2 != null) {
            chin_num = (Integer.valueOf(chin_num2) + 1) + "";
        } else {
            chin_num = "";
        }

        if (eng_num2 != null) {
            eng_num = (Integer.valueOf(eng_num2) + 1) + "";
        } else {
            eng_num = "";
        }

        HttpNet.tm_resource_list_net(this, search, page, tmClass, min_price, max_price, is_paginate, id, term_start, chin_num, eng_num, is_strict, is_sole, order_price, order_new, order_popularity, true, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                // Only a "200" code is handled; any other code leaves the current list, selection
                // and page number as they were.
                if (retCode.equals("200")) {
                    ResourceListBean resourceListBean = new Gson().fromJson(retString, ResourceListBean.class);
                    // A reply without data leaves everything unchanged. Otherwise forSaleDataBean
                    // is replaced as a whole, so pages appended earlier by getDataMore are
                    // dropped.
                    if (resourceListBean.getData() != null) {

                        //获取首页数据
                        forSaleDataBean = resourceListBean.getData().getFor_sale_data();


                        // Gson builds new bean objects for every reply, so each new bean whose id
                        // equals the id of one in dataBeanList copies that bean's select flag.
                        // This keeps ticks visible across a new query.
                        for (int i = 0; i < forSaleDataBean.getData().size(); i++) {
                            for (ResourceListBean.DataBeanX.ForSaleDataBean.DataBean selectBean : dataBeanList) {
                                if (selectBean.getId() == forSaleDataBean.getData().get(i).getId()) {
                                    forSaleDataBean.getData().get(i).setBool_select(selectBean.getBool_select());
                                }
                            }
                        }


                        //设置列表展示
                        changeLayout(bool);

                        //获取当前页
                        mPage = forSaleDataBean.getCurrent_page();
                        // The saved scroll position is zeroed so the list restarts at row 0 for a
                        // new query. mPage, set just before from the server's current page, makes
                        // the next getDataMore ask for the page after it.
                        lastPosition = 0;

                        lastOffset = 0;

                        //回到列表顶部
                        ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);

                        //判定布局的变化
                        if (forSaleDataBean != null && forSaleDataBean.getData() != null && forSaleDataBean.getData().size() > 0) {
                            // The empty-state layout is hidden when the new page has items; the
                            // else branch shows it for zero items.
                            layout_bg_default.setVisibility(View.GONE);
                        } else {
                            layout_bg_default.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    /**
     * 获取更多数据
     */
    private void getDataMore() {
        // Uses the same filter derivation as getData, then requests mPage plus one. mPage is
        // incremented inside the call's argument, so a second load started before the first reply
        // asks for the page after that.
        tv_bottom.setVisibility(View.GONE);

        if (term_start2 != null) {
            term_start = (Integer.valueOf(term_start2) + 1) + "";
        } else {
            term_start = "";
        }

        if (chin_num2 != null) {
            chin_num = (Integer.valueOf(chin_num2) + 1) + "";
        } else {
            chin_num = "";
        }

        if (eng_num2 != null) {
            eng_num = (Integer.valueOf(eng_num2) + 1) + "";
        } else {
            eng_num = "";
        }

        //进行数据的请求
        HttpNet.tm_resource_list_net(this, search, String.valueOf(++mPage), tmClass, min_price, max_price, is_paginate, id, term_start, chin_num, eng_num, is_strict, is_sole, order_price, order_new, order_popularity, true, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                if (retCode.equals("200")) {

                    ResourceListBean resourceListBean = new Gson().fromJson(retString, ResourceListBean.class);

                    // New items are appended only when both the loaded set and the reply's list
                    // exist. current_page is copied from the reply once per item, so it ends equal
                    // to the reply's page; an empty reply appends nothing and leaves current_page
                    // unchanged.
                    if (forSaleDataBean != null && forSaleDataBean.getData() != null && resourceListBean.getData() != null && resourceListBean.getData().getFor_sale_data() != null && resourceListBean.getData().getFor_sale_data().getData() != null) {
                        for (int i = 0; i < resourceListBean.getData().getFor_sale_data().getData().size(); i++) {
                            forSaleDataBean.getData().add(resourceListBean.getData().getFor_sale_data().getData().get(i));
                            forSaleDataBean.setCurrent_page(resourceListBean.getData().getFor_sale_data().getCurrent_page());
                        }

                    }

                    // A missing or empty page ends the footer animation at once and shows the
                    // bottom no-more-data text.
                    if (resourceListBean.getData() == null || resourceListBean.getData().getFor_sale_data() == null || resourceListBean.getData().getFor_sale_data().getData() == null || resourceListBean.getData().getFor_sale_data().getData().size() <= 0) {
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                        tv_bottom.setVisibility(View.VISIBLE);
                    }

                    //设置加载更多布局
                    changeLayout(bool);

                    // The adapter has just been rebuilt over the grown list. mPage is then reset
                    // to the server's current page; after an empty reply that is still the last
                    // loaded page, so the increment made for this request is undone. The scroll
                    // call afterwards returns to the row saved by the scroll listener.
                    if (forSaleDataBean != null) {
                        mPage = forSaleDataBean.getCurrent_page();
                    }

                    //回到之前的滚动位置
                    ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                } else {
                    // A non-200 reply undoes the pre-increment, so the same page is asked for next
                    // time.
                    mPage--;
                }
            }
        });
    }

    /**
     * 根据标记更换布局
     *
     * @param bool true列表，false网格
     */
    private void changeLayout(boolean bool) {

        // Returns before storing the mode until a first page has loaded, so tapping the layout
        // toggle before data arrives has no effect and bool keeps its value.
        if (forSaleDataBean == null || forSaleDataBean.getData() == null) {
            return;
        }
        // bool and bool11 are static, so the chosen mode is shared by every instance of this
        // activity and lasts while the class stays loaded. getData and getDataMore reuse it.
        this.bool = bool;

        if (bool) {
            this.bool11 = true;
            img_patternless.setImageDrawable(getResources().getDrawable(R.drawable.tool_patternless));
            rv_main.setBackground(getResources().getDrawable(R.drawable.bg_solid_all_while_4dp));
            // List mode: one vertical column on a white rounded background. A fresh adapter gets
            // the loaded data, the shared selection set and the trimmed search text, and this
            // activity as its add and remove listener.
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rv_main.setLayoutManager(gridLayoutManager);
            toolsBrandPondListAdapter = new ToolsBrandPondListAdapter(BrandPondListActivity.this, forSaleDataBean, dataBeanList, tv_search_list.getText().toString().trim());
            toolsBrandPondListAdapter.setShopOnClickListtener(this);
            rv_main.setAdapter(toolsBrandPondListAdapter);
            ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);

        } else {
            this.bool11 = false;
            img_patternless.setImageDrawable(getResources().getDrawable(R.drawable.tool_patternless2));
            rv_main.setBackgroundColor(0);
            // Grid mode: two vertical columns with no background. GridLayoutManager extends
            // LinearLayoutManager, so the same scrollToPositionWithOffset restore works in both
            // branches.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rv_main.setLayoutManager(gridLayoutManager);
            toolsBrandPondListAdapter = new ToolsBrandPondListAdapter(BrandPondListActivity.this, forSaleDataBean, dataBeanList, tv_search_list.getText().toString().trim());
            toolsBrandPondListAdapter.setShopOnClickListtener(this);
            rv_main.setAdapter(toolsBrandPondListAdapter);
            ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }

    }

    /**
     * Called by the adapter when an item is ticked. The bean joins dataBeanList at once; then a
     * share icon flies from the tapped view to the share button along the curve computed by
     * BezierTypeEvaluator with one control point, and the badge updates when the icon lands.
     */
    @Override
    public void add(View view, int position, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean dataBean) {

        //进行点击动画
        dataBeanList.add(dataBean);

        //设置动画
        int[] viewF = new int[2];
        int[] shareF = new int[2];
        int[] listF = new int[2];

        //view在屏幕上的x,y坐标值
        view.getLocationInWindow(viewF);

        //分享按钮的位置
        img_share.getLocationInWindow(shareF);

        //列表的位置
        rv_main.getLocationInWindow(listF);

        PointF startF = new PointF();
        PointF endF = new PointF();
        PointF controF = new PointF();

        startF.x = viewF[0];
        startF.y = viewF[1];

        endF.x = shareF[0];
        endF.y = shareF[1];

        // The control point takes the share button's x and the tapped view's y. For a start at
        // (100, 800) and a share button at (600, 100), the control point is (600, 800).
        controF.x = endF.x;
        controF.y = startF.y;

        //构造出imageView
        final ImageView imageView = new ImageView(this);

        // The flying icon is added to the root layout and removed in onAnimationEnd, so each tap
        // adds one temporary view that lasts only for the flight.
        layout.addView(imageView);

        imageView.setImageResource(R.drawable.tool_share);

        // The size is 60 raw pixels, not dp, so the icon covers less physical space on denser
        // screens.
        imageView.getLayoutParams().width = 60;
        imageView.getLayoutParams().height = 60;

        imageView.setVisibility(View.VISIBLE);

        imageView.setX(startF.x);
        imageView.setY(startF.y);

        ValueAnimator animator = ValueAnimator.ofObject(new BezierTypeEvaluator(controF), startF, endF);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Runs when the flight ends, before the share button's scale pulse. The badge
                // count already includes this bean, because add put it into the set at the start.
                layout.removeView(imageView);

                tv_number.setVisibility(View.VISIBLE);

                tv_number.setText(Integer.valueOf(dataBeanList.size()) + "");

                if (dataBeanList != null && dataBeanList.size() > 0) {
                    tv_number.setVisibility(View.VISIBLE);
                } else {
                    tv_number.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                PointF pointF = (PointF) animation.getAnimatedValue();

                // The x is shifted right by two thirds of the icon's width using integer division;
                // for example, a 60 px wide icon is drawn 40 px right of the curve point.
                imageView.setX(pointF.x + (imageView.getWidth() / 3 * 2));
                imageView.setY(pointF.y);

                Log.i("wangjtiao", "viewF:" + view.getX() + "," + view.getY());

            }
        });

        //设置图片缩放动画
        ObjectAnimator oa1 = new ObjectAnimator();

        // The share button pulses from 60% to full size on both axes after the flight.
        // setDuration(300) on the set applies to all three animators, so the whole effect lasts
        // about 600 ms.
        oa1 = ObjectAnimator.ofFloat(img_share, "scaleX", 0.6f, 1f);

        ObjectAnimator oa2 = new ObjectAnimator();

        oa2 = ObjectAnimator.ofFloat(img_share, "scaleY", 0.6f, 1f);

        oa1.setInterpolator(new AccelerateInterpolator());
        oa2.setInterpolator(new AccelerateInterpolator());

        //进行组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oa1).with(oa2).after(animator);
        animatorSet.setDuration(300);
        animatorSet.start();

    }

    /**
     * Called by the adapter when an item is unticked: the bean is taken out of the selection set
     * and the badge shows the new count.
     */
    @Override
    public void remove(View view, int position, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean dataBean) {

        dataBeanList.remove(dataBean);
        tv_number.setText(Integer.valueOf(dataBeanList.size()) + "");

        if (dataBeanList != null && dataBeanList.size() > 0) {

            tv_number.setVisibility(View.VISIBLE);
        } else {
            tv_number.setVisibility(View.GONE);
        }

        // When the count reaches 0 this check runs last, so the badge ends INVISIBLE, keeping its
        // space, rather than the GONE set just above.
        if (Integer.valueOf(tv_number.getText().toString()) <= 0) {
            tv_number.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示选择tab下标
     *
     * @param selectTabInt
     */
    private void showTabImg(int selectTabInt) {

        // Each indicator gets bounds from its minimum size because setCompoundDrawables draws
        // nothing for drawables without bounds.
        Drawable drawableSelect = getResources().getDrawable(R.drawable.tab_select);
        Drawable drawableSort = getResources().getDrawable(R.drawable.tool_sort);
        Drawable drawableSortUp = getResources().getDrawable(R.drawable.tool_sort_up);
        Drawable drawableSortDown = getResources().getDrawable(R.drawable.tool_sort_down);
        Drawable drawableScreen = getResources().getDrawable(R.drawable.tool_screen);

        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        drawableSort.setBounds(0, 0, drawableSort.getMinimumWidth(), drawableSort.getMinimumHeight());
        drawableSortUp.setBounds(0, 0, drawableSortUp.getMinimumWidth(), drawableSortUp.getMinimumHeight());
        drawableSortDown.setBounds(0, 0, drawableSortDown.getMinimumWidth(), drawableSortDown.getMinimumHeight());
        drawableScreen.setBounds(0, 0, drawableScreen.getMinimumWidth(), drawableScreen.getMinimumHeight());

        // All four tabs return to normal weight and order_price is cleared before the chosen tab
        // is styled, so only one tab is bold and price sorting is off unless tab 2 is chosen.
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        //进行重置
        order_price = null;

        switch (selectTabInt) {
            case 1:
                //综合
                this.bool2 = false;
                // 选中的状态
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv1.setCompoundDrawables(null, null, null, drawableSelect);
                tv2.setCompoundDrawables(null, null, drawableSort, null);
                tv3.setCompoundDrawables(null, null, null, null);
                tv4.setCompoundDrawables(null, null, null, null);
                tv5.setCompoundDrawables(null, null, drawableScreen, null);
                this.selectTabInt = selectTabInt;
                break;
            case 2:
                //价格
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The price tab toggles on each tap. The first tap after another tab sends asc
                // with the down icon, the next sends desc with the up icon, then asc again.
                if (this.bool2) {
                    this.bool2 = false;
                    tv2.setCompoundDrawables(null, null, drawableSortUp, drawableSelect);
                    //倒序
                    order_price = "desc";
                } else {
                    this.bool2 = true;
                    tv2.setCompoundDrawables(null, null, drawableSortDown, drawableSelect);
                    //正序
                    order_price = "asc";
                }

                tv1.setCompoundDrawables(null, null, null, null);
                tv3.setCompoundDrawables(null, null, null, null);
                tv4.setCompoundDrawables(null, null, null, null);
                tv5.setCompoundDrawables(null, null, drawableScreen, null);
                this.selectTabInt = selectTabInt;
                break;
            case 3:
                //默认状态
                this.bool2 = false;
                //新品
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv3.setCompoundDrawables(null, null, null, drawableSelect);
                tv2.setCompoundDrawables(null, null, drawableSort, null);
                tv1.setCompoundDrawables(null, null, null, null);
                tv4.setCompoundDrawables(null, null, null, null);
                tv5.setCompoundDrawables(null, null, drawableScreen, null);
                this.selectTabInt = selectTabInt;
                break;
            case 4:
                //默认状态
                this.bool2 = false;
                //热销
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv4.setCompoundDrawables(null, null, null, drawableSelect);
                tv2.setCompoundDrawables(null, null, drawableSort, null);
                tv3.setCompoundDrawables(null, null, null, null);
                tv1.setCompoundDrawables(null, null, null, null);
                tv5.setCompoundDrawables(null, null, drawableScreen, null);
                this.selectTabInt = selectTabInt;
                break;
            // Any other value only leaves the tabs at normal weight with order_price cleared.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Each filter or sort control updates its own field and calls getData. The term_start,
        // chin_num and eng_num derivation repeated in several cases is the same one getData
        // applies before sending.
        switch (v.getId()) {

            // Default tab: clears the new and hot switches, and showTabImg then clears
            // order_price.
            case R.id.tv1:
                //默认汇总
                order_new = null;
                order_popularity = null;

                if (term_start2 != null) {
                    term_start = (Integer.valueOf(term_start2) + 1) + "";
                } else {
                    term_start = "";
                }
                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }
                showTabImg(1);
                getData();
                break;
            // Price tab: the asc or desc choice is made inside showTabImg from bool2.
            case R.id.tv2:
                order_new = null;
                order_popularity = null;
                if (term_start2 != null) {
                    term_start = (Integer.valueOf(term_start2) + 1) + "";
                } else {
                    term_start = "";
                }
                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }
                showTabImg(2);
                getData();
                break;
            case R.id.tv3:
                // New tab: sets order_new and clears order_popularity; showTabImg clears
                // order_price.
                order_new = "1";
                order_popularity = null;

                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }

                showTabImg(3);
                term_start = "1";
                getData();
                break;
            case R.id.tv4:
                // Hot tab: order_popularity on, order_new off; showTabImg clears order_price.
                order_popularity = "1";
                order_new = null;
                if (term_start2 != null) {
                    term_start = (Integer.valueOf(term_start2) + 1) + "";
                } else {
                    term_start = "";
                }
                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }
                showTabImg(4);
                getData();
                break;
            case R.id.check_strict:

                if (term_start2 != null) {
                    term_start = (Integer.valueOf(term_start2) + 1) + "";
                } else {
                    term_start = "";
                }
                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }

                // The box state is read after the click has already toggled it, so a tick sends
                // "1" and an untick sends null.
                if (check_strict.isChecked()) {
                    is_strict = "1";
                } else {
                    is_strict = null;
                }
                getData();
                break;

            case R.id.check_sole:
                if (term_start2 != null) {
                    term_start = (Integer.valueOf(term_start2) + 1) + "";
                } else {
                    term_start = "";
                }
                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }
                if (check_sole.isChecked()) {
                    is_sole = "1";
                } else {
                    is_sole = null;
                }
                getData();
                break;
            case R.id.view_bg:
                // Tapping the grey backdrop closes the category popup, whose dismiss listener then
                // fades the backdrop out.
                if (popWinUp != null) {
                    popWinUp.dismiss();
                }
                break;
            case R.id.tv_search_list:
                //进入二级搜索界面
                Intent intent = new Intent(BrandPondListActivity.this, BrandPondSearchActivity.class);
                // The search screen receives the current query, or an empty string when none is
                // set.
                intent.putExtra("searchStr", search != null ? search : "");
                startActivity(intent);
                break;
            // Flips between list and grid using the static mode flag; nothing happens before the
            // first page has loaded.
            case R.id.img_patternless:
                //更换图片显示
                changeLayout(!bool);

                break;
            case R.id.img_share:
                //分享
                showSharePop();

                break;
            case R.id.leftBreakImg:
                finish();
                break;
            // Clearing the search empties the box, hides the clear icon, sets search to null and
            // reloads with the other filters unchanged.
            case R.id.iv_search_clear:
                if (term_start2 != null) {
                    term_start = (Integer.valueOf(term_start2) + 1) + "";
                } else {
                    term_start = "";
                }
                if (chin_num2 != null) {
                    chin_num = (Integer.valueOf(chin_num2) + 1) + "";
                } else {
                    chin_num = "";
                }
                if (eng_num2 != null) {
                    eng_num = (Integer.valueOf(eng_num2) + 1) + "";
                } else {
                    eng_num = "";
                }
                tv_search_list.setText("");
                iv_search_clear.setVisibility(View.GONE);
                search = null;
                getData();
                break;
            //选择全部分类按钮
            case R.id.layout_all_classify:

                // Opens the category popup over the grey backdrop.
                showUpPop();
                break;
            case R.id.layout_screen:
                //打开右侧筛选
                showRightPop();
                break;
        }
    }
}
