/*
 * Searches the user's orders by typed text in two stages. Each edit with non-blank text calls
 * getDataSearch, which fetches matching orders and offers the distinct first-product sources as
 * suggestions. Picking one (getSelectStr) puts it in the box, adds it to a comma-separated history
 * kept in shared preferences, redraws the history chips and calls getData for the full order list.
 * Blank text returns to the history view, whose chips also call getData. The history panel,
 * suggestion list and result list are shown or hidden by these callbacks and by network responses,
 * so each step checks what is currently visible.
 */
package com.zendenex.zendenex.activitys.myactivitys.orders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.MyOrderListAdapter;
import com.zendenex.zendenex.adapters.myadapters.MyOrderSearchRecordAdapter;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderListBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.WarpLinearLayout;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 订单搜索列表
 */
public class MyOrderListSearchActivity extends BaseActivity implements View.OnClickListener, ListItemSelectLinstener {

    private EditText searchET;
    private ImageView img_break;
    private WarpLinearLayout searchLayout;
    private LinearLayout historicalLayout;
    private ImageView iv_search_clear;
    private ImageView searchImg;
    private RecyclerView rv_main_search;
    private View view_top_add;
    private ImageView img_all_clear;
    private TextView tv_close;
    private View vw_line;
    private String huancunStr = "";
    /**
     * Collects suggestion sources from search responses. As a set it drops duplicates, and it is
     * cleared for each response, so only entries from the latest query stay.
     */
    private HashSet<String> hs = new HashSet<String>();
    /**
     * Copy of hs that the suggestion adapter shows. getSelectStr reads the picked entry back from
     * it by index, so it must match the list the current adapter was built from.
     */
    private List<String> hsList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRvMain;
    /**
     * Orders from the last full search, replaced whole on each successful getData response.
     */
    private List<OrderListBean.DataBeanXX.DataBeanX> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list_search);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        // init comes first because showsearchLayout adds chips to searchLayout and toggles views
        // that init looks up.
        init();
        showsearchLayout();
    }

    private void init() {
        img_break = (ImageView) findViewById(R.id.img_break);
        img_break.setOnClickListener(this);
        view_top_add = findViewById(R.id.view_top_add);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        vw_line = (View) findViewById(R.id.vw_line);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_main_search = (RecyclerView) findViewById(R.id.rv_main_search);
        rv_main_search.setLayoutManager(new LinearLayoutManager(this));
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        historicalLayout = (LinearLayout) findViewById(R.id.historicalLayout);
        searchLayout = (WarpLinearLayout) findViewById(R.id.searchLayout);
        searchET = (EditText) findViewById(R.id.searchET);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        searchImg = (ImageView) findViewById(R.id.searchImg);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        img_all_clear = (ImageView) findViewById(R.id.img_all_clear);
        iv_search_clear.setOnClickListener(this);
        img_all_clear.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
        KeyBoardUtils.openKeybord(searchET, this);
        // Touching either list closes the keyboard. Returning false leaves the touch unconsumed,
        // so the list still scrolls and handles item taps.
        rv_main_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyBoardUtils.closeKeybord(searchET, MyOrderListSearchActivity.this);
                return false;
            }
        });
        mRvMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyBoardUtils.closeKeybord(searchET, MyOrderListSearchActivity.this);
                return false;
            }
        });
        // Picking a suggestion or a chip hides the cursor, so touching the box shows it again.
        searchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                searchET.setCursorVisible(true);
                return false;
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed length is tested, so text of spaces only counts as empty. Every
                // non-blank change sends a new suggestion request.
                if (charSequence.toString().trim().length() > 0) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                    getDataSearch();
                    refreshLayout.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.GONE);
                } else {
                    // Empty text restores the starting state: history panel, close text and
                    // keyboard shown, suggestions, results and back image hidden.
                    iv_search_clear.setVisibility(View.GONE);
                    vw_line.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.VISIBLE);
                    rv_main_search.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    img_break.setVisibility(View.GONE);
                    tv_close.setVisibility(View.VISIBLE);
                    KeyBoardUtils.openKeybord(searchET, MyOrderListSearchActivity.this);
                    searchET.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (SystemUtils.getSystemModel().equals("ELS-AN00")){
            view_top_add.setVisibility(View.VISIBLE);
        }else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    private void showsearchLayout() {
        // History is stored as one comma-joined string, for example "a,b,c". Reversing the split
        // list gives c, b, a, so the latest search appears first.
        if (SharedPreferenceUtils.getSouSuoOrderSp(this) != null && !SharedPreferenceUtils.getSouSuoOrderSp(this).equals("")) {
            //生成一个历史记录集合
            List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoOrderSp(this).split(","));
            //让记录按照最新的先显示
            Collections.reverse(list);
            //生成记录布局,让其添加记录
            for (int i = 0; i < list.size(); i++) {
                // The chip is inflated with attachToRoot false so that it can be added to
                // searchLayout explicitly on the next lines.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(MyOrderListSearchActivity.this)
                        .inflate(R.layout.item_textview_one, searchLayout, false);
                TextView textView = (TextView) layout.findViewById(R.id.tv1);
                textView.setText(list.get(i));
                searchLayout.addView(layout);
                //对每个记录添加点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KeyBoardUtils.closeKeybord(searchET, MyOrderListSearchActivity.this);
                        searchET.setCursorVisible(false);
                        // setText fires the text watcher, so a non-blank chip also triggers
                        // getDataSearch and hides the history panel before getData runs.
                        searchET.setText(textView.getText().toString().trim());
                        searchET.setSelection(searchET.getText().length());
                        getData();

                    }
                });
            }
            historicalLayout.setVisibility(View.VISIBLE);
        } else {
            // With no stored history, the history panel is hidden and the suggestion list is shown
            // instead.
            historicalLayout.setVisibility(View.GONE);
            rv_main_search.setVisibility(View.VISIBLE);
        }
    }

    // 获取搜索
    private void getDataSearch() {
        // The query is captured so the response can be checked against it. If "ab" is typed and
        // then "abc", a late reply for "ab" no longer matches the box and is dropped.
        final String query = searchET.getText().toString().trim();
        HttpNet.user_trade_list_net(this, query, null, null, new NetListener() {
            @Override
            public void getRetCodeString(String s, String s1) {
                // The first argument is the status code string; only "200" with a still-current
                // query is used.
                if (s.equals("200") && query.equals(searchET.getText().toString().trim())) {
                    OrderListBean orderListBean = new Gson().fromJson(s1, OrderListBean.class);
                    if (orderListBean != null) {
                        if (orderListBean.getData() != null) {
                            if (orderListBean.getData().getData() != null) {
                                // Cleared for each response, then filled with the source of each
                                // order's first product. For three orders with sources X, Y and X,
                                // the result is two suggestions. The set's iteration order decides
                                // the list order.
                                hs.clear();
                                for (int i = 0; i < orderListBean.getData().getData().size(); i++) {
                                    OrderListBean.DataBeanXX.DataBeanX dataBeanX = orderListBean.getData().getData().get(i);
                                    hs.add(dataBeanX.getTrade_product_infos().get(0).getSource());
                                }
                                hsList = new ArrayList<String>(hs);

                                if (hsList == null || hsList.size() <= 0) {
                                    rv_main_search.setVisibility(View.GONE);
                                } else {
                                    // Suggestions are shown only when neither the history panel
                                    // nor the result list is on screen, so a late reply cannot
                                    // cover shown results.
                                    if (historicalLayout.isShown()) {
                                        rv_main_search.setVisibility(View.GONE);
                                    } else {
                                        if (!mRvMain.isShown()) {
                                            rv_main_search.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // The adapter gets the current text and reports a pick as a string
                                // index, which getSelectStr turns back into an entry of hsList.
                                rv_main_search.setAdapter(new MyOrderSearchRecordAdapter(MyOrderListSearchActivity.this, hsList, searchET.getText().toString().trim(), new ListItemSelectLinstener() {
                                    @Override
                                    public void getSelectStr(String s) {
                                        MyOrderListSearchActivity.this.getSelectStr(s);
                                    }
                                }));
                            }
                        }
                    }
                }
            }
        });
    }

    public void getData() {
        // The query is read when the call is made. Unlike getDataSearch, the reply is not checked
        // against later edits.
        HttpNet.user_trade_list_net(this, searchET.getText().toString().trim(), null, null, new NetListener() {
            @Override
            public void getRetCodeString(String s, String s1) {
                if (s.equals("200")) {
                    OrderListBean orderListBean = new Gson().fromJson(s1, OrderListBean.class);
                    if (orderListBean != null) {
                        if (orderListBean.getData() != null) {
                            if (orderListBean.getData().getData() != null) {
                                mlist = orderListBean.getData().getData();
                                // Non-empty results show the result list with the back image and
                                // divider. An empty result hides the suggestions and shows the
                                // close text. In both cases the adapter is rebuilt from mlist, so
                                // an empty reply clears earlier results.
                                if (mlist != null && mlist.size() > 0) {
                                    vw_line.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rv_main_search.setVisibility(View.GONE);
                                    historicalLayout.setVisibility(View.GONE);
                                    img_break.setVisibility(View.VISIBLE);
                                    tv_close.setVisibility(View.GONE);
                                } else {
                                    vw_line.setVisibility(View.GONE);
                                    rv_main_search.setVisibility(View.GONE);
                                    img_break.setVisibility(View.GONE);
                                    tv_close.setVisibility(View.VISIBLE);
                                }
                                mRvMain.setAdapter(new MyOrderListAdapter(MyOrderListSearchActivity.this, mlist, 0, null));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text fires the watcher's empty branch, which brings back the
                // history view.
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;
            case R.id.img_all_clear:
                // Removes the stored history and the drawn chips together, so a later
                // showsearchLayout finds nothing to show.
                SharedPreferenceUtils.deleteSouSuoOrderSp(this);
                searchLayout.removeAllViews();
                historicalLayout.setVisibility(View.GONE);
                break;
            case R.id.img_break:
            case R.id.tv_close:
                // 关闭Activity
                MyOrderListSearchActivity.this.finish();
                break;
            default:
                break;
        }
    }

    private boolean bool = true;
    //将搜索的字符串或者点击的字符串显示在输入框中
    @Override
    public void getSelectStr(String s) {
        KeyBoardUtils.closeKeybord(searchET, MyOrderListSearchActivity.this);
        searchET.setCursorVisible(false);
        // s arrives as a decimal index into hsList, so "1" picks the second suggestion. A
        // non-numeric string makes Integer.valueOf throw NumberFormatException.
        s = hsList.get(Integer.valueOf(s));
        // As with the chips, setText fires the watcher, which sends one more suggestion request
        // for the chosen text.
        searchET.setText(s);
        searchET.setSelection(searchET.getText().length());

        // bool marks whether s is new to the history. With history "a,b", picking "b" leaves it
        // unchanged, and picking "c" stores "a,b,c".
        bool = true;
        if (!SharedPreferenceUtils.getSouSuoOrderSp(this).equals("")) {
            if (!s.equals("")) {
                List<String> spList = Arrays.asList(SharedPreferenceUtils.getSouSuoOrderSp(this).split(","));
                for (int i = 0; i < spList.size(); i++) {
                    if (spList.get(i).equals(s)) {
                        bool = false;
                        break;
                    }
                }
                if (bool) {
                    SharedPreferenceUtils.setSouSuoOrderSp(this, SharedPreferenceUtils.getSouSuoOrderSp(this) + "," + s);
                }
            }
        } else {
            if (!s.equals("")) {
                SharedPreferenceUtils.setSouSuoOrderSp(this, s);
            }
        }
        // showsearchLayout only adds chips, so the old ones are removed first to avoid duplicates.
        searchLayout.removeAllViews();
        rv_main_search.setVisibility(View.GONE);
        showsearchLayout();
        getData();
    }


    // 分享网页到微信
    private void share(int whichtype, Bitmap bmp, Boolean flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.baidu.com";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "title";
        msg.description = "contents";
        BitmapFactory.decodeResource(getResources(), R.drawable.home_tab5_true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in the transaction string makes each request's identifier distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        if (whichtype == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (whichtype == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (whichtype == 2) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, Configurations.APPID);
        api.sendReq(req);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen loses the foreground, including when it
        // finishes.
        KeyBoardUtils.closeKeybord(searchET, this);
    }
}
