/*
 * Shows a to-do home page with two lists: items from the important-list request in recyclerView1
 * and recently handled items in recyclerView2, plus three counters. getDataImportantSelect chains
 * into getDataLatelySelect, so reloads from view creation, resume, pull-to-refresh, popups and the
 * EventBus event fetch both lists in that order. The second callback reads dataBean1 to decide
 * whether the empty-state background shows. dataBean1 and dataBean2 keep the last parsed
 * responses, and the item click and long-press handlers index into them by adapter position. A
 * back-to-top button appears on drag and hides two seconds after release, at the top, or when
 * tapped; the flag bool gates when it may appear.
 */
package com.zendenex.zendenex.fragments.newDoneFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsSearchActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.DoneListsCooperationActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneMyDetailedListActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneProjectToDayListActivity;
import com.zendenex.zendenex.adapters.doneadapters.NewDoneListsAdapter_icon8;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelectToDay;
import com.zendenex.zendenex.eventutils.MessageEvent_done1;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缺省页面：没有重要 最近处理 为空
 */

public class NewDoneFragment1 extends BaseFragment implements View.OnClickListener, IsSelectListener {

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Root view inflated in onCreateView; every findViewById in init goes through it, so init must
     * run after inflation.
     */
    private View fragment_home_done;
    private ImageView img_search, img_top;


    private ScrollView my_scrollview;

    private LinearLayout layout_index_urge, layout_index_important, layout_index_important2, layout_today, layout_done,layout_bg_default;
    private TextView tv_id, tv_tile, tv_sum_all, tv_important, tv_crc, tv_num, tv_zero, tv_today_project;
    private View v_line;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView1, recyclerView2;
    /**
     * Countdown started on each finger lift; the previous one is stopped first, so at most one
     * hide is pending.
     */
    private CountDownTimerSupport mTimer;
    private int startLocation =-1;
    private int endLocation = -1;

    private int stratId = -1;
    private int endOrderId = -1;
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * True means the next drag may show the back-to-top button; the first move sets it false, and
     * the timer end, reaching the top or tapping the button sets it true again.
     */
    private boolean bool = true;
    /**
     * Last parsed important-list data, null until the first successful response; its getData()
     * list is indexed by the recyclerView1 handlers, so it must match the adapter built from it.
     */
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataBean1 = null;
    /**
     * Last parsed recently-handled data, indexed by the recyclerView2 handlers the same way.
     */
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataBean2 = null;


    /**
     * Packs the two strings into the arguments Bundle so onCreate can restore them after the
     * fragment is recreated.
     */
    public static NewDoneFragment1 newInstance(String param1, String param2) {
        NewDoneFragment1 fragment = new NewDoneFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance, leaving both
        // fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_home_done = inflater.inflate(R.layout.fragment_home_new_done1, container, false);
        // onCreateView can run again on the same instance when the view is rebuilt, and EventBus
        // throws on a second registration of the same subscriber; unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Views must be looked up before the first request, because its callback writes to them.
        init();
        // This first load runs without the login check that the other reload paths apply.
        getDataImportantSelect();

        return fragment_home_done;
    }

