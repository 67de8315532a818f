/*
 * Runs a tool search screen. Typing in the search field starts a live keyword query whose names
 * fill a suggestion list. Picking a suggestion, a history chip or a market chip copies that text
 * into the field and runs a full query, which fills the main result list with names and logos.
 * Search history is kept as one comma-joined string in shared preferences: showsearchLayout builds
 * chips from it newest first, and getSelectStr appends a new term before rebuilding. The text
 * watcher and the two network callbacks both toggle which panel is visible, so what shows depends
 * on which of them ran last.
 */
package com.zendenex.zendenex.activitys.toolactivitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.adapters.toolsadapters.ToolsHorizontalAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondSearchRecordAdapter;
import com.zendenex.zendenex.beans.toolbeans.ToolsBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.WarpLinearLayout;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 工具列表搜索页
 */
public class ToolsSearchActivity extends BaseActivity implements View.OnClickListener, ListItemSelectLinstener {

    /**
     * The back icon is shown when a full search returns rows; tv_close is shown instead when the
     * field is empty or the search found nothing.
     */
    private ImageView img_break;
    private View view_top_add;
    private TextView tv_close;
    private EditText searchET;
    private ImageView iv_search_clear, img_all_clear, searchImg;

    /**
     * searchLayout holds the history chips and marketLayout the market chips; both are filled by
     * inflating item_textview_one once per entry.
     */
    private WarpLinearLayout searchLayout, marketLayout;

    private LinearLayout historicalLayout,historicalLayout2;
    private RecyclerView rv_main_search;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView mRvMain;

