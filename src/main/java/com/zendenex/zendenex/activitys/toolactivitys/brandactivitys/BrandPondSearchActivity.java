/*
 * Lets the user type a brand-pond query, shows live name suggestions from the network while
 * typing, and keeps a comma-separated search history in shared preferences. onCreate wires views
 * and listeners in init, fills the field from the launching intent's "searchStr" extra, then
 * builds history chips in showsearchLayout. The text watcher switches between the history panels
 * and the suggestion list as the field goes empty or non-empty. Each way of committing a query
 * (keyboard search key, history chip, market chip, suggestion row) starts BrandPondListActivity
 * with the query under "searchStr". The keyboard and suggestion paths also append the query to the
 * stored history unless it is already there.
 */
package com.zendenex.zendenex.activitys.toolactivitys.brandactivitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondSearchRecordAdapter;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceListBean;
import com.zendenex.zendenex.customs.WarpLinearLayout;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BrandPondSearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_break;
    private RecyclerView rv_main_search;
    private View view_top_add;
    private LinearLayout historicalLayout, historicalLayout2;
    private EditText searchET;
    private ImageView searchImg;
    private ImageView iv_search_clear;
    private WarpLinearLayout  searchLayout, marketLayout;
    private String huancunStr = "";
    /**
     * Reset to true before each keyboard search; it is cleared when the trimmed query already
     * appears in the stored history, which blocks appending it twice.
     */
    private boolean boolSearchAll = true;
    private TextView tv_close;
    /**
     * Same duplicate-guard role as boolSearchAll, but for a query chosen from the suggestion list.
     */
    private boolean bool = true;
    private ImageView img_all_clear;
    /**
     * Names from the latest suggestion response; the adapter and its select callback share this
     * list, and the callback turns a row index back into a name through it.
     */
    private List<String> mListSearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_list_search);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        // init must run first because getIntents writes to searchET. Setting non-empty text there
        // fires the text watcher, which starts a suggestion request. showsearchLayout runs last so
        // its empty-field check sees the text from the intent.
        init();
        getIntents();
        showsearchLayout();


    }

    private void init() {
        img_break = (ImageView) findViewById(R.id.img_break);
        img_break.setOnClickListener(this);
        view_top_add = findViewById(R.id.view_top_add);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        rv_main_search = findViewById(R.id.rv_main_search);
        rv_main_search.setLayoutManager(new LinearLayoutManager(this));
        historicalLayout = (LinearLayout) findViewById(R.id.historicalLayout);
        historicalLayout2 = (LinearLayout) findViewById(R.id.historicalLayout2);
        searchLayout = (WarpLinearLayout) findViewById(R.id.searchLayout);
        marketLayout = (WarpLinearLayout) findViewById(R.id.marketLayout);
        searchET = (EditText) findViewById(R.id.searchET);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        searchImg = (ImageView) findViewById(R.id.searchImg);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        img_all_clear = (ImageView) findViewById(R.id.img_all_clear);
        iv_search_clear.setOnClickListener(this);
        img_all_clear.setOnClickListener(this);
        new ClassicsHeader(this);
        new ClassicsFooter(this);

        // Focus and the soft keyboard are opened right away so the user can type without tapping
        // the field.
        searchET.requestFocus();
        KeyBoardUtils.openKeybord(searchET, this);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but true is returned for every action, so the
                // editor's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchET.getText().toString().trim().length() > 0) {
                        Intent intent = new Intent(BrandPondSearchActivity.this, BrandPondListActivity.class);
                        intent.putExtra("searchStr", searchET.getText().toString().trim());
                        startActivity(intent);
                        KeyBoardUtils.closeKeybord(searchET, BrandPondSearchActivity.this);
                        boolSearchAll = true;
                        // History is one comma-joined string. When it is empty the query is stored
                        // alone. Otherwise the string is split and checked for an exact match
                        // before ",query" is appended. Example: stored "a,b" plus query "c" gives
                        // "a,b,c", while query "b" leaves it unchanged.
                        if (!SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this).equals("")) {
                            if (!searchET.getText().toString().trim().equals("")) {
                                List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this).split(","));
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).equals(searchET.getText().toString().trim())) {
                                        boolSearchAll = false;
                                        break;
                                    }
                                }
                                if (boolSearchAll) {


                                    SharedPreferenceUtils.setSouSuoBrandPondSp(BrandPondSearchActivity.this, SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this) + "," + searchET.getText().toString().trim());

                                }
                            }
                        } else {
                            if (!searchET.getText().toString().trim().equals("")) {
                                SharedPreferenceUtils.setSouSuoBrandPondSp(BrandPondSearchActivity.this, searchET.getText().toString().trim());
                            }
                        }
                    } else {
                        ToastUtils.showLong("请先输入内容后再搜索");
                    }
                    return true;
                }
                return true;
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change that leaves non-blank text sends a new request. Results that arrive
                // after the text has changed are dropped in getDataSearch.
                if (charSequence.toString().trim().length() > 0) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                    getDataSearch();
                    historicalLayout.setVisibility(View.GONE);
                    historicalLayout2.setVisibility(View.GONE);
                } else {
                    // Blank text restores the history panels, hides the suggestion list and swaps
                    // the back icon for the close text.
                    iv_search_clear.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.VISIBLE);
                    historicalLayout2.setVisibility(View.VISIBLE);
                    rv_main_search.setVisibility(View.GONE);
                    img_break.setVisibility(View.GONE);
                    tv_close.setVisibility(View.VISIBLE);
                    // The history block stays hidden when nothing is stored, so only the second
                    // panel shows.
                    if (SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this) == null || SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this).equals("")) {
                        historicalLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rv_main_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the RecyclerView still receive the touch and scroll. The
                // keyboard is only dismissed as a side effect.
                KeyBoardUtils.closeKeybord(searchET, BrandPondSearchActivity.this);
                return false;
            }
        });


        // The extra top spacer is shown only when the device model string matches exactly. Every
        // other model hides it.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    private void getIntents() {
        Intent intent = getIntent();
        searchET.setText(intent.getStringExtra("searchStr"));
        searchET.setHint("去查商标");
        // The cursor is moved to the end so that typing continues after any text taken from the
        // intent.
        searchET.setSelection(searchET.getText().length());
    }

    /**
     * Builds one chip per stored entry, newest first. The history is split on commas, then
     * reversed in place, so "a,b,c" shows as c, b, a. The chips are built once from onCreate, so
     * searches made while this screen is open do not add chips until it is recreated.
     */
    private void showsearchLayout() {
        if (SharedPreferenceUtils.getSouSuoBrandPondSp(this) == null || SharedPreferenceUtils.getSouSuoBrandPondSp(this).equals("")) {
            historicalLayout.setVisibility(View.GONE);
            return;
        }
        // This is read before the chips are added. The history block is made visible only for an
        // empty field, because a non-empty field means the watcher has already switched to
        // suggestions.
        final boolean textEmpty = searchET.getText().toString().trim().length() == 0;
        List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoBrandPondSp(this).split(","));
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
//动态获取自定义的layout
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, searchLayout, false);
            final TextView textView = (TextView) linearLayout.findViewById(R.id.tv1);
            textView.setText(list.get(i));
            searchLayout.addView(linearLayout);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the field text also fires the watcher and a suggestion request. A
                    // chip tap opens the list without touching history, since the entry is already
                    // stored.
                    searchET.setText(textView.getText().toString().trim());
                    searchET.setSelection(searchET.getText().length());
                    Intent intent = new Intent(BrandPondSearchActivity.this, BrandPondListActivity.class);
                    intent.putExtra("searchStr", textView.getText().toString().trim());
                    startActivity(intent);
                }
            });
        }
        if (textEmpty) {
            historicalLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds 12 chips whose labels are the same text followed by the index 0–11. Chip 1 gets a
     * hot icon, a red background, red text and two leading spaces ahead of its label.
     */
    private void showMarketLayout() {
        marketLayout.removeAllViews();
        for (int i = 0; i < 12; i++) {
            //动态获取自定义的layout
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, marketLayout, false);
            final TextView textView = (TextView) linearLayout.findViewById(R.id.tv1);
            if (i == 1) {
                Drawable drawable = this.getResources().getDrawable(R.drawable.hot_red);
                // setCompoundDrawables draws with the bounds set on the drawable, so they must be
                // set from its minimum size first or nothing visible is drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setBackgroundResource(R.drawable.bg_solid_all_red_10_ff4c4c_4dp);
                textView.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                textView.setText("  市场数据" + i);
            } else {
                textView.setText("市场数据" + i);
            }

            marketLayout.addView(linearLayout);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // trim removes the leading spaces from the highlighted chip, so the query sent
                    // is the label without its padding.
                    searchET.setText(textView.getText().toString().trim());
                    Intent intent = new Intent(BrandPondSearchActivity.this, BrandPondListActivity.class);
                    intent.putExtra("searchStr", textView.getText().toString().trim());
                    startActivity(intent);
                }
            });

        }
    }


    /**
     * Captures the trimmed query and requests resources with only that query filled in. The
     * callback acts only on a "200" code and only while the field still holds the same query.
     * Example: typing "ab" quickly sends requests for "a" and "ab"; if the reply for "a" arrives
     * after the field reads "ab", it is ignored.
     */
    private void getDataSearch() {
        final String query = searchET.getText().toString().trim();
        HttpNet.tm_resource_list_net(this, query, null, null, null, null, null,null,null ,null,  null, null, null, null, null, null, false, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMessage) {
                if (retCode.equals("200") && query.equals(searchET.getText().toString().trim())) {
                    Gson gson = new Gson();
                    // The shared list is cleared and refilled from the for-sale data names of this
                    // response. A new adapter is then set, so the rows always match mListSearch.
                    mListSearch.clear();
                    ResourceListBean bean=gson.fromJson(retMessage,ResourceListBean.class);
                    for (int i = 0; i < bean.getData().getFor_sale_data().getData().size(); i++) {
                        mListSearch.add(bean.getData().getFor_sale_data().getData().get(i).getName());
                    }
                    // An empty result hides only the list. The history panels keep whatever
                    // visibility they already had, which is hidden while text is present.
                    if (mListSearch != null && mListSearch.size() > 0) {
                        rv_main_search.setVisibility(View.VISIBLE);
                        historicalLayout.setVisibility(View.GONE);
                        historicalLayout2.setVisibility(View.GONE);
                    } else {
                        rv_main_search.setVisibility(View.GONE);
                    }
                    rv_main_search.setAdapter(new ToolsBrandPondSearchRecordAdapter(BrandPondSearchActivity.this, mListSearch, searchET.getText().toString().trim(), new ListItemSelectLinstener() {
                        @Override
                        public void getSelectStr(String strCall) {
                            // The adapter reports the tapped row as an index string, so "2"
                            // selects the third name. Setting the field text fires the watcher
                            // again, which sends one more suggestion request before the list
                            // screen opens.
                            String strTitle = mListSearch.get(Integer.valueOf(strCall)).trim();
                            searchET.setText(strTitle);
                            bool = true;
                            // Applies the same empty-or-append rule with a duplicate check as the
                            // keyboard search path, using the chosen name.
                            if (!SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this).equals("")) {
                                if (!strTitle.equals("")) {
                                    List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this).split(","));
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).equals(strTitle)) {
                                            bool = false;
                                            break;
                                        }
                                    }
                                    if (bool) {
                                        SharedPreferenceUtils.setSouSuoBrandPondSp(BrandPondSearchActivity.this, SharedPreferenceUtils.getSouSuoBrandPondSp(BrandPondSearchActivity.this) + "," + strTitle);
                                    }
                                }
                            } else {
                                if (!strTitle.equals("")) {
                                    SharedPreferenceUtils.setSouSuoBrandPondSp(BrandPondSearchActivity.this, strTitle);
                                }
                            }

                            Intent intent = new Intent(BrandPondSearchActivity.this, BrandPondListActivity.class);
                            intent.putExtra("searchStr", strTitle);
                            startActivity(intent);
                        }
                    }));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Back and close both finish the screen. Clearing the field routes through the watcher,
        // which brings back the history panels. Clear-all deletes the stored string and the chips
        // in this screen.
        switch (view.getId()) {
            case R.id.img_break:
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_search_clear:
                // Empty text triggers the watcher's blank branch, which also hides this icon and
                // shows the history.
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;
            case R.id.img_all_clear:
                SharedPreferenceUtils.deleteSouSuoBrandPondSp(BrandPondSearchActivity.this);
                searchLayout.removeAllViews();
                historicalLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the keyboard here keeps it from staying up over the list screen started from a
        // search.
        KeyBoardUtils.closeKeybord(searchET, BrandPondSearchActivity.this);
    }
}