    private void init() {
        my_scrollview = fragment_home_done.findViewById(R.id.my_scrollview);
        img_search = fragment_home_done.findViewById(R.id.img_search);
        img_top = fragment_home_done.findViewById(R.id.img_top);

        refreshLayout = fragment_home_done.findViewById(R.id.refreshLayout);
        recyclerView1 = fragment_home_done.findViewById(R.id.rv_main1);
        recyclerView2 = fragment_home_done.findViewById(R.id.rv_main2);

        layout_index_urge = fragment_home_done.findViewById(R.id.layout_index_urge);
        layout_index_important = fragment_home_done.findViewById(R.id.layout_index_important);
        layout_index_important2 = fragment_home_done.findViewById(R.id.layout_index_important2);
        layout_bg_default=fragment_home_done.findViewById(R.id.layout_bg_default);
        v_line = fragment_home_done.findViewById(R.id.v_line);
        layout_done = fragment_home_done.findViewById(R.id.layout_done);
        tv_id = fragment_home_done.findViewById(R.id.tv_id);
        tv_tile = fragment_home_done.findViewById(R.id.tv_tile);
        tv_num = fragment_home_done.findViewById(R.id.tv_num);
        tv_sum_all = fragment_home_done.findViewById(R.id.tv_sum_all);
        tv_important = fragment_home_done.findViewById(R.id.tv_important);
        tv_crc = fragment_home_done.findViewById(R.id.tv_crc);
        layout_today = fragment_home_done.findViewById(R.id.layout_today);
        tv_zero = fragment_home_done.findViewById(R.id.tv_zero);
        tv_today_project = fragment_home_done.findViewById(R.id.tv_today_project);

        img_search.setOnClickListener(this);
        img_top.setOnClickListener(this);
        layout_index_urge.setOnClickListener(this);
        layout_index_important.setOnClickListener(this);
        layout_index_important2.setOnClickListener(this);
        tv_today_project.setOnClickListener(this);



        // Both lists have drag and swipe turned off; a long press opens a popup instead.
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setLongPressDragEnabled(false);//设置是否可以长按拖拽 false-不可以 true-可以
        recyclerView1.setItemViewSwipeEnabled(false);//侧滑的开关
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setLongPressDragEnabled(false);//设置是否可以长按拖拽 false-不可以 true-可以
        recyclerView2.setItemViewSwipeEnabled(false);//侧滑的开关


        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Only pull-down refresh is used; there is no paging.
        refreshLayout.setEnableLoadmore(false);//是否启动上拉加载功能

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after a fixed 2000 ms delay, independent of when the requests
                // return.
                refreshLayout.finishRefresh(2000);
                img_top.setVisibility(View.GONE);
                // The reload only happens when logged in; otherwise the header just closes and the
                // lists stay as they were.
                if (SharedPreferenceUtils.isLoginSp(getContext())) {
                    getDataImportantSelect();
                }
            }

        });

        //设置长按建对某一item的操作
        recyclerView1.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // Drag is kept off again before handling the press, so the long press opens the
                // popup instead of starting a drag.
                recyclerView1.setLongPressDragEnabled(false);
                // Reads the pressed item's fields from dataBean1; index_important is turned into a
                // string here because the popup helper compares it with "1".
                showDoneListsSelectToDayPop(dataBean1.getData().get(position).getWorker_type(), dataBean1.getData().get(position).getCrc(),
                        dataBean1.getData().get(position).getId() + "", dataBean1.getData().get(position).getName(),
                        dataBean1.getData().get(position).getEvent_group(), dataBean1.getData().get(position).getIndex_important() + "");
                // A 60 ms vibration confirms the long press.
                Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(60);
            }
        });
        recyclerView1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Opens the detail screen with the item name as title and the whole item object as
                // the "bean" extra.
                Intent intent = new Intent(getContext(), DoneListsInfoActivity.class);
                intent.putExtra("titleStr", dataBean1.getData().get(position).getName());
                intent.putExtra("bean", dataBean1.getData().get(position));
                startActivity(intent);
            }
        });


        recyclerView2.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                recyclerView2.setLongPressDragEnabled(false);
                // Same as the first list's handler, but uses dataBean2 and the popup without the
                // today options.
                showDoneListsSelectPop(dataBean2.getData().get(position).getWorker_type(), dataBean2.getData().get(position).getCrc(),
                        dataBean2.getData().get(position).getId() + "", dataBean2.getData().get(position).getName(),
                        dataBean2.getData().get(position).getEvent_group(), dataBean2.getData().get(position).getIndex_important() + "");
                Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(60);
            }
        });
        recyclerView2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(getContext(), DoneListsInfoActivity.class);
                intent.putExtra("titleStr", dataBean2.getData().get(position).getName());
                intent.putExtra("bean", dataBean2.getData().get(position));
                startActivity(intent);
            }
        });


        //滑动到顶端时隐藏回到顶部按钮
        my_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the current scrollY matters: at 0 the button hides and the flag resets, so
                // the next drag can show it again.
                int DValue = v.getScrollY();
                int mHight = v.getHeight();
                int measuredHeight = my_scrollview.getChildAt(0).getMeasuredHeight();
                if (DValue == 0) {
                    System.out.println("滑动到了顶端 view.getScrollY()=" + DValue);
                    img_top.setVisibility(View.GONE);
                    bool = true;
                }
            }
        });

        // Decides when the back-to-top button shows and hides from raw touch action codes.
        my_scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * down 0
                 * up 1
                 * move 2
                 */
                switch (event.getAction()) {
                    // Finger lifted: stop any pending timer and start a 2000 ms countdown ticking
                    // every 1000 ms; lifting at time t hides the button about t+2 s later unless
                    // another lift restarts it.
                    case 1:
                        if (mTimer != null) {
                            mTimer.stop();
                        }
                        mTimer = new CountDownTimerSupport(2000, 1000);

                        // Only onFinish acts; ticks and cancel are ignored, so stopping the timer
                        // simply drops the pending hide.
                        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                img_top.setVisibility(View.GONE);
                                bool = true;
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        mTimer.start();
                        break;
                    // Finger moving: only the first move after a reset acts; it shows the button
                    // if hidden and cancels a pending hide, then clears the flag so later moves
                    // skip.
                    case 2:
                        if (bool) {
                            if (!img_top.isShown()) {
                                img_top.setVisibility(View.VISIBLE);
                                if (mTimer != null) {
                                    mTimer.stop();

                                }
                            }
                            bool = false;
                        }
                        break;
                }

                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });


    }


    /**
     * Reloads on every return to the screen when logged in; because onResume follows onCreateView,
     * a logged-in user's first display requests the data from both places.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferenceUtils.isLoginSp(getContext())) {
            getDataImportantSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; after this no MessageEvent_done1 reaches
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Converts the importance string to a boolean ("1" gives true, anything else such as "0" gives
     * false) and shows the popup at the bottom, closing on an outside tap.
     */
    private void showDoneListsSelectToDayPop(String worker_type, boolean crc, String id, String name, String event_group, String index_important_str) {
        boolean index_important;
        if (index_important_str.equals("1")) {
            index_important = true;
        } else {
            index_important = false;
        }
        PopWinDoneListsSelectToDay popWindow = new PopWinDoneListsSelectToDay(getContext(), worker_type, crc, id, name, event_group, index_important, new IsSelectListener() {
            @Override
            public void getBoolType(boolean bool) {
                // Whatever boolean the popup reports, both lists are fetched again through the
                // chained requests.
                getDataImportantSelect();
            }
        });
        popWindow.setOutSideDismiss(true);
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.showPopupWindow();
    }

    /**
     * Same conversion and popup setup as the today variant, for rows of the recently handled list.
     */
    private void showDoneListsSelectPop(String worker_type, boolean crc, String id, String name, String event_group, String index_important_str) {
        boolean index_important;
        if (index_important_str.equals("1")) {
            index_important = true;
        } else {
            index_important = false;
        }
        PopWinDoneListsSelect popWindow = new PopWinDoneListsSelect(getContext(), worker_type, crc, id, name, event_group, index_important, new IsSelectListener() {
            @Override
            public void getBoolType(boolean bool) {
                getDataImportantSelect();
            }
        });
        popWindow.setOutSideDismiss(true);
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.showPopupWindow();
    }


    /**
     * Requests the important list with fixed arguments, fills recyclerView1, then always continues
     * with the recent list.
     */
    private void getDataImportantSelect() {
        HttpNet.event_com_lists_important_net(getContext(), "", "1", "", "", "1", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                // Only code "200" is parsed; other codes leave dataBean1 and the views unchanged.
                if (retCode.equals("200")) {
                    DoneWorkEventComListUnfinishedBean dataObject = new Gson().fromJson(retString, DoneWorkEventComListUnfinishedBean.class);
                    dataBean1 = dataObject.getData();
                    // total drives the hint and the button label: total 3 hides tv_zero and shows
                    // the first label, total 0 shows tv_zero and the second label.
                    if (dataBean1.getTotal() > 0) {
                        tv_zero.setVisibility(View.GONE);
                        tv_today_project.setText("重新安排");
                    } else {
                        tv_zero.setVisibility(View.VISIBLE);
                        tv_today_project.setText("马上安排");
                    }
                    // all_count decides whether the whole section shows; a new adapter is built on
                    // every successful load.
                    if (dataBean1.getAll_count() > 0) {
                        layout_bg_default.setVisibility(View.GONE);
                        layout_today.setVisibility(View.VISIBLE);
                        if (dataBean1 != null) {
                            // The adapter's callback reloads both lists through this method.
                            NewDoneListsAdapter_icon8 adapter1 = new NewDoneListsAdapter_icon8(getActivity(), "found", dataBean1.getData(), recyclerView1, 2, new IsSelectListener() {
                                @Override
                                public void getBoolType(boolean bool) {
                                    getDataImportantSelect();
                                }
                            });
                            recyclerView1.setAdapter(adapter1);
                        }
                    } else {
                        // With nothing in the section, both it and the zero hint are hidden.
                        layout_today.setVisibility(View.GONE);
                        tv_zero.setVisibility(View.GONE);
                    }
                }
                // Placed outside the code check, so the recent list is requested even when this
                // response failed; running it only after this callback lets it read the fresh
                // dataBean1.
                getDataLatelySelect();
            }
        });
    }

    /**
     * Requests the recently handled list, fills the three counters and recyclerView2, and decides
     * the empty-state background.
     */
    private void getDataLatelySelect() {
        HttpNet.work_event_com_lists_recent_treatment_net(getContext(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                if (retCode.equals("200")) {
                    DoneWorkEventComListUnfinishedBean dataObject = new Gson().fromJson(retString, DoneWorkEventComListUnfinishedBean.class);
                    dataBean2 = dataObject.getData();
                    if (dataBean2 != null) {
                        // A count of zero shows empty text rather than "0"; for example all = 4
                        // shows "4".
                        tv_sum_all.setText(dataBean2.getCount_obj().getAll() == 0 ? "" : dataBean2.getCount_obj().getAll() + "");
                        tv_important.setText(dataBean2.getCount_obj().getImportant_common() == 0 ? "" : dataBean2.getCount_obj().getImportant_common() + "");
                        tv_crc.setText(dataBean2.getCount_obj().getCrc() == 0 ? "" : dataBean2.getCount_obj().getCrc() + "");
                    }

                    // Null data, a null list or an empty list all count as empty.
                    if (dataBean2 == null || dataBean2.getData() == null || dataBean2.getData().size() <= 0) {
                        // The default background shows only if the first section is empty as well,
                        // judged from dataBean1 as the previous callback left it.
                        if(dataBean1 == null || dataBean1.getAll_count() <= 0){
                            layout_bg_default.setVisibility(View.VISIBLE);
                        }
                        v_line.setVisibility(View.GONE);
                        layout_done.setVisibility(View.GONE);
                        // An adapter with a null list replaces the old one, so rows from an
                        // earlier load disappear.
                        NewDoneListsAdapter_icon8 adapter2 = new NewDoneListsAdapter_icon8(getContext(), null, recyclerView2, 2, "最近处理页面", new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean bool) {
                                getDataLatelySelect();
                            }
                        });
                        recyclerView2.setAdapter(adapter2);
                    } else {
                        if (dataBean2 != null) {
                            // Hides the background a previous empty result may have shown.
                            layout_bg_default.setVisibility(View.GONE);
                            v_line.setVisibility(View.VISIBLE);
                            layout_done.setVisibility(View.VISIBLE);
                            // This adapter's callback refetches only the recent list, not the
                            // first section.
                            NewDoneListsAdapter_icon8 adapter2 = new NewDoneListsAdapter_icon8(getContext(), dataBean2.getData(), recyclerView2, 2, "最近处理页面", new IsSelectListener() {
                                @Override
                                public void getBoolType(boolean bool) {
                                    getDataLatelySelect();
                                }
                            });
                            recyclerView2.setAdapter(adapter2);
                        }
                    }
                }
            }
        });
    }


    /**
     * Delivered on the main thread, so the reload's view updates run where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_done1(MessageEvent_done1 event) {
        if (SharedPreferenceUtils.isLoginSp(getContext())) {
            getDataImportantSelect();
        }
    }

    /**
     * Routes taps on the header icons and section entries to their screens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                // Search needs a login; otherwise only a toast is shown.
                if (SharedPreferenceUtils.isLoginSp(getContext())) {
                    IntentUtils.goIntent(getContext(), DoneListsSearchActivity.class);
                } else {
                    ToastUtils.showLong("请先登录");
                }
                break;
            case R.id.img_top:
                // Jumps to the top and resets the button state immediately instead of waiting for
                // the scroll listener.
                my_scrollview.fullScroll(ScrollView.FOCUS_UP);//滑动到顶端  如果要滑动到底部：ScrollView.FOCUS_DOWN
                img_top.setVisibility(View.GONE);
                bool = true;
                break;
            case R.id.layout_index_urge:
                IntentUtils.goIntent(getContext(), NewDoneMyDetailedListActivity.class);
                break;
            case R.id.layout_index_important:
                // The list screen is opened with entranceType "3" and the title passed as
                // titleStr.
                Intent intent2 = new Intent(getContext(), DoneListsActivity.class);
                intent2.putExtra("entranceType", "3");
                intent2.putExtra("titleStr", "重要");
                startActivity(intent2);
                break;
            case R.id.layout_index_important2:
                Intent intent3 = new Intent(getContext(), DoneListsCooperationActivity.class);
                // Passes the trimmed text currently shown in tv_id as idStr.
                intent3.putExtra("idStr", tv_id.getText().toString().trim());
                startActivity(intent3);
                break;
            case R.id.layout_done:
                Intent intent1 = new Intent(getContext(), DoneListsActivity.class);
                intent1.putExtra("entranceType", "1");
                intent1.putExtra("titleStr", "待办清单");
                intent1.putExtra("idStr", tv_id.getText().toString().trim());
                startActivity(intent1);
                break;
            case R.id.layout_lately:
                Intent intent = new Intent(getContext(), DoneListsActivity.class);
                intent.putExtra("entranceType", "4");
                intent.putExtra("titleStr", "最近处理");
                startActivity(intent);
                break;
            // Opens the screen for arranging today's items, the same destination whatever label
            // the button currently shows.
            case R.id.tv_today_project:
                IntentUtils.goIntent(getContext(), NewDoneProjectToDayListActivity.class);
                break;
        }
    }


    @Override
    public void getBoolType(boolean button) {

    }
}
