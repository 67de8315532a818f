/*
 * Shows three server-loaded lists on one scrolling screen: event groups, events, and a task list
 * fetched by a second request, with a checkbox that hides or shows the task list and a default
 * layout that is hidden once any list has rows. onCreate binds the views in init, then starts
 * getDatas and getDataFinshSelect, whose callbacks replace the list fields and adapters. The row
 * click listeners read those same fields by position. Adapter callbacks and the long-press pop
 * re-run both requests, while the two creation pops re-run only getDatas. The add button opens a
 * type chooser that leads to one of two creation pops.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.zendenex.zendenex.adapters.doneadapters.NewDoneListsFinishAdapter_icon8;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneMyDetailedListBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.dones.PopWinDonesListAddAndDone;
import com.zendenex.zendenex.customs.dones.PopWinDonesNameAdd;
import com.zendenex.zendenex.customs.dones.PopWinNewDoneCreateSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewDoneMyDetailedListActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout layout_bg_default;
    //返回键
    private ImageView leftBreakImg;
    private TextView tv_title;
    //搜索
    private ImageView img_search;
    //分页
    private SmartRefreshLayout refreshLayout;

    private int lastPosition=0;
    private int lastOffset=0;

    /**
     * Row index and pixel offset that getDataFinshSelect scrolls the task list to after each
     * reload; both start at 0, the top.
     */
    private int lastFinshPosition=0;
    private int lastFinshOffset=0;

    //布局
    private ScrollView my_scrollview;
    //新建
    private ImageView img_add;
    //筛选
    private LinearLayout layout_tv;
    private CheckBox check_main;
    //RecyclerView
    private SwipeRecyclerView mRvMain;
    private SwipeRecyclerView mRvMain2;
    private SwipeRecyclerView mRvMain3;

    /**
     * Replaced wholesale by each getDatas response; the mRvMain click listener indexes it by
     * position, so it must stay the list that mRvMain's adapter was built from.
     */
    private List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> dataGroupBean = new ArrayList<>();
    private List<NewDoneMyDetailedListBean.DataBean.EventBean> dataBean = new ArrayList<>();
    /**
     * Null until the task-list request succeeds; the mRvMain3 click and long-press listeners
     * dereference it.
     */
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataFinshBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_my_detailed_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        // init must run first because both request callbacks write to views; the two requests run
        // independently and may answer in either order.
        init();
        getDatas();
        getDataFinshSelect();

    }

    private void init() {
        layout_bg_default = (LinearLayout) findViewById(R.id.layout_bg_default);
 //返回键
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        tv_title = (TextView) findViewById(R.id.tv_title);
        //搜索
        img_search = (ImageView) findViewById(R.id.img_search);
        //分页
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        //布局
        my_scrollview = (ScrollView) findViewById(R.id.my_scrollview);
        img_add = (ImageView) findViewById(R.id.img_add);
        //筛选
        layout_tv = (LinearLayout) findViewById(R.id.layout_tv);
        check_main = (CheckBox) findViewById(R.id.check_main);
        //RecyclerView
        mRvMain = (SwipeRecyclerView) findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain2 = (SwipeRecyclerView) findViewById(R.id.rv_main2);
        mRvMain2.setLayoutManager(new LinearLayoutManager(this));
        mRvMain3 = (SwipeRecyclerView) findViewById(R.id.rv_main3);
        mRvMain3.setLayoutManager(new LinearLayoutManager(this));
 //设置刷新头和尾
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);

        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(mClassicsFooter);


        // Pull-to-refresh and load-more are switched off, so the header and footer set above are
        // not reached by gestures.
        refreshLayout.setEnableRefresh(false);               //是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(false);
        leftBreakImg.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        img_search.setOnClickListener(this);
        // Long-press dragging is off on all three lists; only mRvMain3 registers a long-click
        // listener.
        mRvMain.setLongPressDragEnabled(false);
        mRvMain2.setLongPressDragEnabled(false);
        mRvMain3.setLongPressDragEnabled(false);
        img_add.setOnClickListener(this);

        // Starts checked, which keeps the task list hidden; unchecking shows it.
        check_main.setChecked(true);
        mRvMain3.setVisibility(View.GONE);

        check_main.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRvMain3.setVisibility(View.GONE);
                } else {
                    mRvMain3.setVisibility(View.VISIBLE);
                }
            }
        });

        //点击条目触发的事件
        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The group's name and id plus entranceType "1" are passed to the list screen.
                Intent intent = new Intent(NewDoneMyDetailedListActivity.this, DoneListsActivity.class);
                intent.putExtra("entranceType", "1");
                intent.putExtra("titleStr", dataGroupBean.get(position).getName());
                intent.putExtra("idStr", dataGroupBean.get(position).getId());
                startActivity(intent);
            }
        });

        mRvMain2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewDoneMyDetailedListActivity.this, DoneListsInfoActivity.class);
                intent.putExtra("titleStr", dataBean.get(position).getName());
                // The whole event row goes under key "bean0"; the cast throws ClassCastException
                // at run time if the row class is not Serializable.
                intent.putExtra("bean0", (Serializable) dataBean.get(position));
                startActivity(intent);
            }
        });

        mRvMain3.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
  //长按时不允许拖动
                mRvMain3.setLongPressDragEnabled(false);
                // Passes the pressed row's worker type, crc flag, id, name, group and importance;
                // id and importance are turned into strings by concatenating "".
                showDoneListsSelectPop(dataFinshBean.getData().get(position).getWorker_type(), dataFinshBean.getData().get(position).getCrc(), dataFinshBean.getData().get(position).getId() + "", dataFinshBean.getData().get(position).getName(), dataFinshBean.getData().get(position).getEvent_group(), dataFinshBean.getData().get(position).getIndex_important() + "");
                // A 60 ms vibration marks the long press.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(60);
            }
        });

        mRvMain3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewDoneMyDetailedListActivity.this, DoneListsInfoActivity.class);
                intent.putExtra("titleStr", dataFinshBean.getData().get(position).getName());
                // Task rows use key "bean", unlike "bean0" used for event rows.
                intent.putExtra("bean", (Serializable) dataFinshBean.getData().get(position));
                startActivity(intent);
            }
        });
    }



    /**
     * Loads groups and events in one request and rebuilds mRvMain and mRvMain2; any code other
     * than "200" leaves the screen unchanged.
     */
    private void getDatas() {
        HttpNet.work_event_com_group_and_event_net(this, new NetListener() {
            @Override
            public void getRetCodeString(String retStr, String response) {
                String jsonStr = response;
                if (retStr.equals("200")) {
                    // Shown first unless the third list has rows, then hidden again as soon as
                    // either list in this answer has rows.
                    if (mRvMain3.getAdapter() == null || mRvMain3.getAdapter().getItemCount() == 0) {
                        layout_bg_default.setVisibility(View.VISIBLE);
                    }
                    NewDoneMyDetailedListBean bean = new Gson().fromJson(jsonStr, NewDoneMyDetailedListBean.class);
                    // If either list comes back null, its RecyclerView keeps whatever adapter it
                    // had before.
                    dataGroupBean = bean.getData().getEvent_group();
                    dataBean = bean.getData().getEvent();

                    if (dataGroupBean != null) {
                        if(dataGroupBean.size()>0){
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        // The adapter gets the mode string "dataGroupStr" with the group list and
                        // null for events; its callback reloads both requests.
                        mRvMain.setAdapter(new DoneEventGroupAdapter(NewDoneMyDetailedListActivity.this, "", "dataGroupStr", dataGroupBean, null, "", new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean type) {
                                getDatas();
                                getDataFinshSelect();
                            }
                        }));
                    }
                    if (dataBean != null) {

                        if(dataBean.size()>0){
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        // Same adapter as above in "dataStr" mode, with null groups and the event
                        // list.
                        mRvMain2.setAdapter(new DoneEventGroupAdapter(NewDoneMyDetailedListActivity.this, "", "dataStr", null, dataBean, "", new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean type) {
                                getDatas();
                                getDataFinshSelect();
                            }
                        }));



                    }
                }
            }

        });
    }

    /**
     * Loads the task list with two empty string arguments, rebuilds mRvMain3 and then restores its
     * scroll position.
     */
    private void getDataFinshSelect() {
        HttpNet.work_event_com_lists_net(this, "", "", new NetListener() {
            @Override
            public void getRetCodeString(String retStr, String response) {
                String jsonStr = response;
                if (retStr.equals("200")) {
                    DoneWorkEventComListUnfinishedBean bean = new Gson().fromJson(jsonStr, DoneWorkEventComListUnfinishedBean.class);
                    dataFinshBean = bean.getData();
                    if (dataFinshBean != null) {

                        if (dataFinshBean.getData() != null && dataFinshBean.getData().size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        // The adapter also receives mRvMain3 itself and the number 2; its callback
                        // reloads both requests.
                        mRvMain3.setAdapter(new NewDoneListsFinishAdapter_icon8(NewDoneMyDetailedListActivity.this, dataFinshBean.getData(),mRvMain3,2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean type) {
                                getDatas();
                                getDataFinshSelect();
                            }
                        }));

                        ((LinearLayoutManager) mRvMain3.getLayoutManager()).scrollToPositionWithOffset(lastFinshPosition, lastFinshOffset);
                    }

                    // The filter row is shown only while the task list has rows; when the data is
                    // null the adapter is not replaced, so this checks the previous one.
                    if (mRvMain3 != null && mRvMain3.getAdapter() != null && mRvMain3.getAdapter().getItemCount() > 0) {
                        layout_tv.setVisibility(View.VISIBLE);
                    } else {
                        layout_tv.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * Rows with worker type "3" or "6" get no pop. The importance string maps to true only for
     * "1": an index_important of 1 becomes "1" and gives true, while 0 gives false.
     */
    private void showDoneListsSelectPop(String workType, Boolean crcOr, String idStr, String nameStr, String groupIdStr, String isOrNot) {
        if (!(workType.equals("3") || workType.equals("6"))) {
            boolean importantIsOrNot=false;
            if(isOrNot.equals("1")){
                importantIsOrNot=true;
            }
            PopWinDoneListsSelect pop = new PopWinDoneListsSelect(this, workType, crcOr, idStr, nameStr, groupIdStr, importantIsOrNot, new IsSelectListener() {
                @Override
                public void getBoolType(boolean type) {
                    getDatas();
                    getDataFinshSelect();
                }
            });
            pop.setOutSideDismiss(true);
            pop.setPopupGravity(Gravity.BOTTOM);
            pop.showPopupWindow();
        }
    }

    /**
     * 新建类型选择pop
     */
    private void showDoneSelectPop() {
        // Chooser type 0 opens the add-and-done pop and type 1 the name pop; any other value does
        // nothing.
        PopWinNewDoneCreateSelect select = new PopWinNewDoneCreateSelect(this, new IsSelectTypeListener() {
            @Override
            public void getIntType(int type) {
                if (type == 0) {
                    showDonesListAddAndDonePop();
                }

                if (type == 1) {
                    showDonesNameAddPop();
                }



            }
        });
        select.setOutSideDismiss(true);
        select.setPopupGravity(Gravity.BOTTOM);
        select.showPopupWindow();
    }
    /**
     * 我的任务添加pop
     */
    private void showDonesListAddAndDonePop() {
        // Arguments "0", "" and "1" are passed as given; after a save only getDatas reruns, so the
        // task list is not reloaded.
        PopWinDonesListAddAndDone pop=new PopWinDonesListAddAndDone(NewDoneMyDetailedListActivity.this, "0", "", "1", new IsSelectListener() {
            @Override
            public void getBoolType(boolean type) {
                getDatas();
            }
        });
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    /**添加名称 */
    private void showDonesNameAddPop(){
        // After a name is added only groups and events are reloaded.
        PopWinDonesNameAdd pop=new PopWinDonesNameAdd(this, "", new IsSelectListener() {
            @Override
            public void getBoolType(boolean type) {
                getDatas();
            }
        });
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.img_add:
                showDoneSelectPop();
                break;
            case R.id.tv_title:
                // Tapping the title scrolls the whole page back to the top.
                my_scrollview.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.img_search:
                Intent intent1=new Intent(NewDoneMyDetailedListActivity.this,NewDoneSearchActivity.class);
                // The search screen opens with an empty search string.
                intent1.putExtra("searchStr","");
                startActivity(intent1);
                break;
            default:
                break;
        }

    }
}
