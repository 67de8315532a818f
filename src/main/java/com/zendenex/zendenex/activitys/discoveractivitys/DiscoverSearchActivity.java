/*
 * Runs the discover search screen. Each edit of the query asks the server for matching entries
 * grouped by module and shows them in a docking expandable list. The IME search action opens
 * DiscoverSearchListActivity with the query and the chosen type, then records the query in
 * comma-joined history strings kept through SharedPreferenceUtils. There is one string per type
 * plus a shared one for every search. A three-column grid of types, fetched on create, changes
 * th_typeStr. That field picks the request type, the history key, the hint and the icon, so every
 * handler reads it at the moment it runs.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverSearchAdapter;
import com.zendenex.zendenex.adapters.discoveradapters.DockingExpandableListViewAdapter;
import com.zendenex.zendenex.beans.discoverbeans.SearchListInfoBean;
import com.zendenex.zendenex.beans.discoverbeans.SearchTypeBean;
import com.zendenex.zendenex.customs.PartColorTextView;
import com.zendenex.zendenex.customs.WarpLinearLayout;
import com.zendenex.zendenex.customs.discover.DemoDockingAdapterDataSource;
import com.zendenex.zendenex.customs.discover.DockingExpandableListView;
import com.zendenex.zendenex.customs.discover.IDockingHeaderUpdateListener;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiscoverSearchActivity extends BaseActivity implements View.OnClickListener {
    /*******异步列表*****/
    private DockingExpandableListView rv_main_search;
    private PartColorTextView main_tv;
    private EditText et_search;
    private ImageView img_search;
    private ImageView img_clear;
    private ImageView img_all_clear;
    private WarpLinearLayout searchLayout;
    private LinearLayout historicalLayout;
    /**
     * Scratch flags for the duplicate scans in setHistoryistoryRecords; each is reset to true just
     * before its scan, so no value carries over between calls.
     */
    private boolean boolSearchAll = true;
    private boolean boolSearchUnit = true;
    private boolean boolSearchBrand = true;
    private boolean boolSearchForsaleBrand = true;
    private LinearLayout layout_bg_default;
    private LinearLayout layout_search;
    private RecyclerView mRvMain;
    private List<SearchTypeBean.DataBean> mlist = new ArrayList<>();
    /**
     * Current search type; the code handles "corp", "tm" and "tm_forsale", and any other value,
     * including the default "all", gets the generic hint and only the shared history string.
     */
    private String th_typeStr = "all";

    /**
     * Passed unchanged to DiscoverSearchAdapter for the type grid; the caller may override it with
     * the "selectPositiion" extra.
     */
    private String selectPositiion = "-1";
    private TextView tv_history_title;
    /**
     * Latest server results; it is replaced by the parsed list on each accepted response, so views
     * built earlier keep the list they captured.
     */
    private List<SearchListInfoBean.DataBean> mlistSearch = new ArrayList<>();
    private ImageView leftBreakImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        // init must run before getData, because the type-grid callback writes to img_search,
        // et_search and tv_history_title, which init looks up.
        init();
        getData();
    }

    private void init() {
        rv_main_search = findViewById(R.id.rv_main_search);
        historicalLayout = findViewById(R.id.historicalLayout);
        searchLayout = findViewById(R.id.searchLayout);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_search = findViewById(R.id.img_search);
        mRvMain = findViewById(R.id.rv_main);
        img_clear = findViewById(R.id.img_clear);
        img_clear.setOnClickListener(this);
        layout_bg_default = findViewById(R.id.layout_bg_default);
        layout_search = findViewById(R.id.layout_search);
        tv_history_title = findViewById(R.id.tv_history_title);
        img_all_clear = findViewById(R.id.img_all_clear);
        img_all_clear.setOnClickListener(this);
        et_search = findViewById(R.id.et_search);
        // The field gets focus and the keyboard opens as soon as the screen appears; onResume
        // opens it again after returning from another screen.
        et_search.requestFocus();
        KeyBoardUtils.openKeybord(et_search, DiscoverSearchActivity.this);
        leftBreakImg.setOnClickListener(this);
        // Touching the result list hides the keyboard; returning false lets the list still scroll
        // and receive clicks.
        rv_main_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               KeyBoardUtils.closeKeybord(et_search, DiscoverSearchActivity.this);
                return false;
            }
        });
        //监听回车事件

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action acts, but true is returned for every action, so other
                // editor actions are consumed too. A blank or all-space query shows a toast
                // instead of navigating.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (et_search.getText().toString().trim().length() > 0) {
                        Intent intent = new Intent(DiscoverSearchActivity.this, DiscoverSearchListActivity.class);
                        intent.putExtra("etSearch", et_search.getText().toString().trim());
                        intent.putExtra("typeStr", th_typeStr);
                        DiscoverSearchActivity.this.startActivity(intent);
                        KeyBoardUtils.closeKeybord(et_search, DiscoverSearchActivity.this);
                        // History is saved after starting the list screen, from the same trimmed
                        // text that was sent in the intent.
                        setHistoryistoryRecords(th_typeStr);
                    } else {
                        ToastUtils.showLong("请先输入内容后再搜索");
                    }

                }
                return true;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including the programmatic setText calls from the clear button and
                // the history chips, runs getDataSearch. So each keystroke sends one request, and
                // an empty field takes the no-request branch.
                if (s.toString().trim().length() > 0) {
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.GONE);
                }
                getDataSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lays out the search-type choices loaded by getData as a vertical grid of three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DiscoverSearchActivity.this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvMain.setLayoutManager(gridLayoutManager);
    }

    /**
     * Appends the trimmed query to the history string for th_typeStr (the field, not the
     * argument), then always to the shared string as well. An empty stored string is replaced by
     * the query alone. A query already present as an exact comma-separated entry is skipped. For
     * example, stored "a,b" with query "c" becomes "a,b,c", while query "b" leaves it unchanged.
     * An empty query writes nothing.
     */
    private void setHistoryistoryRecords(String th_type) {
        if (th_typeStr.equals("corp")) {
            boolSearchUnit = true;
            if (!SharedPreferenceUtils.getSouSuoDiscoverUnitSp(DiscoverSearchActivity.this).equals("")) {
                if (!et_search.getText().toString().trim().equals("")) {
                    // The duplicate check compares whole entries, so "ab" does not match a stored
                    // "a,b".
                    List<String> strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverUnitSp(DiscoverSearchActivity.this).split(","));
                    for (int j = 0; j < strList.size(); j++) {
                        if (strList.get(j).equals(et_search.getText().toString().trim())) {
                            boolSearchUnit = false;
                            break;
                        }
                    }
                    if (boolSearchUnit) {
                        SharedPreferenceUtils.setSouSuoDiscoverUnitSp(DiscoverSearchActivity.this, SharedPreferenceUtils.getSouSuoDiscoverUnitSp(DiscoverSearchActivity.this) + "," + et_search.getText().toString().trim());
                    }
                }
            } else {
                if (!et_search.getText().toString().trim().equals("")) {
                    SharedPreferenceUtils.setSouSuoDiscoverUnitSp(DiscoverSearchActivity.this, et_search.getText().toString().trim());
                }
            }
        } else if (th_typeStr.equals("tm")) {
            boolSearchBrand = true;
            if (!SharedPreferenceUtils.getSouSuoDiscoverBrandSp(DiscoverSearchActivity.this).equals("")) {
                if (!et_search.getText().toString().trim().equals("")) {
                    List<String> strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverBrandSp(DiscoverSearchActivity.this).split(","));
                    for (int j = 0; j < strList.size(); j++) {
                        if (strList.get(j).equals(et_search.getText().toString().trim())) {
                            boolSearchBrand = false;
                            break;
                        }
                    }
                    if (boolSearchBrand) {
                        SharedPreferenceUtils.setSouSuoDiscoverBrandSp(DiscoverSearchActivity.this, SharedPreferenceUtils.getSouSuoDiscoverBrandSp(DiscoverSearchActivity.this) + "," + et_search.getText().toString().trim());
                    }
                }
            } else {
                if (!et_search.getText().toString().trim().equals("")) {
                    SharedPreferenceUtils.setSouSuoDiscoverBrandSp(DiscoverSearchActivity.this, et_search.getText().toString().trim());
                }
            }
        } else if (th_typeStr.equals("tm_forsale")) {
            boolSearchForsaleBrand = true;
            if (!SharedPreferenceUtils.getSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this).equals("")) {
                if (!et_search.getText().toString().trim().equals("")) {
                    List<String> strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this).split(","));
                    for (int j = 0; j < strList.size(); j++) {
                        if (strList.get(j).equals(et_search.getText().toString().trim())) {
                            boolSearchForsaleBrand = false;
                            break;
                        }
                    }
                    if (boolSearchForsaleBrand) {
                        SharedPreferenceUtils.setSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this, SharedPreferenceUtils.getSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this) + "," + et_search.getText().toString().trim());
                    }
                }
            } else {
                if (!et_search.getText().toString().trim().equals("")) {
                    SharedPreferenceUtils.setSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this, et_search.getText().toString().trim());
                }
            }
        }
        // The shared string is updated whatever the type, so it collects queries from every type,
        // including "corp", "tm" and "tm_forsale".
        boolSearchAll = true;
        if (!SharedPreferenceUtils.getSouSuoDiscoverAllSp(DiscoverSearchActivity.this).equals("")) {
            if (!et_search.getText().toString().trim().equals("")) {
                List<String> strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverAllSp(DiscoverSearchActivity.this).split(","));
                for (int j = 0; j < strList.size(); j++) {
                    if (strList.get(j).equals(et_search.getText().toString().trim())) {
                        boolSearchAll = false;
                        break;
                    }
                }
                if (boolSearchAll) {
                    SharedPreferenceUtils.setSouSuoDiscoverAllSp(DiscoverSearchActivity.this, SharedPreferenceUtils.getSouSuoDiscoverAllSp(DiscoverSearchActivity.this) + "," + et_search.getText().toString().trim());
                }
            }
        } else {
            if (!et_search.getText().toString().trim().equals("")) {
                SharedPreferenceUtils.setSouSuoDiscoverAllSp(DiscoverSearchActivity.this, et_search.getText().toString().trim());
            }
        }
    }

    private void getData() {
        Intent intent = getIntent();
        // The caller's values replace the defaults "all" and "-1"; a missing extra keeps the default.
        th_typeStr = intent.getStringExtra("typeStr") == null ? th_typeStr : intent.getStringExtra("typeStr");
        selectPositiion = intent.getStringExtra("selectPositiionStr") == null ? selectPositiion : intent.getStringExtra("selectPositiionStr");
        // Fetches the type list. On any code other than "200" nothing happens, the grid stays
        // empty and th_typeStr keeps its intent or default value.
        HttpNet.discover_search_type_net(DiscoverSearchActivity.this, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retJson) {
                if (retCode.equals("200")) {
                    SearchTypeBean searchTypeBean = new Gson().fromJson(retJson, SearchTypeBean.class);
                    mlist = searchTypeBean.getData();
                    mRvMain.setAdapter(new DiscoverSearchAdapter(DiscoverSearchActivity.this, mlist, selectPositiion, new PopSelectCancelListener() {
                        @Override
                        public void getSelectCancelInfo(String typeStr) {
                            // The field is set first because setHistoryistoryRecords,
                            // showSearchLayout and getDataSearch below all read th_typeStr rather
                            // than their argument. Saving history here files the text already
                            // typed under the newly chosen type.
                            th_typeStr = typeStr;
                            if (th_typeStr.equals("corp")) {
                                Glide.with(DiscoverSearchActivity.this).load(R.drawable.discover1_2).into(img_search);
                                et_search.setHint("查单位");
                                tv_history_title.setText("查过单位");
                            } else if (th_typeStr.equals("tm")) {
                                Glide.with(DiscoverSearchActivity.this).load(R.drawable.discover2_2).into(img_search);
                                et_search.setHint("查商标");
                                tv_history_title.setText("查过商标");
                            } else if (th_typeStr.equals("tm_forsale")) {
                                Glide.with(DiscoverSearchActivity.this).load(R.drawable.discover3_2).into(img_search);
                                et_search.setHint("查可售商标");
                                tv_history_title.setText("查过可售商标");
                            } else {
                                Glide.with(DiscoverSearchActivity.this).load(R.drawable.search).into(img_search);
                                et_search.setHint("去查");
                                tv_history_title.setText("查过");
                            }
                            setHistoryistoryRecords(th_typeStr);
                            // Rebuilds the history chips for the new type, then repeats the
                            // current query against it.
                            showSearchLayout(th_typeStr);
                            getDataSearch();
                        }
                    }));
                }

            }
        });
    }


    /**
     * 搜索
     */
    private void getDataSearch() {
        // The group-click listener is installed again on every call and replaces the previous one.
        // It toggles expansion itself and returns true, so the list's default group handling never
        // runs.
        rv_main_search.setGroupIndicator(null);
        rv_main_search.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_main_search.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                View view_top = v.findViewById(R.id.view_top);
                // view_top is hidden only for the first group.
                if (groupPosition == 0) {
                    view_top.setVisibility(View.GONE);
                }
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        String searchStr = et_search.getText().toString().trim();
        // An empty query sends no request. It hides both the results and the empty-state layout
        // and clears the stored results.
        if (searchStr == null || searchStr.length() <= 0) {
            layout_bg_default.setVisibility(View.GONE);
            layout_search.setVisibility(View.GONE);
            mlistSearch.clear();
            rv_main_search.deferNotifyDataSetChanged();
        } else {
            // The request carries th_typeStr as read now, so a type change before the reply does
            // not alter what was asked.
            HttpNet.discover_search_pull_net(DiscoverSearchActivity.this, th_typeStr, searchStr, new NetListener() {
                @Override
                public void getRetCodeString(String retCode, String retJson) {
                    // A reply is applied only if the field still holds the query that was sent. If
                    // "ab" was sent but the user has since typed "abc", the "ab" reply is dropped,
                    // so slow replies cannot overwrite newer results. Non-200 replies are ignored.
                    if (retCode.equals("200") && searchStr.equals(et_search.getText().toString().trim())) {
                        mlistSearch.clear();
                        SearchListInfoBean searchListInfoBean = new Gson().fromJson(retJson, SearchListInfoBean.class);
                        // If parsing yields no data, mlistSearch stays as the just-cleared old
                        // list, so the size check below sees zero and shows the empty state.
                        if (searchListInfoBean != null && searchListInfoBean.getData() != null) {
                            mlistSearch = searchListInfoBean.getData();
                        }
                        if (mlistSearch != null && mlistSearch.size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                            layout_search.setVisibility(View.VISIBLE);
                            // A fresh data source and adapter are built for every accepted reply
                            // rather than updating the old one.
                            DemoDockingAdapterDataSource adapter = prepareData(mlistSearch);
                            rv_main_search.setAdapter(new DockingExpandableListViewAdapter(DiscoverSearchActivity.this, rv_main_search, adapter));
                            int gcount = rv_main_search.getCount();
                            // Expands groups 0 through gcount minus 1, read right after the new
                            // adapter is set, so modules open with their items visible.
                            for (int i = 0; i < gcount; i++) {
                                rv_main_search.expandGroup(i);
                            }
                        } else {
                            // No results: the empty-state layout is shown and the result area
                            // hidden.
                            layout_bg_default.setVisibility(View.VISIBLE);
                            if (mlistSearch != null) {
                                mlistSearch.clear();
                            }
                            rv_main_search.deferNotifyDataSetChanged();
                            layout_search.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    }


    /**
     * 获得批量数据
     */
    private DemoDockingAdapterDataSource prepareData(List<SearchListInfoBean.DataBean> th_mlistSearch) {
        // The data source receives the results, the current trimmed query, and a listener that
        // saves the query to history under the current type whenever it fires. The isSelect value
        // it passes is not used.
        DemoDockingAdapterDataSource adapter = new DemoDockingAdapterDataSource(DiscoverSearchActivity.this, th_mlistSearch, et_search.getText().toString().trim(), new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                setHistoryistoryRecords(th_typeStr);
            }
        });
        // Each module becomes one group named by getModule_name, and its items are added as
        // children right after it, in list order, with each element cast to ModuleListBean to read
        // its name.
        for (int i = 0; i < th_mlistSearch.size(); i++) {
            adapter.addGroup(th_mlistSearch.get(i).getModule_name());
            for (int j = 0; j < th_mlistSearch.get(i).getModule_list().size(); j++) {
                adapter.addChild(((SearchListInfoBean.DataBean.ModuleListBean) th_mlistSearch.get(i).getModule_list().get(j)).getName());
            }
        }
        // Inflated with attachToRoot false; the list only receives it as the docking header, which
        // is refreshed through onUpdate.
        View group = getLayoutInflater().inflate(R.layout.discover_select_group_view_item, rv_main_search, false);
        rv_main_search.setDockingHeader(group, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View view, int groupPosition, boolean isExpand) {
                View view_top = view.findViewById(R.id.view_top);
                if (groupPosition == 0) {
                    view_top.setVisibility(View.GONE);
                }
                // The header title is looked up in the list this source was built from, by the
                // group position the list reports.
                if (th_mlistSearch != null && th_mlistSearch.size() > 0) {
                    String moduleNameStr = th_mlistSearch.get(groupPosition).getModule_name();
                    TextView group_view_title = view.findViewById(R.id.group_view_title);
                    group_view_title.setText(moduleNameStr);
                }
            }
        });
        return adapter;
    }
    /*******结束异步列表*****/


    /**
     * 历史搜索
     */
    private void showSearchLayout(String th_type) {
        // Old chips are removed first so repeated calls from onResume and type changes do not
        // duplicate them. With no stored history for the type, the history block is hidden, the
        // result list shown, and the method returns early.
        searchLayout.removeAllViews();
        List<String> strList = new ArrayList<>();
        if (th_typeStr.equals("corp")) {
            if (SharedPreferenceUtils.getSouSuoDiscoverUnitSp(DiscoverSearchActivity.this) != null && !SharedPreferenceUtils.getSouSuoDiscoverUnitSp(DiscoverSearchActivity.this).equals("")) {
                strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverUnitSp(DiscoverSearchActivity.this).split(","));
            } else {
                historicalLayout.setVisibility(View.GONE);
                rv_main_search.setVisibility(View.VISIBLE);
                return;
            }
        } else if (th_typeStr.equals("tm")) {
            if (SharedPreferenceUtils.getSouSuoDiscoverBrandSp(DiscoverSearchActivity.this) != null && !SharedPreferenceUtils.getSouSuoDiscoverBrandSp(DiscoverSearchActivity.this).equals("")) {
                strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverBrandSp(DiscoverSearchActivity.this).split(","));
            } else {
                historicalLayout.setVisibility(View.GONE);
                rv_main_search.setVisibility(View.VISIBLE);
                return;
            }
        } else if (th_typeStr.equals("tm_forsale")) {
            if (SharedPreferenceUtils.getSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this) != null && !SharedPreferenceUtils.getSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this).equals("")) {
                strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this).split(","));
            } else {
                historicalLayout.setVisibility(View.GONE);
                rv_main_search.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (SharedPreferenceUtils.getSouSuoDiscoverAllSp(DiscoverSearchActivity.this) != null && !SharedPreferenceUtils.getSouSuoDiscoverAllSp(DiscoverSearchActivity.this).equals("")) {
                strList = Arrays.asList(SharedPreferenceUtils.getSouSuoDiscoverAllSp(DiscoverSearchActivity.this).split(","));
            } else {
                historicalLayout.setVisibility(View.GONE);
                rv_main_search.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Stored order is oldest first, so reversing shows the newest first. For example, "a,b,c"
        // is shown as c, b, a.
        Collections.reverse(strList);
        for (int i = 0; i < strList.size(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(DiscoverSearchActivity.this).inflate(R.layout.item_textview_one, searchLayout, false);
            final TextView textView = (TextView) layout.findViewById(R.id.tv1);
            textView.setText(strList.get(i));
            searchLayout.addView(layout);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // A chip copies its text into the field, which fires onTextChanged and so runs
                   // a search. The cursor is hidden and placed at the end of the text.
                   KeyBoardUtils.closeKeybord(et_search, DiscoverSearchActivity.this);
                    et_search.setCursorVisible(false);
                    et_search.setText(textView.getText().toString().trim());
                    et_search.setSelection(et_search.getText().length());
                }
            });
        }
        // Reached only when the type has stored history; the result list's visibility is not
        // changed on this path.
        historicalLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtils.openKeybord(et_search, DiscoverSearchActivity.this);
        // Rebuilding here makes history saved just before opening the list screen appear when the
        // user returns.
        showSearchLayout(th_typeStr);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.closeKeybord(et_search, DiscoverSearchActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.closeKeybord(et_search, DiscoverSearchActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                KeyBoardUtils.closeKeybord(et_search, DiscoverSearchActivity.this);
                DiscoverSearchActivity.this.finish();
                break;
            case R.id.img_clear:
                // Clearing the field also fires onTextChanged, whose empty branch hides the
                // results without a request.
                et_search.setText("");
                img_clear.setVisibility(View.GONE);
                break;
            case R.id.img_all_clear:
                // Only the current type's history string is deleted. The shared string keeps
                // queries saved from any type, unless the current type falls to the else branch.
                if (th_typeStr.equals("corp")) {
                    SharedPreferenceUtils.deleteSouSuoDiscoverUnitSp(DiscoverSearchActivity.this);
                    searchLayout.removeAllViews();
                    historicalLayout.setVisibility(View.GONE);
                } else if (th_typeStr.equals("tm")) {
                    SharedPreferenceUtils.deleteSouSuoDiscoverBrandSp(DiscoverSearchActivity.this);
                    searchLayout.removeAllViews();
                    historicalLayout.setVisibility(View.GONE);
                } else if (th_typeStr.equals("tm_forsale")) {
                    SharedPreferenceUtils.deleteSouSuoDiscoverForsaleBrandSp(DiscoverSearchActivity.this);
                    searchLayout.removeAllViews();
                    historicalLayout.setVisibility(View.GONE);
                } else {
                    SharedPreferenceUtils.deleteSouSuoDiscoverAllSp(DiscoverSearchActivity.this);
                    searchLayout.removeAllViews();
                    historicalLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

}
