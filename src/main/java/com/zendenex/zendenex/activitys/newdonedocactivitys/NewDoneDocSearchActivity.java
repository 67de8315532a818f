/*
 * Runs the document search screen. Each edit of the search box to non-blank text sends a server
 * query and shows the results in a swipe list. Blank text shows instead the saved history chips,
 * which live in shared preferences as one comma-joined string. A query is added to that history
 * only when a result is tapped, and never twice. init must run before getIntents: the text watcher
 * is then already attached, so a non-blank "searchStr" extra starts a search at once.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdonedocadapters.DoneDocSearchListsAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.customs.WarpLinearLayout;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：文档搜搜页面
 */
public class NewDoneDocSearchActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_break, iv_search_clear, img_all_clear;
    private View view_top_add;
    private TextView tv_close;
    private SwipeRecyclerView rv_main_search;
    private LinearLayout historicalLayout;
    private ScrollView scrollView;
    private WarpLinearLayout searchLayout;
    //搜索文件编辑框
    private EditText searchET;
    private ImageView searchImg;
    /**
     * Payload of the last accepted response; item clicks index into its info list, so a tap only
     * works after a response has set it.
     */
    private DocFileFolderInfoBean.DataBean dataBean = null;
    /**
     * List handed to each new adapter; set to null when a response has no items, which empties the
     * list instead of keeping old results.
     */
    private List<DocFileFolderInfoBean.DataBean.InfoBean> infoBeanList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_list_search);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getIntents();
        showsearchLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        img_break = findViewById(R.id.img_break);
        img_break.setOnClickListener(this);
        view_top_add = findViewById(R.id.view_top_add);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        rv_main_search = findViewById(R.id.rv_main_search);
        rv_main_search.setLayoutManager(new LinearLayoutManager(this));
        historicalLayout = findViewById(R.id.historicalLayout);
        scrollView = findViewById(R.id.scrollView);
        searchLayout = findViewById(R.id.searchLayout);
        searchET = findViewById(R.id.searchET);
        iv_search_clear = findViewById(R.id.iv_search_clear);
        searchImg = findViewById(R.id.searchImg);
        iv_search_clear = findViewById(R.id.iv_search_clear);
        img_all_clear = findViewById(R.id.img_all_clear);
        iv_search_clear.setOnClickListener(this);
        img_all_clear.setOnClickListener(this);
        iv_search_clear.setOnClickListener(this);
        searchET.requestFocus();
        KeyBoardUtils.openKeybord(searchET, this);
        // Only onTextChanged does work; every keystroke, programmatic setText and history-chip tap
        // passes through it.
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed length is tested, so text made only of spaces takes the empty branch and
                // sends no request.
                if (s.toString().trim().length() > 0) {
                    getDataSearch();
                    iv_search_clear.setVisibility(View.VISIBLE);
                    historicalLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    iv_search_clear.setVisibility(View.GONE);
                    historicalLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    img_break.setVisibility(View.GONE);
                    tv_close.setVisibility(View.VISIBLE);
                    // The history panel is shown for empty text only if the stored history string
                    // is non-null and non-empty.
                    if (SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this) == null || SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this).equals(""))
                        historicalLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rv_main_search.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The body runs only when ButtonUtils.isFastClick returns true, so repeated rapid
                // taps do not save or navigate again.
                if (ButtonUtils.isFastClick()) {
                    // The untrimmed box text is what gets stored, so "abc " and "abc" count as
                    // different history entries.
                    String typePosition = searchET.getText().toString();
                    bool = true;
                    //去除重复数据
                    if (!SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this).equals("")) {
                        if (!typePosition.equals("")) {
                            List<String> listsnum = Arrays.asList(SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this).split(","));
                            for (int i = 0; i < listsnum.size(); i++) {
                                if (listsnum.get(i).equals(typePosition)) {
                                    bool = false;
                                    break;
                                }
                            }
                            if (bool == true)
                                SharedPreferenceUtils.setSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this, SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this) + "," + typePosition);
                        }
                    } else {
                        // First entry: with empty history the text is stored alone, with no
                        // leading comma.
                        if (!typePosition.equals(""))
                            SharedPreferenceUtils.setSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this, typePosition);
                    }
                    // position indexes dataBean's info list, which is the same list given to the
                    // adapter. Type "10" opens the folder list and "11" opens the web document;
                    // any other type only updates history.
                    if (dataBean.getInfo().get(position).getType().equals("10")) {
                        Intent intent = new Intent(NewDoneDocSearchActivity.this, NewDoneDocMyFileListActivity.class);
                        intent.putExtra("folderInfo", "folderInfo");
                        intent.putExtra("folderInfoId", dataBean.getInfo().get(position).getQcid());
                        intent.putExtra("folderInfoName", dataBean.getInfo().get(position).getTitle());
                        startActivity(intent);
                    } else if (dataBean.getInfo().get(position).getType().equals("11")) {
                        Intent intent = new Intent(NewDoneDocSearchActivity.this, NewDoneDocWebActivity.class);
                        intent.putExtra("folderInfoId", dataBean.getInfo().get(position).getQcid());
                        startActivity(intent);
                    }
                }
            }
        });

        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // deliver item clicks.
        rv_main_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.closeKeybord(searchET, NewDoneDocSearchActivity.this);
                return false;
            }
        });

        // Only on the exact system model "ELS-AN00" is the extra top spacer view shown.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }

    }

    /**
     * setText fires the watcher, so a passed-in search string is searched right away; the cursor
     * is then moved to the end.
     */
    private void getIntents() {
        Intent intent = getIntent();
        searchET.setText(intent.getStringExtra("searchStr"));
        searchET.setHint("查文档");
        searchET.setSelection(searchET.getText().length());
    }

    /**
     * Builds one clickable chip per history entry. Called once from onCreate, so entries saved
     * later in the same visit do not appear until the screen is reopened.
     */
    private void showsearchLayout() {
        if (SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(this) != null && !SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(this).equals("")) {
            List<String> listsnum = Arrays.asList(SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(this).split(","));
            // Reversed so the newest entry comes first: stored "a,b,c" shows as c, b, a.
            // Arrays.asList allows this in-place reorder even though the list size is fixed.
            Collections.reverse(listsnum);
            for (int i = 0; i < listsnum.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, searchLayout, false);
                TextView textView = linearLayout.findViewById(R.id.tv1);
                textView.setText(listsnum.get(i));
                searchLayout.addView(linearLayout);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Filling the box triggers the watcher, so tapping a chip runs that
                        // search.
                        searchET.setText(textView.getText().toString().trim());
                        searchET.setSelection(searchET.getText().length());
                    }
                });
            }
            historicalLayout.setVisibility(View.VISIBLE);
        } else {
            historicalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call captures the trimmed query. The callback applies a response only while the box
     * still holds that same text, so replies to earlier keystrokes that arrive late are dropped.
     */
    private void getDataSearch() {
        final String query = searchET.getText().toString().trim();
        HttpNet.work_content_file_folder_info_net(NewDoneDocSearchActivity.this, "0",  "", "",query,"", new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                if (code.equals("200") && query.equals(searchET.getText().toString().trim())) {
                    DocFileFolderInfoBean docFileFolderInfoBean = new Gson().fromJson(msg, DocFileFolderInfoBean.class);
                    dataBean = docFileFolderInfoBean.getData();
                    // A null payload, null list or empty list clears infoBeanList; the list view's
                    // visibility is left as it was.
                    if (dataBean == null || dataBean.getInfo() == null || dataBean.getInfo().size() <= 0) {
                        infoBeanList = null;
                    }
                    if ((dataBean != null) && (dataBean.getInfo() != null) && (dataBean.getInfo().size() > 0)) {
                        rv_main_search.setVisibility(View.VISIBLE);
                        historicalLayout.setVisibility(View.GONE);
                        infoBeanList = dataBean.getInfo();
                    }
                    // A fresh adapter is built for each accepted response. Whenever it calls back,
                    // the same search is sent again whatever boolean it passes.
                    DoneDocSearchListsAdapter myFilesCollectionAdapter = new DoneDocSearchListsAdapter(NewDoneDocSearchActivity.this, infoBeanList, rv_main_search, searchET.getText().toString().trim(), new IsSelectListener() {
                        @Override
                        public void getBoolType(boolean bool) {
                            getDataSearch();
                        }
                    });
                    rv_main_search.setAdapter(myFilesCollectionAdapter);
                }
            }
        });
    }

    /**
     * Scratch flag for the duplicate check in the item click; it is reset to true on every click
     * before use.
     */
    private boolean bool = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_search_clear:
                // Emptying the text runs the watcher's empty branch, which restores the history
                // panel.
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;
            case R.id.img_all_clear:
                // Clears the stored history string and removes the chips at once.
                SharedPreferenceUtils.setSouSuoNewDoneDocSearchSp(NewDoneDocSearchActivity.this, "");
                searchLayout.removeAllViews();
                historicalLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyBoardUtils.closeKeybord(searchET, this);
    }

}
