/*
 * Search screen for lists. Every edit of searchET with non-blank text sends a server search. Group
 * matches are shown in rv_main_search and event matches in rv_main_search2, and blank text shows
 * the history area instead. History is one comma-separated string in SharedPreferences. A term is
 * appended when the user opens a result, and showsearchLayout turns it into tappable chips at
 * start-up. onCreate calls init before getIntents because setting the initial text fires the
 * TextWatcher, which needs the views and listeners. A response whose key no longer matches the box
 * is dropped, so a late reply cannot overwrite newer results.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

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
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.adapters.doneadapters.DoneEventGroupAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneMyDetailedListBean;
import com.zendenex.zendenex.customs.WarpLinearLayout;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewDoneSearchActivity extends BaseActivity implements View.OnClickListener{
    private ImageView img_break, iv_search_clear, img_all_clear;
    private View view_top_add;
    private TextView tv_close;
    private EditText searchET;
    private ImageView searchImg;
    private LinearLayout historicalLayout,historicalLayout2;
    private WarpLinearLayout searchLayout;
    private WarpLinearLayout marketLayout;
    private ScrollView scrollView;
    private SwipeRecyclerView rv_main_search,rv_main_search2;

    /**
     * Both lists are replaced on each accepted search response, and the item click handlers index
     * them by adapter position.
     */
    private List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> dataGroupBean=new ArrayList<>();
    private List<NewDoneMyDetailedListBean.DataBean.EventBean> dataBean=new ArrayList<>();

    /**
     * Shared by both item click handlers: true means the typed text was not found in the stored
     * history and should be appended.
     */
    private boolean bool=true;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_list_search);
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
        img_break = (ImageView) findViewById(R.id.img_break);
        img_break.setOnClickListener(this);
        view_top_add = (View) findViewById(R.id.view_top_add);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        rv_main_search = (SwipeRecyclerView) findViewById(R.id.rv_main_search);
        rv_main_search.setLayoutManager(new LinearLayoutManager(this));
        rv_main_search2 = (SwipeRecyclerView) findViewById(R.id.rv_main_search2);
        rv_main_search2.setLayoutManager(new LinearLayoutManager(this));

        historicalLayout = (LinearLayout) findViewById(R.id.historicalLayout);
        historicalLayout2 = (LinearLayout) findViewById(R.id.historicalLayout2);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        searchLayout = (WarpLinearLayout) findViewById(R.id.searchLayout);
        marketLayout = (WarpLinearLayout) findViewById(R.id.marketLayout);
        searchET = (EditText) findViewById(R.id.searchET);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        searchImg = (ImageView) findViewById(R.id.searchImg);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        img_all_clear = (ImageView) findViewById(R.id.img_all_clear);
        iv_search_clear.setOnClickListener(this);
        img_all_clear.setOnClickListener(this);

        iv_search_clear.setOnClickListener(this);
        // Focuses the search box and opens the keyboard so the user can type at once.
        searchET.requestFocus();
        KeyBoardUtils.openKeybord(searchET, this);//让软键盘保持弹起

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text is trimmed first, so text made only of spaces counts as empty and shows the
                // history area instead of searching.
                if (s.toString().trim().length()>0){
                    iv_search_clear.setVisibility(View.VISIBLE);

                    // A request goes out on every change; stale replies are discarded in
                    // getDataSearch by comparing keys.
                    getDataSearch();
                    historicalLayout.setVisibility(View.GONE);
                    historicalLayout2.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);

                }else {
                    iv_search_clear.setVisibility(View.GONE);

                    historicalLayout.setVisibility(View.VISIBLE);
                    historicalLayout2.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    // In the empty state the back image is hidden and the close text is shown
                    // instead; both buttons call finish.
                    img_break.setVisibility(View.GONE);
                    tv_close.setVisibility(View.VISIBLE);

                    // The history section is hidden when no terms are stored, while
                    // historicalLayout2 stays visible.
                    if (SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this)==null || SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).equals("")){
                        historicalLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rv_main_search.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Saves the raw typed text to history before opening the group. With "milk,eggs"
                // stored, typing "eggs" matches an entry, so nothing changes; typing "tea" stores
                // "milk,eggs,tea". With nothing stored, the text alone becomes the history.
                String strss=searchET.getText().toString();
                bool=true;
                if (!SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).equals("")) {
                    if (!strss.equals("")) {
                        List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).split(","));
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(strss)) {
                                bool = false;
                                break;
                            }
                        }

                        if (bool){
                            SharedPreferenceUtils.setSouSuoNewDoneSearchSp(NewDoneSearchActivity.this, SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this)+","+strss);

                        }
                    }
                } else {
                    if (!strss.equals("")) {
                        SharedPreferenceUtils.setSouSuoNewDoneSearchSp(NewDoneSearchActivity.this, strss);

                    }
                }

                // Opens the group's list screen with entranceType "1" and the tapped group's name
                // and id.
                Intent intent = new Intent(NewDoneSearchActivity.this, DoneListsActivity.class);
                intent.putExtra("entranceType","1");
                intent.putExtra("titleStr", dataGroupBean.get(position).getName());
                intent.putExtra("idStr", dataGroupBean.get(position).getId());
                startActivity(intent);
            }
        });

        rv_main_search2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Same history update as the group list above, run before opening an event.
                String strss=searchET.getText().toString();
                bool=true;
                if (!SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).equals("")) {
                    if (!strss.equals("")) {
                        List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).split(","));
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(strss)) {
                                bool = false;
                                break;
                            }
                        }

                        if (bool){
                            SharedPreferenceUtils.setSouSuoNewDoneSearchSp(NewDoneSearchActivity.this, SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this)+","+strss);

                        }
                    }
                } else {
                    if (!strss.equals("")) {
                        SharedPreferenceUtils.setSouSuoNewDoneSearchSp(NewDoneSearchActivity.this, strss);

                    }
                }
                Intent intent2 = new Intent(NewDoneSearchActivity.this, DoneListsInfoActivity.class);
                intent2.putExtra("titleStr", dataBean.get(position).getName());
                // The cast succeeds only because the event bean is Serializable; otherwise it
                // would throw ClassCastException before the intent is sent.
                intent2.putExtra("bean0", (Serializable) dataBean.get(position));
                startActivity(intent2);
            }
        });


        // Any touch on the results hides the keyboard. Returning false lets the list still scroll
        // and receive clicks.
        rv_main_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.closeKeybord(searchET,NewDoneSearchActivity.this);

                return false;
            }
        });
        rv_main_search2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.closeKeybord(searchET,NewDoneSearchActivity.this);

                return false;
            }
        });


        // The extra top spacer is shown only when the device model string is exactly "ELS-AN00".
        if (SystemUtils.getSystemModel().equals("ELS-AN00")){
            view_top_add.setVisibility(View.VISIBLE);
        }else {
            view_top_add.setVisibility(View.GONE);
        }
    }


    private void getIntents() {
        Intent intent=getIntent();
        // The "searchStr" extra becomes the starting text. Non-blank text makes the watcher start
        // a search right away.
        searchET.setText(intent.getStringExtra("searchStr"));
        searchET.setHint("查清单");
        // Puts the cursor after the preset text.
        searchET.setSelection(searchET.getText().length());

    }


    //显示搜索历史
    private void showsearchLayout() {
        if (SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this)!=null){
            if (!SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).equals("")){
                List<String> list = Arrays.asList(SharedPreferenceUtils.getSouSuoNewDoneSearchSp(NewDoneSearchActivity.this).split(","));
                // Terms are appended at the end of the stored string, so reversing puts the most
                // recent one first.
                Collections.reverse(list);
                for (int i=0;i<list.size();i++){
                    // The item is inflated with attachToRoot false and added by hand, so each term
                    // gets its own TextView.
                    LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_textview_one, searchLayout, false);
                    TextView textView=(TextView) inflate.findViewById(R.id.tv1);
                    textView.setText(list.get(i));
                    searchLayout.addView(inflate);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a chip writes its term into the box, and the TextWatcher
                            // then runs the search for it.
                            searchET.setText(textView.getText().toString().trim());
                            searchET.setSelection(searchET.getText().length());
                        }
                    });
                }
                historicalLayout.setVisibility(View.VISIBLE);

            }else {
                historicalLayout.setVisibility(View.GONE);

            }
        }else {
            historicalLayout.setVisibility(View.GONE);

        }
    }

    private List<String> mListSearch = new ArrayList<>();

    private void getDataSearch() {

            // The key is kept so the reply can be matched against the box contents when it
            // arrives.
            final String key = searchET.getText().toString().trim();
            HttpNet.new_work_event_com_lists_search_net(NewDoneSearchActivity.this, key, new NetListener() {
                @Override
                public void getRetCodeString(String num, String date) {
                    if (num.equals("200")) {
                        // Drops replies for outdated text. For example, typing "ab" and then "abc"
                        // sends two requests; if the "ab" reply comes back after the text is
                        // already "abc", it is ignored.
                        if (!key.equals(searchET.getText().toString().trim())) {
                            return;
                        }
                        Gson gson = new Gson();
                        mListSearch.clear();
                        NewDoneMyDetailedListBean mData = gson.fromJson(date, NewDoneMyDetailedListBean.class);
                        dataGroupBean = mData.getData().getEvent_group();
                        // Null groups or events become empty lists, so the click handlers and
                        // adapters always get a list.
                        if (dataGroupBean == null) {
                            dataGroupBean = new ArrayList<>();
                        }
                        dataBean = mData.getData().getEvent();
                        if (dataBean == null) {
                            dataBean = new ArrayList<>();
                        }
                        // The group list is made visible when groups exist. The event list is made
                        // visible only when there are no groups but events exist.
                        if (dataGroupBean!=null&&dataGroupBean.size()>0){
                            rv_main_search.setVisibility(View.VISIBLE);
                            historicalLayout.setVisibility(View.GONE);
                            historicalLayout2.setVisibility(View.GONE);
                        }else {
                            if (dataBean!=null&&dataBean.size()>0){
                                rv_main_search2.setVisibility(View.VISIBLE);
                                historicalLayout.setVisibility(View.GONE);
                                historicalLayout2.setVisibility(View.GONE);
                            }
                        }

                        if (dataGroupBean!=null){
                            // The group adapter gets the current text, the "dataGroupStr" mode
                            // with only groups, and a callback. Whatever boolean the callback
                            // receives, it reruns the search to refresh both lists.
                            rv_main_search.setAdapter(new DoneEventGroupAdapter(NewDoneSearchActivity.this, searchET.getText().toString(),"dataGroupStr", dataGroupBean, null ,"",new IsSelectListener() {
                                @Override
                                public void getBoolType(boolean b) {
                                    getDataSearch();
                                }
                            }));
                        }

                        if (dataBean!=null){
                            // Same adapter class in "dataStr" mode with only events, tagged
                            // "NewDoneSearchActivity"; its callback also reruns the search.
                            rv_main_search2.setAdapter(new DoneEventGroupAdapter(NewDoneSearchActivity.this, searchET.getText().toString(),"dataStr", null, dataBean,"NewDoneSearchActivity",new IsSelectListener() {
                                @Override
                                public void getBoolType(boolean b) {
                                    getDataSearch();
                                }
                            }));
                        }

                    }
                }
            });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_break:
                finish();
                break;

            case R.id.iv_search_clear:
                // Clearing the text fires the watcher with empty text, which brings back the
                // history area.
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;

            case R.id.tv_close:
                finish();
                break;

            case R.id.img_all_clear:
                // Removes the stored history and its chips together, so the screen and storage
                // stay in step.
                SharedPreferenceUtils.deleteSouSuoNewDoneSearchSp(NewDoneSearchActivity.this);
                searchLayout.removeAllViews();
                historicalLayout.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, including when a result screen is
        // opened.
        KeyBoardUtils.closeKeybord(searchET, NewDoneSearchActivity.this);
    }
}
