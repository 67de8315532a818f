/*
 * Search screen for done events: typing sends a query to the server and lists matching events, and
 * choosing one saves it in a search history before opening DoneListsInfoActivity with that event.
 * The history lives in shared preferences as one string of event JSON records joined by the
 * ideographic full stop 。. On start, showsearchLayout splits that string into tappable chips, and
 * getSelectStr appends to it. The text watcher decides which of the history panel, the result list
 * and the bottom match list is visible. The lists mListSearch and mlist are shared between the
 * network callbacks, the click handlers and getSelectStr, which reads mListSearch by index.
 */
package com.zendenex.zendenex.activitys.doneactivitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.doneadapters.DoneListsSearchAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.ToolsHorizontalAdapter;
import com.zendenex.zendenex.beans.donebeans.DoneListsSearchBean;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.LastInputEditText;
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
 * Passed as the listener to DoneListsSearchAdapter, so getSelectStr treats the string it receives
 * as an index into mListSearch; View.OnClickListener serves the back, close and clear buttons.
 */
public class DoneListsSearchActivity extends BaseActivity implements View.OnClickListener, ListItemSelectLinstener {
    private View view_top_add;
    private ImageView img_break;
    private ImageView img_all_clear;
    private RecyclerView rv_main_search;//搜索结果

    /**
     * Holds one chip per history record; showsearchLayout builds the chips, and they are emptied
     * when the history is cleared or a result is chosen.
     */
    private WarpLinearLayout searchLayout;
    private WarpLinearLayout marketLayout;
    /**
     * Shows the names in mlist inside refreshLayout; its row positions are also sent to
     * getSelectStr as indexes into mListSearch.
     */
    private SwipeRecyclerView mRvMain;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout historicalLayout, historicalLayout2;
    private LastInputEditText searchET;
    private ImageView iv_search_clear;
    private ImageView searchImg;
    private TextView tv_close;

    private String huancunStr = "";
    /**
     * Results of the latest accepted search, in server order; getSelectStr indexes it, so it must
     * still hold the rows shown when a selection arrives.
     */
    private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mListSearch = new ArrayList<>();
    /**
     * Names filled by getDataEventSearch; cleared on every text change and by the clear button,
     * and while it has entries getDataSearch keeps the result list hidden.
     */
    private List<String> mlist = new ArrayList<>();

