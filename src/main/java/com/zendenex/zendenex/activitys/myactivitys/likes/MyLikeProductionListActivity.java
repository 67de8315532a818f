/*
 * Shows liked items on two views: six tabbed pages in a ViewPager, each a LikesFragment1 that gets
 * its index as fragmentTypeInt, and a one-column RecyclerView filled with six placeholder strings.
 * onCreate runs init, setInfo and getData in that order, then selects the tab given by the
 * "selectInt" extra. That selection needs the TabLayout bound by init and the pager attached by
 * setInfo. Selecting a tab restyles its label and stores its position in th_selectInt. Clicks
 * close the screen, switch which like layout is visible, or open other screens.
 */
package com.zendenex.zendenex.activitys.myactivitys.likes;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderListSearchActivity;
import com.zendenex.zendenex.adapters.myadapters.FragmentOrderListAdapter;
import com.zendenex.zendenex.adapters.myadapters.MyLikeListAdapter2;
import com.zendenex.zendenex.fragments.myfragments.LikesFragment1;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

//我的喜欢作品列表
public class MyLikeProductionListActivity extends BaseActivity implements LikesFragment1.OnFragmentInteractionListener, View.OnClickListener {

    private LinearLayout likeLayout;
    private LinearLayout likeLayout2;
    private RadioButton radio_like;
    private RadioButton radio_like2;
    private View view_top_add;
    private TabLayout orderTab;//分类
    private ViewPager viewPager;//分类
    private RecyclerView mRvMain;

    private ImageView leftBreakImg;
    private TextView tv_search_list;

    /**
     * Index of the most recently selected tab, written by the tab listener; starts at 0 before any
     * selection.
     */
    int th_selectInt = 0;//选择的分类
    ArrayList<Fragment> fragments = new ArrayList<>();

    private List<String> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like_production_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        setInfo();
        getData();
        //选中
        int selectInt = getIntent().getIntExtra("selectInt", 0);
        // getTabAt returns null for an index outside 0..5, so an out-of-range extra would throw
        // here; with no extra, tab 0 is selected.
        orderTab.getTabAt(selectInt).select();
    }

    private void init() {
        likeLayout = (LinearLayout) findViewById(R.id.likeLayout);
        likeLayout2 = (LinearLayout) findViewById(R.id.likeLayout2);
        radio_like = (RadioButton) findViewById(R.id.radio_like);
        radio_like.setOnClickListener(this);
        radio_like2 = (RadioButton) findViewById(R.id.radio_like2);
        radio_like2.setOnClickListener(this);
        view_top_add = (View) findViewById(R.id.view_top_add);

        orderTab = (TabLayout) findViewById(R.id.orderTab);
        viewPager = (ViewPager) findViewById(R.id.order_viewpager);
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        tv_search_list = (TextView) findViewById(R.id.tv_search_list);
        tv_search_list.setOnClickListener(this);
        // A span count of 1 makes the grid act as a single-column list; the constructor already
        // passes orientation 1 (vertical), which the next line sets again.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, 1, false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvMain.setLayoutManager(gridLayoutManager);
        //监听器
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on the TabLayout's own view structure: its first child holds the tab
                // views, and each tab view's second child is the label TextView; a different
                // structure would break these casts.
                LinearLayout linearLayout = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout tabLinear = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabLinear.getChildAt(1);
                textView.setTextAppearance(MyLikeProductionListActivity.this, R.style.TabLayoutSelectTextSize);
                // Tabs are built from the pager, so this position is also the index of the
                // matching fragment.
                th_selectInt = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout tabLinear = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabLinear.getChildAt(1);
                textView.setTextAppearance(MyLikeProductionListActivity.this, R.style.TabLayoutNoSelectTextSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The extra top spacer is shown only when the system model is exactly this string;
        // otherwise GONE removes it from layout entirely.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }

    }

    private void setInfo() {
        // Builds one fragment per title, so the loop count of 6 must match the six titles given to
        // the adapter below.
        for (int i = 0; i < 6; i++) {
            LikesFragment1 orderListAllFragment = new LikesFragment1();
            orderListAllFragment.fragmentTypeInt = i;
            fragments.add(orderListAllFragment);
        }
        FragmentOrderListAdapter fragmentOrderListAdapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments, new String[]{"书籍", "提问", "文章", "回答", "视频", "菜谱"});
        viewPager.setAdapter(fragmentOrderListAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles, so it must run after
        // setAdapter.
        orderTab.setupWithViewPager(viewPager);
    }

    private void getData() {
        for (int i = 0; i < 6; i++) {
            // Produces the six entries 内容0 through 内容5 shown by the RecyclerView.
            mlist.add("内容" + i);
        }
        mRvMain.setAdapter(new MyLikeListAdapter2(this, mlist,-1));
        // Setting the checked state from code does not call onClick, so the visibility of
        // likeLayout and likeLayout2 stays as the layout defines it.
        radio_like.setChecked(true);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.radio_like:
                likeLayout.setVisibility(View.VISIBLE);
                likeLayout2.setVisibility(View.GONE);
                break;
            case R.id.radio_like2:
                // Puts the check back on radio_like before opening MyLikeDoteyActivity, and this
                // activity is not finished, so returning here shows the first option still
                // selected.
                radio_like2.setChecked(false);
                radio_like.setChecked(true);
                IntentUtils.goIntent(this, MyLikeDoteyActivity.class);
                break;
            case R.id.tv_search_list://搜索
                IntentUtils.goIntent(this, MyOrderListSearchActivity.class);
                break;
        }
    }
}
