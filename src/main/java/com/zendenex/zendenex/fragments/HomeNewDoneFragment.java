/*
 * Hosts a two-page pager (list first, documents second) under a tab strip whose indicator colour
 * and title style follow the selection. onCreateView inflates the layout. init binds the views and
 * adds the tab listener, and setInfo then builds the two child fragments and links the TabLayout
 * to the ViewPager. The search and drawer icons both read the selected tab position to decide
 * which screen to open. Search opens the list or document search with an empty query. The drawer
 * pop-up opens the matching recycle list when it reports type 0.
 */
package com.zendenex.zendenex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneRecycleListActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneSearchActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocRecycleListActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocSearchActivity;
import com.zendenex.zendenex.adapters.myadapters.FragmentOrderListAdapter;
import com.zendenex.zendenex.customs.dones.PopWinNewDoneRightSelect;
import com.zendenex.zendenex.fragments.newDoneFragments.NewDoneDocFragment2;
import com.zendenex.zendenex.fragments.newDoneFragments.NewDoneFragment1;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.IntentUtils;

import java.util.ArrayList;

public class HomeNewDoneFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private View fragment_home_new_done;
    private TabLayout orderTab;
    private ViewPager viewPager;
    private ImageView img_search;
    private ImageView img_drawer;


    public HomeNewDoneFragment() {
    }

    public static HomeNewDoneFragment newInstance(String param1, String param2) {
        HomeNewDoneFragment fragment = new HomeNewDoneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-arg constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_home_new_done = inflater.inflate(R.layout.fragment_home_new_done, container, false);
        // Must run before setInfo, which uses the orderTab and viewPager fields that init fills.
        init();
        setInfo();
        return fragment_home_new_done;
    }

    private void init() {
        orderTab = fragment_home_new_done.findViewById(R.id.orderTab);
        viewPager = fragment_home_new_done.findViewById(R.id.order_viewpager);
        img_search = fragment_home_new_done.findViewById(R.id.img_search);
        img_drawer = fragment_home_new_done.findViewById(R.id.img_drawer);
        img_search.setOnClickListener(this);
        img_drawer.setOnClickListener(this);

        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 change the indicator colour, and each gets its own
                // colour.
                if (tab.getPosition() == 0) {
                    orderTab.setSelectedTabIndicatorColor(getContext().getResources().getColor(R.color.colorBlue66a7fe));
                }
                if (tab.getPosition() == 1) {
                    orderTab.setSelectedTabIndicatorColor(getContext().getResources().getColor(R.color.colorYellowff6b00));
                }

                // Walks the TabLayout's own view tree. Child 0 holds one view per tab, the view at
                // the tab's position is taken, and that view's child 1 is cast to the title
                // TextView and restyled.
                LinearLayout LinearLayout1 = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout LinearLayout2 = (LinearLayout) LinearLayout1.getChildAt(tab.getPosition());
                TextView TextView = (TextView) LinearLayout2.getChildAt(1);
                TextView.setTextAppearance(getContext(), R.style.DoneTabLayoutSelectTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same path as onTabSelected but with the unselected style, so the previous tab's
                // title reverts when another is picked.
                LinearLayout LinearLayout1 = (LinearLayout) orderTab.getChildAt(0);
                LinearLayout LinearLayout2 = (LinearLayout) LinearLayout1.getChildAt(tab.getPosition());
                TextView TextView = (TextView) LinearLayout2.getChildAt(1);
                TextView.setTextAppearance(getContext(), R.style.DoneTabLayoutNoSelectTextSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setInfo() {
        // Order matters: index 0 pairs with names[0], and the tab-position checks in onClick and
        // the pop-up assume 0 is the list and 1 is the documents page.
        ArrayList<Fragment> listFragment = new ArrayList<>();//自定义fragment继承自Fragment
        listFragment.add(new NewDoneFragment1());
        listFragment.add(new NewDoneDocFragment2());
        String[] names = new String[]{"清单","文档"};
        // The pages are owned by this fragment's child manager, as pages nested in a fragment.
        FragmentOrderListAdapter fragmentPagerAdapter = new FragmentOrderListAdapter(getChildFragmentManager(), listFragment, names);
        viewPager.setAdapter(fragmentPagerAdapter);

        // Builds the tabs from the pager's adapter, so tab positions follow the order of
        // listFragment.
        orderTab.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Any position other than 0 or 1, such as -1 when no tab is selected, starts
                // nothing. Both branches pass an empty searchStr.
                if (orderTab != null) {
                    if (orderTab.getSelectedTabPosition() == 0) {
                        Intent intent = new Intent(getContext(), NewDoneSearchActivity.class);
                        intent.putExtra("searchStr","");
                        startActivity(intent);
                    }
                    if (orderTab.getSelectedTabPosition() == 1) {
                        Intent intent = new Intent(getContext(), NewDoneDocSearchActivity.class);
                        intent.putExtra("searchStr","");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.img_drawer:
                showDoneRightSelectPop();
                break;
        }
    }

    private void showDoneRightSelectPop() {
        PopWinNewDoneRightSelect popWinNewDoneRightSelect = new PopWinNewDoneRightSelect(getContext(), new IsSelectTypeListener() {
            @Override
            public void getIntType(int type) {
                // The tab is read when the pop-up reports a choice, not when it opens. Only type 0
                // acts; other types are ignored on both tabs.
                if (orderTab.getSelectedTabPosition() == 0) {
                    if (type == 0) {
                        IntentUtils.goIntent(getContext(), NewDoneRecycleListActivity.class);
                    }
                }
                if (orderTab.getSelectedTabPosition() == 1) {
                    if (type == 0) {
                        IntentUtils.goIntent(getContext(), NewDoneDocRecycleListActivity.class);
                    }
                }
            }
        });
        //设置点击外部可取消
        popWinNewDoneRightSelect.setOutSideDismiss(true);
        // Places the pop-up on the right side, and the line before lets a tap outside dismiss it.
        popWinNewDoneRightSelect.setPopupGravity(Gravity.RIGHT);
        popWinNewDoneRightSelect.showPopupWindow();
    }
}
