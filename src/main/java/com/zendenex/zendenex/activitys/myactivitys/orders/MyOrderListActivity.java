/*
 * Shows the user's orders as five swipeable tabs. setInfo builds one OrdersFragment1 per type
 * index 0 to 4, pairs them with five titles in a FragmentOrderListAdapter, and binds the ViewPager
 * to the TabLayout. onCreate then selects the tab named by the "selectInt" extra. A tab listener
 * swaps the label text style between selected and unselected and records the selected position.
 * The back image closes the screen, and the search text opens MyOrderListSearchActivity.
 */
package com.zendenex.zendenex.activitys.myactivitys.orders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.FragmentOrderListAdapter;
import com.zendenex.zendenex.fragments.myfragments.OrdersFragment1;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SystemUtils;

import java.util.ArrayList;

/**
 * 我的订单列表页面
 */
public class MyOrderListActivity extends BaseActivity implements OrdersFragment1.OnFragmentInteractionListener, View.OnClickListener {

    private ImageView leftBreakImg;
    private TextView tv_search_list;
    private RecyclerView mRvMain;
    private TabLayout orderTab;
    private ViewPager viewPager;
    private View view_top_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        // init must run first, because setInfo uses the viewPager and orderTab that init looks up.
        init();
        setInfo();
        // Tabs exist only after setupWithViewPager in setInfo, so this selection comes last. An
        // extra of 2 selects the third tab, which shows the fragment of type 2, and a missing
        // extra falls back to the first tab.
        int th_selectInt = getIntent().getIntExtra("selectInt", 0);
        orderTab.getTabAt(th_selectInt).select();
    }

    int th_selectInt = 0;

    private void init() {
        view_top_add = findViewById(R.id.view_top_add);
        orderTab = (TabLayout) findViewById(R.id.orderTab);
        viewPager = (ViewPager) findViewById(R.id.order_viewpager);
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);

        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        tv_search_list = (TextView) findViewById(R.id.tv_search_list);
        tv_search_list.setOnClickListener(this);
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into the TabLayout's own child views. Child 0 is taken as the strip of
                // tab views, the tab position indexes into it, and child 1 of that tab view is
                // taken as its label, so these casts depend on the tab view layout.
                LinearLayout linearLayout = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);
                textView.setTextAppearance(MyOrderListActivity.this, R.style.TabLayoutSelectTextSize);

                th_selectInt = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);
                textView.setTextAppearance(MyOrderListActivity.this, R.style.TabLayoutNoSelectTextSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The extra top spacer is shown only when the device model equals this one fixed string;
        // every other model hides it.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")){
            view_top_add.setVisibility(View.VISIBLE);
        }else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    ArrayList<Fragment> fragments = new ArrayList<>();

    private void setInfo() {
        // The loop index becomes the fragment's type, so fragment i sits under title i of the
        // array passed to the adapter below.
        for (int i = 0; i < 5; i++) {
            OrdersFragment1 fragment1 = new OrdersFragment1();
            fragment1.fragmentTypeInt = i;
            fragments.add(fragment1);
        }
        FragmentOrderListAdapter fragmentOrderListAdapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments, new String[]{"全部", "待付款", "交付中", "已完成", "已取消"});
        viewPager.setAdapter(fragmentOrderListAdapter);
        orderTab.setupWithViewPager(viewPager);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The back image closes this screen, and the search text opens the order search screen on
        // top of it.
        switch (v.getId()) {
            case R.id.leftBreakImg:
                MyOrderListActivity.this.finish();
                break;
            case R.id.tv_search_list:
                IntentUtils.goIntent(MyOrderListActivity.this, MyOrderListSearchActivity.class);
                break;
        }
    }
}
