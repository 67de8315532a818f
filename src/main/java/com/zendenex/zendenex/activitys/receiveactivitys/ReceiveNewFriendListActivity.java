/*
 * Shows the friend-request entries passed in the "ReceiveUserNewFiendListBean" intent extra as a
 * single-column RecyclerView. init reads the extra and wires up the views. onResume then calls
 * getData, which builds a new ReceiveNewFrendListAdapter over the bean's list each time the screen
 * returns to the foreground. Pull-to-refresh and load-more are both switched off, so the list
 * never changes after launch. The back icon closes the screen, and the add icon opens
 * ReceiveAddFriendActivity.
 */
package com.zendenex.zendenex.activitys.receiveactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.receiveadapters.ReceiveNewFrendListAdapter;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserNewFiendListBean;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ReceiveNewFriendListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRvMain;

    private SmartRefreshLayout refreshLayout;

    private ImageView leftBreakImg;
    private ImageView img_chat_add;

    /**
     * Set once from the intent in init; getData reads it again on every resume.
     */
    private ReceiveUserNewFiendListBean receiveUserNewFiendListBean = null;

    private List<ReceiveUserNewFiendListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_new_friend_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getData();
    }

    private void init() {
        Intent intent = getIntent();
        receiveUserNewFiendListBean = (ReceiveUserNewFiendListBean) intent.getSerializableExtra("ReceiveUserNewFiendListBean");
        // 设置网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        // 设置列表的方向
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshLayout = findViewById(R.id.refreshLayout);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);

        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // Header and footer are attached, but both gestures are disabled, so neither is ever
        // shown.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_chat_add = findViewById(R.id.img_chat_add);

        leftBreakImg.setOnClickListener(this);
        img_chat_add.setOnClickListener(this);

        mRvMain = findViewById(R.id.rv_main);
        // The grid built above has a span count of 1, so items lay out as a plain vertical list.
        mRvMain.setLayoutManager(gridLayoutManager);

    }

    private void getData() {
        if (receiveUserNewFiendListBean != null) {
            // Replaces mList with the bean's own list; if the bean or its list is null, the
            // RecyclerView keeps no adapter and stays empty.
            mList = receiveUserNewFiendListBean.getData();
            if (mList != null) {
                mRvMain.setAdapter(new ReceiveNewFrendListAdapter(this, mList));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_chat_add) { //添加好友
            IntentUtils.goIntent(this, ReceiveAddFriendActivity.class);
        } else if (id == R.id.leftBreakImg) {
            finish();
        }
    }


}
