/*
 * Home screen with four bottom tabs, each paired by index with one fragment in the fragments
 * array. Clicks map to selectTab, which hides the other added fragments, shows or adds the chosen
 * one under the tag "tab" + index, and recolours the tab labels, while currentIndex records the
 * shown tab. When the activity is recreated, fragments the fragment manager already holds are
 * found by those tags and reused. A local broadcast carrying a new group id opens that group's
 * chat session; the receiver is registered in onCreate and removed in onDestroy.
 */
package com.zendenex.zendenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.uikit.api.NimUIKit;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupChatListActivity;
import com.zendenex.zendenex.fragments.HomeDoneFragment;
import com.zendenex.zendenex.fragments.HomeMyFragment;
import com.zendenex.zendenex.fragments.HomeNewDoneFragment;
import com.zendenex.zendenex.fragments.HomeToolsFragment;

/**
 * 首页：底部四个标签（清单、事项、工具、我的）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabs;
    private Fragment[] fragments;
    /**
     * Starts at -1 so the first selectTab(0) never matches it and always runs.
     */
    private int currentIndex = -1;

    /**
     * 创建群聊后收到新群的 tid（"resource"），打开该群聊天
     */
    private final BroadcastReceiver groupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tid = intent.getStringExtra("resource");
            // A null or empty id is ignored, so no session is opened.
            if (tid != null && !tid.equals("")) {
                NimUIKit.startTeamSession(MainActivity.this, tid);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2),
                findViewById(R.id.tv_tab3), findViewById(R.id.tv_tab4)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        fragments = new Fragment[]{new HomeNewDoneFragment(), new HomeDoneFragment(), new HomeToolsFragment(), new HomeMyFragment()};
        for (int i = 0; i < fragments.length; i++) {
            // Reusing the restored instance keeps selectTab from adding a second copy under the
            // same tag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        selectTab(0);
        LocalBroadcastManager.getInstance(this).registerReceiver(groupReceiver, new IntentFilter(GroupChatListActivity.AD_DOWNLOAD_ACTION));
    }

    private void selectTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only fragments already added can be hidden; tabs never shown yet are left out of the
            // transaction.
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.layout_main, fragments[index], "tab" + index);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // For example, with index 2 the third label turns blue and the other three turn grey.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorBlue186fff : R.color.colorBlack979da5));
        }
        currentIndex = index;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab1:
                selectTab(0);
                break;
            case R.id.tv_tab2:
                selectTab(1);
                break;
            case R.id.tv_tab3:
                selectTab(2);
                break;
            case R.id.tv_tab4:
                selectTab(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(groupReceiver);
    }
}
