/*
 * Shows the server's list of recently deleted items and lets the user restore one, permanently
 * remove one, or permanently remove all of them. onCreate wires the views and then calls
 * getDataRecenDel, which replaces dataBean and installs a fresh adapter. A long press opens a menu
 * that leads either to a restore request or to a confirmation popup. The clear button builds a
 * comma-joined id string and opens the same confirmation popup. A successful restore or removal
 * calls getDataRecenDel again, so dataBean and the adapter always come from the same response, and
 * menu positions index dataBean directly.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdoneadapters.DoneListsRecycleAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneRecycleListBean;
import com.zendenex.zendenex.customs.dones.PopWinNewDoneRecycleSelect1;
import com.zendenex.zendenex.customs.dones.PopWinNewDoneRecycleSelect2;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewDoneRecycleListActivity extends BaseActivity implements View.OnClickListener {
    private ScrollView my_scrollview;
    private ImageView leftBreakImg;
    private TextView tv_title, tv_clear;

    private SwipeRecyclerView mRvMain;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout layout_bg_default;

    private int lastPosition = 0;
    private int lastOffset = 0;
    private int lastFinshPosition = 0;
    private int lastFinshOffset = 0;

    /**
     * Holds the list last handed to the adapter, so a list position is also an index here. It
     * starts empty, so the clear button does nothing until the first load succeeds.
     */
    private List<NewDoneRecycleListBean.DataBeanX.DataBean> dataBean=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_recycle_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        // init must run first because the load callback uses mRvMain and layout_bg_default.
        init();
        getDataRecenDel();
    }


    private void init() {
        layout_bg_default = findViewById(R.id.layout_bg_default);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        tv_title = findViewById(R.id.tv_title);
        tv_clear = findViewById(R.id.tv_clear);
        refreshLayout = findViewById(R.id.refreshLayout);
        my_scrollview = findViewById(R.id.my_scrollview);


        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        // Header and footer are attached, but pull-to-refresh and load-more are switched off, so
        // the list only reloads from code after a restore or removal.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        leftBreakImg.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_clear.setOnClickListener(this);

        // Turning off long-press dragging leaves a long press free to open the item menu below.
        mRvMain.setLongPressDragEnabled(false);
        mRvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                showDoneDocRecycleSelectPop(position);
                Vibrator vibrator=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
                // A short 60 ms vibration confirms the long press.
                vibrator.vibrate(60);
            }
        });
    }

    //选择菜单
    private void showDoneDocRecycleSelectPop(int th_adapterPosition) {
        PopWinNewDoneRecycleSelect1 pop = new PopWinNewDoneRecycleSelect1(this, new IsSelectTypeListener() {
            @Override
            public void getIntType(int position) {
                // Option 0 restores the item right away. Option 1 goes through a confirmation
                // popup before the permanent removal of that single id.
                if (position == 0) {
                    getDataRecenRecover(dataBean.get(th_adapterPosition).getId());
                }
                if (position == 1) {
                    showDoneDocRecycleDelSelectPop(dataBean.get(th_adapterPosition).getId(), "单个清除");
                }
            }
        });
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();

    }

    /**
     * 清空最近删除数据
     *
     * @param title
     */
    private void showDoneDocRecycleDelSelectPop(String ids, String title) {
        // Only option 0 of the confirmation popup sends the removal. ids is either one id or a
        // comma-joined list from the clear button.
        PopWinNewDoneRecycleSelect2 pop = new PopWinNewDoneRecycleSelect2(this, title, new IsSelectTypeListener() {
            @Override
            public void getIntType(int position) {
                if (position == 0) {
                    getDataRecenDestroy(ids);
                }
            }
        });
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();

    }


    /*
     * 获取 只获取最近删除的数据
     */
    private void getDataRecenDel() {
        HttpNet.work_event_com_lists_recent_del_net(NewDoneRecycleListActivity.this, new NetListener() {
            @Override
            public void getRetCodeString(String num, String date) {
                // Only code "200" is handled; any other response leaves the current list and
                // adapter in place.
                if(num.equals("200")) {
                    // The empty-state placeholder is shown first and hidden only when at least one
                    // item came back, so an empty or null result leaves it visible.
                    layout_bg_default.setVisibility(View.VISIBLE);

                    NewDoneRecycleListBean mData = new Gson().fromJson(date, NewDoneRecycleListBean.class);
                    dataBean = mData.getData().getData();
                    // A null list becomes an empty one, so the clear button and long-press
                    // indexing never see null.
                    if (dataBean == null) {
                        dataBean = new ArrayList<>();
                    }
                    if (dataBean != null) {
                        if (dataBean.size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                        }

                        // A new adapter is built on every load instead of updating the old one.
                        mRvMain.setAdapter(new DoneListsRecycleAdapter(NewDoneRecycleListActivity.this, dataBean));
                    }
                }
            }
        });
    }


    /**
     * 恢复点击
     *
     * @param id
     */
    private void getDataRecenRecover(String id) {
        HttpNet.work_event_recover_net(NewDoneRecycleListActivity.this, id, new NetListener() {
            @Override
            public void getRetCodeString(String num, String date) {
                if(num.equals("200")) {
                    // Reloading after a successful restore removes the restored item from this
                    // list.
                    getDataRecenDel();
                }
            }
        });
    }

    /**
     * 批量删除数据
     *
     * @param ids
     */
    private void getDataRecenDestroy(String ids) {
        HttpNet.work_event_destroy_net(this, ids, new NetListener() {
            @Override
            public void getRetCodeString(String num, String date) {
                if(num.equals("200")) {
                    // Reloading after a permanent removal drops the removed ids from the list and
                    // may bring back the empty placeholder.
                    getDataRecenDel();
                }
            }
        });
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title scrolls the enclosing ScrollView back to the top.
                my_scrollview.fullScroll(ScrollView.FOCUS_UP);
                break;

            case R.id.tv_clear:
                if (dataBean != null) {
                    if (dataBean.size() > 0) {
                        // Joins every id followed by a comma, then cuts the last comma: ids a, b,
                        // c give "a,b,c," and then "a,b,c". The size check above means the string
                        // is never empty here.
                        String idStr = "";
                        if (dataBean != null && dataBean.size() > 0) {
                            for (int i = 0; i < dataBean.size(); i++) {
                                idStr += dataBean.get(i).getId() + ",";
                            }
                        }
                        if (idStr != null && idStr.length() > 0) {
                            idStr = idStr.substring(0, idStr.length() - 1);
                        }
                        showDoneDocRecycleDelSelectPop(idStr, "全部清空");
                    }
                }
                break;
        }
    }
}
