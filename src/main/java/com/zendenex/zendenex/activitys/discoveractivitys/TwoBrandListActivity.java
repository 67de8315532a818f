/*
 * Shows a single-column list of brand entries loaded page by page through
 * HttpNet.tm_trademark_brand_list_net, filtered by the "lsc" and "lid" intent extras. onCreate
 * binds views and listeners first, then reads the extras, then loads the first page. getData
 * replaces the shared list and builds a new adapter around it. Pull-to-refresh clears that list
 * and calls getData again, while getMoveData appends later pages to the same list. pageInt tracks
 * the last page asked for, and lastPosition/lastOffset remember the scroll spot so appends do not
 * jump the view.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.TwoBrandItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.TwoBrandListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TwoBrandListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView leftBreakImg;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_main;
    /**
     * Filter values taken from the intent extras; getStringExtra returns null when an extra is
     * absent, so these can become null despite the empty defaults.
     */
    private String lscStr="";
    private String lidStr="";
    private LinearLayout layout2;
    /**
     * Adapter position and pixel top of the first visible row, refreshed on every scroll change
     * and restored after each appended item.
     */
    private int lastPosition=0,lastOffset=0;
    private TextView tv_title;
    /**
     * Page number of the latest request; getMoveData pre-increments it and the failure paths roll
     * it back.
     */
    private int pageInt=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_brand_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getIntentInfo();
        // Runs after getIntentInfo because the request sends lscStr and lidStr.
        getData();
    }

    private void init(){
        leftBreakImg=(ImageView) findViewById(R.id.leftBreakImg);
        refreshLayout=(SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_main=(RecyclerView) findViewById(R.id.rv_main);
        layout2=(LinearLayout) findViewById(R.id.layout2);
        tv_title=(TextView) findViewById(R.id.tv_title);

        leftBreakImg.setOnClickListener(this);
        ClassicsHeader header=new ClassicsHeader(this);
        ClassicsFooter footer=new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableRefresh(true);
        // Footer loading is switched off, so paging comes from the scroll-state listener below;
        // the load-more listener is still registered.
        refreshLayout.setEnableLoadmore(false);
        // A one-span grid lays rows out as one vertical column, and as a LinearLayoutManager
        // subclass it allows the casts to LinearLayoutManager used later.
        GridLayoutManager manager=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        manager. setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(manager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This only closes the header after two seconds; it does not wait for the request
                // started below.
                refreshlayout.finishRefresh(2000);
                // Emptying the list and notifying clears the visible rows before the reload; the
                // adapter check covers a refresh before any adapter was set.
                twoBrandListBeanList.clear();
                if(rv_main.getAdapter()!=null){
                    rv_main.getAdapter().notifyDataSetChanged();
                }
                // Reset so the next getMoveData asks for page 2 after the reload.
                pageInt=1;
                getData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                getMoveData();
            }
        });

        rv_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Child 0 is the topmost laid-out row; with no children attached there is nothing
                // to record.
                View firstView = rv_main.getLayoutManager().getChildAt(0);
                if (firstView == null) {
                    return;
                }
                lastOffset = firstView.getTop();//获取第一个视图距离顶部的距离
                lastPosition = rv_main.getLayoutManager().getPosition(firstView);//获取第一个的位置
            }
        });

        rv_main.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast=false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast holds because the grid manager extends LinearLayoutManager. The check
                // fires when scrolling stops with the last item fully shown, e.g. 10 items and
                // index 9 visible; with an empty list both sides are -1 (NO_POSITION against 0 -
                // 1), so an idle empty list also requests a page.
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                //当前状态为空闲状态并且当前显示的是最后一个item的view
                if(newState== RecyclerView.SCROLL_STATE_IDLE&&layoutManager.findLastCompletelyVisibleItemPosition()==layoutManager.getItemCount()-1){
                    getMoveData();
                    System.out.println("dx==================");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx="+dx+"===dy="+dy);

                // The flag is true only when the latest step moved right; a vertical list normally
                // reports dx of 0, leaving it false.
                if(dx>0){
                    isSlidingToLast=true;
                }else{
                    isSlidingToLast=false;
                }
            }
        });
    }

    private void getIntentInfo(){
        Intent intent=getIntent();
        lscStr=intent.getStringExtra("lsc");
        lidStr=intent.getStringExtra("lid");
    }

    private void getData(){
        // The page argument is always the literal 1, not pageInt, so the first load and every
        // refresh fetch page 1.
        HttpNet.tm_trademark_brand_list_net(TwoBrandListActivity.this, lscStr, lidStr, "" + 1, new NetListener() {
            @Override
            public void getRetCodeString(String ret, String json) {
                if (ret.equals("200")) {
                    TwoBrandListBean twoBrandListBean = new Gson().fromJson(json, TwoBrandListBean.class);
                    // Replaces the list reference with the parsed one instead of filling the old
                    // list; later appends and refresh clears act on this new instance.
                    twoBrandListBeanList=twoBrandListBean.getData().getHandle_data();
                    setInfo();

                    lastPosition = 0;//刷新后让RecyclerView保持在第一个位置
                    lastOffset = 0;//刷新后让RecyclerView保持在第一个位置
                    ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                }
            }
        });
    }

    private void getMoveData(){
        // The increment happens before the call, e.g. pageInt 1 becomes 2 and page 2 is requested;
        // the else branch undoes it when the reply is not 200.
        HttpNet.tm_trademark_brand_list_net(TwoBrandListActivity.this, lscStr, lidStr, "" + (++pageInt), new NetListener() {
            @Override
            public void getRetCodeString(String ret, String json) {
                if(ret.equals("200")){
                    TwoBrandListBean twoBrandListBean=new Gson().fromJson(json,TwoBrandListBean.class);
                    for(int i=0;i<twoBrandListBean.getData().getHandle_data().size();i++){
                        TwoBrandListBean.DataBean.HandleDataBean handleDataBean=twoBrandListBean.getData().getHandle_data().get(i);
                        twoBrandListBeanList.add(handleDataBean);
                        // Each item is inserted and announced one at a time at the new last index,
                        // then the view is pinned back to the saved row and offset so it does not
                        // jump.
                        rv_main.getAdapter().notifyItemInserted(twoBrandListBeanList.size() - 1);
                        ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }else{
                    pageInt--;

                }
            }
        });
    }

    //设置列表数据
    List<TwoBrandListBean.DataBean.HandleDataBean> twoBrandListBeanList =new ArrayList<>();
    private void setInfo(){
        // An empty or null result keeps the old adapter and lowers pageInt; e.g. after a refresh
        // sets 1, an empty reply makes it 0, so the next getMoveData asks for page 1 again.
        if(twoBrandListBeanList!=null&&twoBrandListBeanList.size()>0){
            // The adapter holds this same list instance, which lets getMoveData append and notify
            // without rebuilding it; the cancel callback does nothing.
            TwoBrandItemAdapter twoBrandItemAdapter=new TwoBrandItemAdapter(TwoBrandListActivity.this,twoBrandListBeanList,lscStr, lidStr, new PopSelectCancelListener() {
                @Override
                public void getSelectCancelInfo(String info) {
                }
            });
            rv_main.setAdapter(twoBrandItemAdapter);
        }else{
            pageInt--;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled, and it closes the screen.
        switch (v.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