    private String huancunStr = "";
    /**
     * Suggestion names from getDataSearch; getSelectStr indexes this list with the position string
     * the suggestion adapter passes back.
     */
    private List<String> mListSearch = new ArrayList<>();
    /**
     * mlist holds result names and mlist2 the logo at the same index, so every add or remove must
     * touch both to keep rows aligned.
     */
    private List<String> mlist = new ArrayList<>();
    private List<String> mlist2 = new ArrayList<>();
    /**
     * Reset to true on each selection and set false when the picked term is already stored in
     * history.
     */
    private boolean needSave = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_list_search);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        // init must run first because showsearchLayout reads searchLayout and historicalLayout,
        // which init looks up.
        init();

        showsearchLayout();
    }

    private void init() {
        img_break = (ImageView) findViewById(R.id.img_break);
        img_break.setOnClickListener(this);
        view_top_add = findViewById(R.id.view_top_add);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refreshLayout);

        rv_main_search = findViewById(R.id.rv_main_search);
        rv_main_search.setLayoutManager(new LinearLayoutManager(this));
        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));

        historicalLayout = (LinearLayout) findViewById(R.id.historicalLayout);
        historicalLayout2 = (LinearLayout) findViewById(R.id.historicalLayout2);
        // The second history block starts hidden, and nothing below shows it again.
        historicalLayout2.setVisibility(View.GONE);

        searchLayout = (WarpLinearLayout) findViewById(R.id.searchLayout);
        marketLayout = (WarpLinearLayout) findViewById(R.id.marketLayout);

        searchET = (EditText) findViewById(R.id.searchET);
        iv_search_clear = findViewById(R.id.iv_search_clear);
        searchImg = (ImageView) findViewById(R.id.searchImg);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        img_all_clear = (ImageView) findViewById(R.id.img_all_clear);

        iv_search_clear.setOnClickListener(this);
        img_all_clear.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);

        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        // Refresh and load-more stay off, so the SmartRefreshLayout acts only as the container
        // whose visibility shows or hides the result list.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(false);   //是否启用上拉加载功能

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing on every edit leaves mlist empty when the suggestion callback runs, so
                // suggestions appear until getData refills it.
                mlist.clear();

                // Text made only of spaces trims to length 0 and takes the empty branch.
                if (s.toString().trim().length() > 0) {
                    //有文字显示删除
                    iv_search_clear.setVisibility(View.VISIBLE);
                    getDataSearch();

                    refreshLayout.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.GONE);

                } else {
                    //无文字隐藏删除
                    iv_search_clear.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.VISIBLE);

                    rv_main_search.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);

                    img_break.setVisibility(View.GONE);
                    tv_close.setVisibility(View.VISIBLE);

                    // When no history is stored, the history block is hidden again right after
                    // being made visible above.
                    if (SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this) == null || SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this).equals("")) {
                        historicalLayout.setVisibility(View.GONE);

                    }

                    // Clearing the field puts focus back into typing mode by reopening the
                    // keyboard and cursor.
                    KeyBoardUtils.openKeybord(searchET, ToolsSearchActivity.this);
                    searchET.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
             // The brand page opens on every tap, logged in or not; only getDataEnter depends on
             // the login check.
             IntentUtils.goIntent( ToolsSearchActivity.this ,BrandPondListActivity.class);
                if (SharedPreferenceUtils.isLoginSp(ToolsSearchActivity.this)) {
                    getDataEnter(position);
                }
            }
        });
        mRvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {

                if (SharedPreferenceUtils.isLoginSp(ToolsSearchActivity.this)) {
                    // The popup calls back with "t1" when the delete choice is confirmed; any
                    // other string leaves the lists unchanged.
                    BottomPopWin bottomPopWin = new BottomPopWin(ToolsSearchActivity.this, new BottomPotSelectLinstener() {
                        @Override
                        public void getSelectStr(String tv1) {

                            if (tv1.equals("t1")) {
                                // mlist and mlist2 both lose the row; the position is the one captured when
                                // the long press happened.
                                mlist.remove(position);
                                mlist2.remove(position);
                                mRvMain.getAdapter().notifyDataSetChanged();
                                ToastUtils.showLong("删除工具");
                            }
                        }
                    });
                    bottomPopWin.setTitleText("确认删除该工具吗？");
                    bottomPopWin.setTextView1Text("删除");
                } else{
                    ToastUtils.showLong("登录后才能删除工具");
                }
            }
        });


        // The top spacer view is shown only when the device model string equals this exact value.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }

    }




    private void showsearchLayout() {

        // A null or empty stored string hides the history block and adds no chips.
        if (SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this) == null || SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this).equals("")) {
            historicalLayout.setVisibility(View.GONE);
        } else {
            // Split on commas and reversed so the last appended term comes first; for example, a
            // stored "a,b,c" gives the chips c, b, a. The method only adds views, so callers must
            // clear searchLayout first.
            List<String> all = Arrays.asList(SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this).split(","));
            Collections.reverse(all);

            for (int i = 0; i < all.size(); i++) {
                final LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, searchLayout, false);
                final TextView textView = itemView.findViewById(R.id.tv1);
                textView.setText(all.get(i));
                //把最新的view添加到ll里面
                searchLayout.addView(itemView);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyBoardUtils.closeKeybord(searchET, ToolsSearchActivity.this);
                        searchET.setCursorVisible(false);

                        // setText fires the text watcher, which also starts getDataSearch and
                        // hides the result area before getData runs.
                        searchET.setText(textView.getText().toString().trim());

                        getData();
                    }
                });
            }

            historicalLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showMarketLayout() {

        // Clearing first keeps repeated calls from stacking duplicate chips.
        marketLayout.removeAllViews();

        // Twelve fixed chips labelled with their index; only index 1 gets the hot icon and red
        // styling, and its two leading spaces are trimmed away when the text is copied into the
        // field.
        for (int i = 0; i < 12; i++) {
            final LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, marketLayout, false);
            final TextView textView = itemView.findViewById(R.id.tv1);
            if (i == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.hot_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setBackgroundResource(R.drawable.bg_solid_all_red_10_ff4c4c_4dp);
                textView.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                textView.setText("  市场数据" + i);

            } else {
                textView.setText("市场数据" + i);
            }

            //把最新的view添加到ll里面
            marketLayout.addView(itemView);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    KeyBoardUtils.closeKeybord(searchET, ToolsSearchActivity.this);
                    searchET.setCursorVisible(false);

                    searchET.setText(textView.getText().toString().trim());

                    getData();
                }
            });
        }

    }

    /**
     * 根据关键字搜索工具
     */
    private void getDataSearch() {
        // The query is captured before the request so the callback can drop answers for older
        // text; for example, after typing "ab" then "abc", the reply for "ab" is ignored.
        final String query = searchET.getText().toString().trim();
        HttpNet.user_userapp_lists_net(ToolsSearchActivity.this ,
                query ,new NetListener(){

                    @Override
                    public void getRetCodeString(String code, String result) {
                        if (code.equals("200") && query.equals(searchET.getText().toString().trim())) {
                            mListSearch.clear();
                            Gson gson = new Gson();
                            final ToolsBean toolsBean = gson.fromJson(result, ToolsBean.class);
                            // Only names are kept here; the logos are not needed for the
                            // suggestion list.
                            for (int i = 0; i < toolsBean.getData().getMy().size(); i++) {
                                mListSearch.add(toolsBean.getData().getMy().get(i).getName());
                            }
                            if (mListSearch != null && mListSearch.size() > 0) {
                                rv_main_search.setVisibility(View.VISIBLE);
                            } else {
                                rv_main_search.setVisibility(View.GONE);
                            }

                            // A new adapter is built per reply, given the current field text and
                            // this activity as the listener that receives a tapped row's position.
                            rv_main_search.setAdapter(new ToolsBrandPondSearchRecordAdapter(ToolsSearchActivity.this, mListSearch, searchET.getText().toString().trim(), ToolsSearchActivity.this));

                            // This overrides the visibility set just above: when full results are
                            // already in mlist, suggestions stay hidden even if names arrived.
                            if (mlist != null && mlist.size() > 0) {
                                rv_main_search.setVisibility(View.GONE);
                            } else {
                                rv_main_search.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });

    }

    /**
     * Runs the full search for the current field text. Unlike getDataSearch, it does not compare
     * the reply with the text, so the last reply to arrive wins. It refills mlist and mlist2
     * together, then shows either the result area with the back icon or, when nothing matched, the
     * close text.
     */
    public void getData() {
        HttpNet.user_userapp_lists_net(ToolsSearchActivity.this ,
                searchET.getText().toString().trim() ,new NetListener(){

                    @Override
                    public void getRetCodeString(String code, String result) {
                        if (code.equals("200")) {
                            mlist.clear();
                            mlist2.clear();
                            Gson gson = new Gson();
                            final ToolsBean toolsBean = gson.fromJson(result, ToolsBean.class);
                            for (int i = 0; i < toolsBean.getData().getMy().size(); i++) {
                                mlist.add(toolsBean.getData().getMy().get(i).getName());
                                mlist2.add(toolsBean.getData().getMy().get(i).getLogo());
                            }
                            if (mlist != null && mlist.size() > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                rv_main_search.setVisibility(View.GONE);
                                historicalLayout.setVisibility(View.GONE);
                                img_break.setVisibility(View.VISIBLE);
                                tv_close.setVisibility(View.GONE);
                            } else {
                                rv_main_search.setVisibility(View.GONE);
                                img_break.setVisibility(View.GONE);
                                tv_close.setVisibility(View.VISIBLE);
                            }

                            // A fresh adapter over the two parallel lists is set on every
                            // successful reply, even an empty one, which clears old rows.
                            mRvMain.setAdapter(new ToolsHorizontalAdapter(ToolsSearchActivity.this, mlist,mlist2, null,1));
                        }
                    }
                });


    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // setText("") fires the watcher's empty branch, which restores history, hides both
                // lists and reopens the keyboard.
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                mlist.clear();
                break;

            case R.id.img_break:
            case R.id.tv_close:
                finish();
                break;

            case R.id.img_all_clear:
                // Stored history is removed first, then the chips, so a later showsearchLayout
                // finds nothing to rebuild.
                SharedPreferenceUtils.deleteSouSuoSp(this);
                searchLayout.removeAllViews();

                historicalLayout.setVisibility(View.GONE);
                break;
        }
    }

    //搜索结果列表点击
    @Override
    public void getSelectStr(String s) {
        KeyBoardUtils.closeKeybord(searchET, this);
        searchET.setCursorVisible(false);

        // s is a row position as a decimal string; it is parsed and used to read the tapped
        // suggestion name.
        String historicalTv = mListSearch.get(Integer.valueOf(s)).trim();
        searchET.setText(historicalTv);

        needSave = true;
        // The stored string is tested for emptiness before this check; an empty store takes the
        // term alone without a comma.
        if (!SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this).equals("")) {
            if (!historicalTv.equals("")) {
                List<String> all = Arrays.asList(SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this).split(","));
                // Exact, case-sensitive match against each stored entry; for example, with "a,b"
                // stored, picking "b" changes nothing, while picking "c" stores "a,b,c".
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).equals(historicalTv)) {
                        needSave = false;
                        break;
                    }
                }

                if (needSave) {
                    SharedPreferenceUtils.setSouSuoSp(this, SharedPreferenceUtils.getSouSuoSp(ToolsSearchActivity.this) + "," + historicalTv);
                }
            }
        } else {
            if (!historicalTv.equals("")) {
                SharedPreferenceUtils.setSouSuoSp(this, historicalTv);
            }
        }
        // showsearchLayout only appends views, so the old chips are removed first to avoid
        // duplicates.
        searchLayout.removeAllViews();
        showsearchLayout();

        // setText above has already started a suggestion query through the watcher; this starts
        // the full query for the same text.
        getData();
    }


    private void getDataEnter(int position) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is closed whenever the screen loses the foreground, including when the
        // brand page opens.
        KeyBoardUtils.closeKeybord(searchET, this);
    }

}
