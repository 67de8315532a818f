/*
 * Builds a documents home page: a scroll view with counters for all, starred and shared documents,
 * three entry tiles, and a list of recently opened documents. onCreateView registers with
 * EventBus, wires every view in init, then starts two network requests: getDatas rebuilds the
 * recent list and getDataNum fills the counters. Both requests run again on resume, on
 * pull-to-refresh and on a MessageEvent_done1 event, each only after the login check in
 * SharedPreferenceUtils passes. They also run on callbacks from the popup menu or adapter. A
 * back-to-top image appears while the scroll view is dragged and is hidden by a two-second timer
 * after the finger lifts, by reaching the top, or by tapping it.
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
import com.zendenex.zendenex.activitys.newdonedocactivitys.DoneDocListsCooperationActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocMyFileListActivity;
import com.zendenex.zendenex.adapters.newdonedocadapters.DoneDocListsAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.DocCountNumBean;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.donesdoc.PopWinDoneDocListsSelect;
import com.zendenex.zendenex.eventutils.MessageEvent_done1;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDoneDocFragment2 extends BaseFragment implements View.OnClickListener , IsSelectListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    public NewDoneDocFragment2() {
        // Required empty public constructor

    }
    /**
     * Stores both strings in the arguments bundle, so the fragment can be recreated with the same
     * values; onCreate reads them back.
     */
    public static NewDoneDocFragment2 newInstance(String param1, String param2) {
        NewDoneDocFragment2 fragment = new NewDoneDocFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, and then both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Root view inflated in onCreateView; init looks up every child view from it, so init can only
     * run after inflation.
     */
    private View fragment_home_done;

    //界面控件
    private ScrollView my_scrollview;//页面
    private ImageView img_top;//返回顶部
    private SmartRefreshLayout refreshLayout;//刷新
    private SwipeRecyclerView recyclerView;//列表
    private LinearLayout layout_bg;//无数据布局
    private LinearLayout layout_my_doc,layout_doc_significance,layout_doc_share,layout_recently_open;
    //常用、重要、协同共享、最近打开布局

    //文档统计按钮
    private TextView tv_id,tv_tile,tv_num,tv_sum_all,tv_important,tv_crc;


    private int startLocation = -1;
    private int endLocation = -1;
    private int stratId = -1;
    private int endOrderId = -1;
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * True means the next ACTION_MOVE may show the back-to-top image; it turns false once that
     * happens and returns to true wherever the image is hidden.
     */
    private boolean bool = true;
    /**
     * Replaced on every finger lift after the old one is stopped, so only the newest countdown can
     * hide the image.
     */
    private CountDownTimerSupport mTimer;//返回到顶部按钮
    /**
     * Latest successful list response; the long-click handler indexes its info list by adapter
     * position, which matches because the same list is handed to the adapter.
     */
    private DocFileFolderInfoBean.DataBean dataBean = null;
    private List<DocFileFolderInfoBean.DataBean.InfoBean> infoBeanList = null;
    /**
     * Latest counter response from getDataNum.
     */
    private DocCountNumBean.DataBean dataNumBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragment_home_done = inflater.inflate(R.layout.fragment_home_new_done_doc2, container, false);

        //设置此类可以接收EventBus传递过来的数据
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // init must come before the requests, since their callbacks write to the views it looks
        // up.
        init();
        getDatas();
        getDataNum();

        return fragment_home_done;
    }

    private void init() {
        //控件实例化
        my_scrollview = (ScrollView) fragment_home_done.findViewById(R.id.my_scrollview);
        img_top = (ImageView) fragment_home_done.findViewById(R.id.img_top);//返回到顶部
        refreshLayout = (SmartRefreshLayout) fragment_home_done.findViewById(R.id.refreshLayout);
        recyclerView = (SwipeRecyclerView) fragment_home_done.findViewById(R.id.rv_main);
        layout_bg = (LinearLayout) fragment_home_done.findViewById(R.id.layout_bg);//无数据时的背景  无数据时显示 有数据时隐藏
        //常用 重要 协同共享
        layout_my_doc = (LinearLayout) fragment_home_done.findViewById(R.id.layout_my_doc);
        layout_doc_significance = (LinearLayout) fragment_home_done.findViewById(R.id.layout_doc_significance);
        layout_doc_share = (LinearLayout) fragment_home_done.findViewById(R.id.layout_doc_share);
        layout_recently_open = (LinearLayout) fragment_home_done.findViewById(R.id.layout_recently_open);//最近打开的文档 有数据时显示 无数据时隐藏
        tv_id = (TextView) fragment_home_done.findViewById(R.id.tv_id);
        tv_tile = (TextView) fragment_home_done.findViewById(R.id.tv_tile);
        tv_num = (TextView) fragment_home_done.findViewById(R.id.tv_num);
        tv_sum_all = (TextView) fragment_home_done.findViewById(R.id.tv_sum_all);
        tv_important = (TextView) fragment_home_done.findViewById(R.id.tv_important);
        tv_crc = (TextView) fragment_home_done.findViewById(R.id.tv_crc);//协同共享


        //控制点击事件的
        img_top.setOnClickListener(this);
        layout_my_doc.setOnClickListener(this);
        layout_doc_significance.setOnClickListener(this);
        layout_doc_share.setOnClickListener(this);


        // The RecyclerView shows no items until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //长按拖动是否是开启
        recyclerView.setLongPressDragEnabled(false);
        //关闭侧滑
        recyclerView.setItemViewSwipeEnabled(false);




        //顶部刷新布局
        ClassicsHeader header = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        //刷新与加载
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        //刷新、加载监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed two-second delay whether or not the requests
                // below have answered.
                refreshLayout.finishRefresh(2000);
                img_top.setVisibility(View.GONE); //返回顶部按钮隐藏
                // When the user is not logged in, the spinner still closes but nothing is
                // reloaded.
                if(SharedPreferenceUtils.isLoginSp(getContext())){
                    getDatas(); //刷新
                    getDataNum();//刷新统计数量
                }
            }
        });

        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // Reads the pressed item from dataBean by position; qcid and star are turned into
                // strings by concatenation, and an empty time is passed.
                showDoneDocListsSelectPop(dataBean.getInfo().get(position).getType(),dataBean.getInfo().get(position).getWork_type(),false,""+dataBean.getInfo().get(position).getQcid(),
                        dataBean.getInfo().get(position).getTitle(), "", dataBean.getInfo().get(position).getStar()+"");

                //震动
                Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // A 60 ms vibration confirms the long press.
                vibrator.vibrate(60); // 震动60ms

            }
        });

        my_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Despite its name this is the scroll offset; only the check against 0 below uses
                // it, and reaching the top hides the image and re-arms bool.
                int scrollViewHeight = v.getScrollY();

                int scrollViewMeasuredHeight = v.getHeight();

                int scrollViewChildMeasuredHeight = my_scrollview.getChildAt(0).getMeasuredHeight();

                if(scrollViewHeight == 0) {
                    System.out.println("滑动到了顶端 view.getScrollY()="+scrollViewHeight);
                    img_top.setVisibility(View.GONE);
                    bool=true;
                }
            }
        });

        // Returning false at the end lets the scroll view still handle the touch, so scrolling
        // keeps working.
        my_scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){

                    case MotionEvent.ACTION_DOWN:
                        break;
                    // 抬起后2秒隐藏返回顶部按钮
                    case MotionEvent.ACTION_UP:
                        if (mTimer != null) {
                            mTimer.stop();
                        }
                        // Counts down 2000 ms in 1000 ms ticks; only onFinish acts. Example: drag
                        // shows the image, lift at t starts this timer, dragging again at t+1s
                        // does nothing because bool is false, at t+2s the image hides and bool is
                        // true again, so the next move shows it once more.
                        mTimer = new CountDownTimerSupport(
                                2000, 1000);
                        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                            @Override
                            public void onTick(long l) {
                            }
                            @Override
                            public void onFinish() {
                                img_top.setVisibility(View.GONE);
                                bool=true;
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
                        mTimer.start();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (bool){
                            // When the image was hidden, a pending countdown is stopped so it
                            // cannot hide the image that was just shown.
                            if (!img_top.isShown()) {
                                img_top.setVisibility(View.VISIBLE);
                                if (mTimer != null) {
                                    mTimer.stop();
                                }
                            }
                            bool=false;
                        }
                        break;

                }

                return false;
            }
        });
    }

    //已完成的动态的弹出框-操作对应的文档(显示长按事件)
    private void showDoneDocListsSelectPop(String mstr_type,String mstr_name,boolean ispop,String mstr_id,
                                        String mstr_title, String mstr_time, String isStar) {

        boolean mstr_noticeStatus2 = false;
        // Only the exact string "1" counts as starred; any other value, including "null" from
        // concatenating a null star, gives false.
        mstr_noticeStatus2 = isStar.equals("1");
        PopWinDoneDocListsSelect maskingListPop = new PopWinDoneDocListsSelect(
                getContext(), mstr_type, mstr_name,ispop,mstr_id,
                mstr_title, mstr_time, mstr_noticeStatus2, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSuccess) {
                // After the popup reports an action, the list and counters are both reloaded so
                // they reflect the change.
                getDatas();
                getDataNum();
            }
        });
        maskingListPop.setOutSideDismiss(true);
        maskingListPop.setPopupGravity(Gravity.BOTTOM);//显示的位置
        maskingListPop.showPopupWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so changes made in other screens show up here.
        if(SharedPreferenceUtils.isLoginSp(getContext())){
            getDatas(); //刷新
            getDataNum();//刷新统计数量
        }
    }

    /*在onDestroy方法里面，取消EventBus的注册
* */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    //已完成的动态的弹出框-操作对应的文档(显示长按事件)
    private void showDoneListsSelectPop(String mstr_type,
                                          boolean ispop,String mstr_id, String mstr_title, String mstr_time, String isStar) {

        // Same star rule as showDoneDocListsSelectPop; this variant builds PopWinDoneListsSelect,
        // which takes no work type.
        boolean mstr_noticeStatus2 = false;
        mstr_noticeStatus2 = isStar.equals("1");
        PopWinDoneListsSelect maskingListPop = new PopWinDoneListsSelect(
                getContext(), mstr_type,
                ispop,mstr_id, mstr_title, mstr_time, mstr_noticeStatus2, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSuccess) {
                getDatas();
                getDataNum();
            }
        });
        maskingListPop.setOutSideDismiss(true);
        maskingListPop.setPopupGravity(Gravity.BOTTOM);//显示的位置
        maskingListPop.showPopupWindow();
    }


    private void getDatas(){
        // Requests file and folder info with the fixed arguments shown, including "recent"; the
        // answer arrives in the NetListener callback.
        HttpNet.work_content_file_folder_info_net(getContext(), "11", "",
                "recent", "", "", new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retBodyStr) {
                //retCodeStr=返回码值,retBodyStr=返回数据
                //判断返回码
                if(retCodeStr.equals("200")){

                    Gson gson = new Gson();
                    DocFileFolderInfoBean docFileFolderInfoBean = gson.fromJson(retBodyStr,
                            DocFileFolderInfoBean.class);

                    dataBean = docFileFolderInfoBean.getData();

                    //判断下对象是否为空 为空则不可用
                    if(dataBean==null || dataBean.getInfo()==null ||dataBean.getInfo().size()<=0){
                        layout_bg.setVisibility(View.VISIBLE);
                        layout_recently_open.setVisibility(View.GONE);
                        infoBeanList = null;
                    }
                    if(dataBean!=null && dataBean.getInfo()!=null && dataBean.getInfo().size()>0){
                        layout_bg.setVisibility(View.GONE);
                        layout_recently_open.setVisibility(View.VISIBLE);
                        infoBeanList = dataBean.getInfo();
                    }

                    // A new adapter is built on every successful response, possibly with a null
                    // list; its callback reloads both the list and the counters.
                    recyclerView.setAdapter(new DoneDocListsAdapter(getContext(),infoBeanList,recyclerView,"主页-搞定文档页面",new IsSelectListener(){
                        //这里用于主页-搞定文档页面
                        @Override
                        public void getBoolType(boolean isSuccess) {
                            getDatas();
                            getDataNum();
                        }
                    }));


                }
            }
        });
    }

    //收到事件后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_done1(MessageEvent_done1 event_done) {

        // Runs on the main thread because of ThreadMode.MAIN, so both requests may touch views;
        // nothing happens when the login check fails.
        if(SharedPreferenceUtils.isLoginSp(getContext())){
            getDatas(); //刷新
            getDataNum();//刷新统计数量
        }


    }



    @Override
    public void onClick(View v) {
        // Both the common and important tiles open NewDoneDocMyFileListActivity; only the
        // important tile adds showType "star".
        switch (v.getId()) {
            case R.id.layout_my_doc://常用
                IntentUtils.goIntent(getContext(), NewDoneDocMyFileListActivity.class);
                break;
            case R.id.layout_doc_significance://重要
                Intent intent_sig = new Intent(getContext(),NewDoneDocMyFileListActivity.class);
                intent_sig.putExtra("showType","star");//重要文档
                startActivity(intent_sig);
                break;

            case R.id.layout_doc_share://协同共享
                Intent intent = new Intent(getContext(),DoneDocListsCooperationActivity.class);
                // Passes the trimmed text of tv_id as idStr; nothing in this class sets that text.
                intent.putExtra("idStr",tv_id.getText().toString().trim());
                startActivity(intent);
                break;

            case R.id.img_top:
                // fullScroll(FOCUS_UP) jumps to the top; the image is hidden and bool reset just
                // as when the top is reached by scrolling.
                my_scrollview.fullScroll(View.FOCUS_UP);
                img_top.setVisibility(View.GONE);
                bool=true;
                break;
        }
    }

    /**
     * Fills the three counter labels from the count request; tv_num and tv_tile are not touched
     * here.
     */
    private void getDataNum(){
        HttpNet.work_content_type_count_net(getContext(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                // Any code other than "200" leaves the labels as they were.
                if (retCode.equals("200")) {
                    dataNumBean = new Gson().fromJson(retString, DocCountNumBean.class).getData();
                    if (dataNumBean != null) {
                        // A zero count shows as empty text rather than "0". Example: all 5, star
                        // 0, share 2 gives "5", "" and "2".
                        tv_sum_all.setText(dataNumBean.getAll() == 0 ? "" : dataNumBean.getAll() + "");
                        tv_important.setText(dataNumBean.getStar() == 0 ? "" : dataNumBean.getStar() + "");
                        tv_crc.setText(dataNumBean.getShare() == 0 ? "" : dataNumBean.getShare() + "");
                    }
                }
            }
        });
    }

    //点击弹出框选中
    @Override
    public void getBoolType(boolean isSuccess) {


    }
}
