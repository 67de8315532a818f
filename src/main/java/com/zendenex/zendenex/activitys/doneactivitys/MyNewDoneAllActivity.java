/*
 * Screen with two tabs, 清单 (list) and 文档 (document), each an OrdersFragment1 whose fragmentTypeInt
 * is its tab index, paged by a ViewPager linked to a TabLayout. onCreate first looks up the views
 * and registers the tab listener in init, then builds the pages in setInfo. Only after that does
 * it select the tab named by the "selectInt" extra, because tabs exist only after
 * setupWithViewPager. The tab listener restyles the selected and unselected tab labels and keeps
 * the current index in th_selectInt.
 */
package com.zendenex.zendenex.activitys.doneactivitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.FragmentOrderListAdapter;
import com.zendenex.zendenex.fragments.myfragments.OrdersFragment1;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.ArrayList;

public class MyNewDoneAllActivity extends BaseActivity implements OrdersFragment1.OnFragmentInteractionListener, View.OnClickListener {

    private TabLayout orderTab;
    private ViewPager viewPager;
    private ImageView img_search;
    /**
     * Index of the last selected tab, written only by onTabSelected.
     */
    int th_selectInt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_all);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        init();
        setInfo();

        int selectInt = getIntent().getIntExtra("selectInt", 0);
        // selectInt must be 0 or 1, the only tab indexes, since getTabAt gives null for anything
        // else; because the listener is already registered, this selection also applies the
        // selected text style.
        orderTab.getTabAt(selectInt).select();
    }

    private void init() {
        orderTab = findViewById(R.id.orderTab);
        viewPager = findViewById(R.id.order_viewpager);
        img_search = findViewById(R.id.img_search);
        img_search.setOnClickListener(this);

        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into the TabLayout's own view tree: child 0 is the strip holding one
                // LinearLayout per tab, and the child at index 1 of each is taken as the label
                // TextView, so this depends on that internal layout.
                LinearLayout tabLinearLayout = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout tabChild = (LinearLayout) tabLinearLayout.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) tabChild.getChildAt(1);
                tabTextView.setTextAppearance(MyNewDoneAllActivity.this, R.style.TabLayoutSelectTextSize);
                th_selectInt = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabLinearLayout = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout tabChild = (LinearLayout) tabLinearLayout.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) tabChild.getChildAt(1);
                tabTextView.setTextAppearance(MyNewDoneAllActivity.this, R.style.TabLayoutNoSelectTextSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Filled once by setInfo; its order sets the page order, so index 0 is the list page and 1 the
     * document page.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private void setInfo() {
        for (int i = 0; i < 2; i++) {
            OrdersFragment1 ordersFragment0 = new OrdersFragment1();
            // Set before the adapter receives the fragment, giving 0 for the first page and 1 for
            // the second.
            ordersFragment0.fragmentTypeInt = i;
            fragments.add(ordersFragment0);
        }
        FragmentOrderListAdapter adapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments, new String[]{"清单", "文档"});
        viewPager.setAdapter(adapter);
        // Creates the tabs from the pager's pages, which is why tab selection in onCreate must
        // come after this call.
        orderTab.setupWithViewPager(viewPager);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onClick(View v) {
        // The search icon only shows a toast with the text 搜索 (search).
        if (v.getId() == R.id.img_search) {
            ToastUtils.showLong("搜索");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