    /**
     * Reset to true before each history check in getSelectStr and set false when the chosen record
     * is already stored, which stops the append.
     */
    private boolean bool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_lists_search);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);


        // init must run first, because showsearchLayout uses searchLayout and historicalLayout,
        // which are only looked up there.
        init();
        showsearchLayout();
    }

    private void init() {
        img_break = findViewById(R.id.img_break);
        img_break.setOnClickListener(this);
        view_top_add = findViewById(R.id.view_top_add);

        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_main_search = findViewById(R.id.rv_main_search);
        rv_main_search.setLayoutManager(new LinearLayoutManager(this));
        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        historicalLayout = findViewById(R.id.historicalLayout);
        historicalLayout2 = findViewById(R.id.historicalLayout2);
        historicalLayout2.setVisibility(View.GONE);
        searchLayout = findViewById(R.id.searchLayout);
        marketLayout = findViewById(R.id.marketLayout);
        searchET = findViewById(R.id.searchET);
        iv_search_clear = findViewById(R.id.iv_search_clear);
        searchImg = findViewById(R.id.searchImg);


        iv_search_clear = findViewById(R.id.iv_search_clear);
        img_all_clear = findViewById(R.id.img_all_clear);
        iv_search_clear.setOnClickListener(this);
        img_all_clear.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setRefreshFooter(classicsFooter);
        // Pull-to-refresh and load-more are both off, so refreshLayout only acts as a container
        // for mRvMain whose visibility the search callbacks toggle.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);


        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the bottom match names, so old mlist entries cannot keep the
                // result list hidden when the next getDataSearch reply arrives.
                mlist.clear();

                // Whitespace-only text counts as empty; three spaces, for example, take the else
                // branch and show the history instead of querying.
                if (s.toString().trim().length() > 0) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                    // A request is sent on every non-empty edit; getDataSearch drops replies whose
                    // query no longer matches the box.
                    getDataSearch();
                    refreshLayout.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.VISIBLE);
                    rv_main_search.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    img_break.setVisibility(View.GONE);
                    tv_close.setVisibility(View.VISIBLE);
                    // The history panel stays hidden when nothing is stored, even though it was
                    // made visible a few lines above.
                    if (SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this) == null || SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this).equals("")) {
                        historicalLayout.setVisibility(View.GONE);
                    }
                    KeyBoardUtils.openKeybord(searchET, DoneListsSearchActivity.this);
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
                // The row position goes through getSelectStr as a decimal string, which parses it
                // back and uses it as an index into mListSearch, not into mlist.
                getSelectStr("" + position);
                if (SharedPreferenceUtils.isLoginSp(DoneListsSearchActivity.this)) {
                    getDataEnter(position);
                }
            }
        });

        mRvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                // Deleting is offered only to a logged-in user; the popup's first button is
                // labelled delete, and only its type "t1" removes the row.
                if (SharedPreferenceUtils.isLoginSp(DoneListsSearchActivity.this)) {
                    BottomPopWin mBomTopPopWin = new BottomPopWin(DoneListsSearchActivity.this, new BottomPotSelectLinstener() {
                        @Override
                        public void getSelectStr(String type) {
                            if (type.equals("t1")) {
                                // Removes by the long-pressed row index, then notifyDataSetChanged
                                // redraws the whole list so later rows move up by one.
                                mlist.remove(adapterPosition);
                                mRvMain.getAdapter().notifyDataSetChanged();
                                ToastUtils.showLong("删除工具");
                            }
                        }
                    });
                    mBomTopPopWin.setTitleText("确认删除该工具吗？");
                    mBomTopPopWin.setTextView1Text("删除");
                } else {
                    ToastUtils.showLong("登录后才能删除工具");
                }
            }
        });

        // The extra top view is shown only when the reported device model equals this exact
        // string, and hidden for every other model.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the history chips from the stored string, newest first. Example: a stored value A。B。C
     * splits into [A, B, C], is reversed to [C, B, A], and each element is parsed as event JSON
     * whose name becomes the chip text. Tapping a chip opens DoneListsInfoActivity with that
     * parsed event and finishes this screen.
     */
    private void showsearchLayout() {
        if (SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this) != null && !SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this).equals("")) {
            String[] split = SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this).split("。");
            List<String> list = Arrays.asList(split);
            // Arrays.asList is backed by the split array, so reversing it in place works;
            // getSelectStr appends new records at the end, so this puts the most recent first.
            Collections.reverse(list);
            for (int i = 0; i < list.size(); i++) {
                System.out.println("搞定事件搜索记录打印=" + list.get(i));
                Gson gson = new Gson();
                final DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean bean = gson.fromJson(list.get(i), DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean.class);
                // Inflated with attachToRoot false so the layout params come from searchLayout,
                // while addView attaches it explicitly.
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(DoneListsSearchActivity.this).inflate(R.layout.item_textview_one, searchLayout, false);
                final TextView textView = inflate.findViewById(R.id.tv1);
                textView.setText(bean.getName());
                searchLayout.addView(inflate);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchET.closeKey(DoneListsSearchActivity.this);
                        searchET.setCursorVisible(false);
                        Intent intent = new Intent(DoneListsSearchActivity.this, DoneListsInfoActivity.class);
                        intent.putExtra("titleStr", textView.getText().toString().trim());
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            historicalLayout.setVisibility(View.VISIBLE);
        } else {
            historicalLayout.setVisibility(View.GONE);
        }
    }

    private void getDataEnter(int position) {
    }

    // 热门搜索
    private void showMarketLayout() {
        marketLayout.removeAllViews();
        for (int i = 0; i < 12; i++) {
            final LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, marketLayout, false);
            final TextView textView = inflate.findViewById(R.id.tv1);
            if (i == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.hot_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null); //设置左图标
                textView.setBackgroundResource(R.drawable.bg_solid_all_red_10_ff4c4c_4dp);
                textView.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                textView.setText("  市场数据" + i);
            } else {
                textView.setText("市场数据" + i);
            }
            marketLayout.addView(inflate);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchET.closeKey(DoneListsSearchActivity.this);
                    searchET.setCursorVisible(false);
                    searchET.setText(textView.getText().toString().trim());
                    getDataEventSearch();
                }
            });
        }
    }

    /**
     * Queries the server with the trimmed box text and rebuilds mListSearch and the result adapter
     * from the reply. The query is captured up front and compared when the reply arrives: if the
     * user types "ab" then "abc", a late reply for "ab" is ignored and cannot overwrite the
     * results for "abc".
     */
    private void getDataSearch() {
        final String query = searchET.getText().toString().trim();
        HttpNet.work_event_com_lists_search_net(this
                , query
                , new NetListener() {
                    @Override
                    public void getRetCodeString(String code, String ret) {
                        if (!query.equals(searchET.getText().toString().trim())) {
                            return;
                        }
                        // Only code "200" changes anything; other codes leave the previous results
                        // and visibility as they were.
                        if (code.equals("200")) {
                            if (mListSearch != null) {
                                mListSearch.clear();
                            }
                            DoneListsSearchBean baseBean = new Gson().fromJson(ret, DoneListsSearchBean.class);
                            System.out.println("搞定搜索输入框输入匹配颜色0" + ret);
                            for (int i = 0; i < baseBean.getData().getData().size(); i++) {
                                Gson gson = new Gson();
                                // Each item is serialized and parsed again to convert it from the
                                // search bean's item type into the DataBean used by the list and
                                // the history, matching fields by their JSON names.
                                String s = gson.toJson(baseBean.getData().getData().get(i));
                                System.out.println("搞定搜索输入框输入匹配颜色1" + s);
                                DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean bean = gson.fromJson(s, DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean.class);
                                mListSearch.add(bean);
                            }
                            if (mListSearch != null && mListSearch.size() > 0) {
                                rv_main_search.setVisibility(View.VISIBLE);
                            } else {
                                rv_main_search.setVisibility(View.GONE);
                            }
                            // A new adapter is created for every accepted reply, given the current
                            // query text and this activity as its selection listener.
                            rv_main_search.setAdapter(new DoneListsSearchAdapter(DoneListsSearchActivity.this, mListSearch, searchET.getText().toString().trim(), DoneListsSearchActivity.this));

                            // This check runs last, so it decides the final visibility: the list
                            // is hidden while mlist holds bottom match names and shown otherwise.
                            if (mlist != null && mlist.size() > 0) {
                                rv_main_search.setVisibility(View.GONE);
                            } else {
                                rv_main_search.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    // 底部匹配项
    public void getDataEventSearch() {
        // Sends the same search request as getDataSearch but keeps only the item names, in mlist,
        // for mRvMain.
        HttpNet.work_event_com_lists_search_net(this
                , searchET.getText().toString().trim()
                , new NetListener() {
                    @Override
                    public void getRetCodeString(String code, String ret) {
                        if (code.equals("200")) {
                            mlist.clear();
                            DoneListsSearchBean baseBean = new Gson().fromJson(ret, DoneListsSearchBean.class);
                            for (int i = 0; i < baseBean.getData().getData().size(); i++) {
                                mlist.add(baseBean.getData().getData().get(i).getName());
                            }

                            // With matches, the bottom list replaces the result list and history,
                            // and the back arrow replaces the close text; with none, the result
                            // list is hidden and the close text comes back.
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

                            // The adapter is rebuilt even when mlist is empty, which also clears
                            // earlier rows from mRvMain.
                            mRvMain.setAdapter(new ToolsHorizontalAdapter(DoneListsSearchActivity.this, mlist, null, null, 1));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_break:
            case R.id.tv_close:// 关闭
                finish();
                break;
            case R.id.iv_search_clear:// 清除文本
                // Setting empty text fires the watcher's empty branch, which shows the history and
                // reopens the keyboard before the icon is hidden and mlist is cleared here.
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                mlist.clear();
                break;
            case R.id.img_all_clear:// 清除搜索记录
                // Once the stored string is removed, showsearchLayout and the watcher find nothing
                // and keep the history panel hidden.
                SharedPreferenceUtils.deleteSouSuoDoneEventBean(DoneListsSearchActivity.this);
                searchLayout.removeAllViews();
                historicalLayout.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Handles a chosen result, where model is the decimal index into mListSearch, so "2" selects
     * the third row. The event is added to the stored history unless an identical record is
     * already there. Then DoneListsInfoActivity opens with its name and the event, and this screen
     * finishes.
     */
    @Override
    public void getSelectStr(String model) {
        searchET.closeKey(DoneListsSearchActivity.this);
        searchET.setCursorVisible(false);

        final String selectStr1 = new Gson().toJson(mListSearch.get(Integer.valueOf(model))).replace("。", "\\u3002");
        // Setting the text fires the watcher, which clears mlist and sends a new getDataSearch
        // request for the chosen name.
        searchET.setText(mListSearch.get(Integer.valueOf(model)).getName());

        bool = true;
        // With no history stored yet, the record is saved alone, with no separator.
        if (SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this).equals("")) {
            if (!selectStr1.equals("")) {
                SharedPreferenceUtils.setSouSuoDoneEventBeanSp(DoneListsSearchActivity.this, selectStr1);
            }
        } else {
            if (!selectStr1.equals("")) {
                String[] split = SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this).split("。");
                List<String> list = Arrays.asList(split);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(selectStr1)) {
                        bool = false;
                        break;
                    }
                }
                if (bool) {
                    // Appends with the separator: with A stored and C chosen the value becomes
                    // A。C, while choosing A again leaves it unchanged because its exact JSON text
                    // is already present.
                    SharedPreferenceUtils.setSouSuoDoneEventBeanSp(DoneListsSearchActivity.this, SharedPreferenceUtils.getSouSuoDoneEventBeanSp(DoneListsSearchActivity.this) + "。" + selectStr1);
                }
            }
        }

        // The chips are removed because the screen is finishing; showsearchLayout rebuilds them
        // the next time it opens.
        searchLayout.removeAllViews();
        Intent intent = new Intent(DoneListsSearchActivity.this, DoneListsInfoActivity.class);
        intent.putExtra("titleStr", mListSearch.get(Integer.valueOf(model)).getName());
        intent.putExtra("bean", mListSearch.get(Integer.valueOf(model)));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, including when getSelectStr or a
        // history chip opens the detail screen.
        searchET.closeKey(DoneListsSearchActivity.this);
    }
}
