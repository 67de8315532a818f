/*
 * Shows a single-column list of items for one brand, loaded page by page through
 * HttpNet.tm_trademark_brand_info_net using the "brand_id", "lsc" and "lid" intent extras.
 * onCreate sets up views and listeners, reads the extras, then loads the page held in pageInt.
 * getData swaps in the parsed list and wraps it in a new TwoBrandItemAdapter2. Refresh empties the
 * list, resets pageInt to 1 and reloads, while getMoveData appends following pages to the same
 * list. lastPosition/lastOffset keep the scroll spot steady while rows are appended.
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
import com.zendenex.zendenex.adapters.discoveradapters.TwoBrandItemAdapter2;
import com.zendenex.zendenex.beans.discoverbeans.TwoBrandListBean2;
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

public class TwoBrandListActivity2 extends BaseActivity implements View.OnClickListener {
    private ImageView leftBreakImg;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_main;
    /**
     * Brand id from the "brand_id" extra, sent with every request together with lsc and lid; null
     * if that extra is missing.
     */
    private String brand_idStr="";
    private String lscStr="";
    private String lidStr="";
    private LinearLayout layout2;
    /**
     * Adapter position and pixel top of the first visible row, recorded on scroll and restored
     * after each appended item.
     */
    private int lastPosition=0,lastOffset=0;
    private TextView tv_title;
    /**
     * Page number of the latest request; getData sends it unchanged and getMoveData pre-increments
     * it.
     */
    private int pageInt=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_brand_list2);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getIntentInfo();
        // Runs after getIntentInfo because the request needs all three extras.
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
        // Footer loading is off, so further pages come from the idle-at-bottom check in the scroll
        // listener below.
        refreshLayout.setEnableLoadmore(false);
        // A one-span grid gives one vertical column and, extending LinearLayoutManager, allows the
        // later casts.
        GridLayoutManager manager=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        manager. setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(manager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after two seconds whether or not the reload has answered.
                refreshlayout.finishRefresh(2000);
                twoBrandListBean2List.clear();
                if(rv_main.getAdapter()!=null){
                    rv_main.getAdapter().notifyDataSetChanged();
                }
                // Because getData sends pageInt, this reset is what makes the refresh fetch page 1
                // again.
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
                // Child 0 is the topmost laid-out row; nothing is recorded while no child is
                // attached.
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
                // Requests the next page when scrolling stops with the last item fully visible,
                // e.g. 20 items and index 19 shown; an empty list also matches, since both sides
                // are -1.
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

                // True only for a rightward step; vertical scrolling reports dx of 0, so it stays
                // false.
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
        brand_idStr=intent.getStringExtra("brand_id");
        lscStr=intent.getStringExtra("lsc");
        lidStr=intent.getStringExtra("lid");
    }

    private void getData(){
        // Unlike the paging call this sends pageInt as it stands: 1 on first load and after a
        // refresh.
        HttpNet.tm_trademark_brand_info_net(TwoBrandListActivity2.this, brand_idStr, lscStr, lidStr, "" + pageInt, new NetListener() {
            @Override
            public void getRetCodeString(String ret, String json) {
                if (ret.equals("200")) {
                    TwoBrandListBean2 twoBrandListBean2 = new Gson().fromJson(json, TwoBrandListBean2.class);
                    // The list field is replaced by the parsed list, so appends and refresh clears
                    // then work on this instance.
                    twoBrandListBean2List=twoBrandListBean2.getData().getData();
                    setInfo();

                    lastPosition = 0;//刷新后让RecyclerView保持在第一个位置
                    lastOffset = 0;//刷新后让RecyclerView保持在第一个位置
                    ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                }
            }
        });
    }

    private void getMoveData(){
        // Pre-increment: from pageInt 3 the request asks for page 4; the failure branches bring it
        // back to 3.
        HttpNet.tm_trademark_brand_info_net(TwoBrandListActivity2.this, brand_idStr, lscStr, lidStr, "" + ++pageInt, new NetListener() {
            @Override
            public void getRetCodeString(String ret, String json) {
                if(ret.equals("200")){
                    TwoBrandListBean2 twoBrandListBean2=new Gson().fromJson(json,TwoBrandListBean2.class);

                    // A 200 reply without a data object is handled like a failed request, undoing
                    // the increment so the next load asks for the same page number.
                    if(twoBrandListBean2.getData()!=null){
                        for(int i=0;i<twoBrandListBean2.getData().getData().size();i++){
                            TwoBrandListBean2.DataBeanX.DataBean handleDataBean=twoBrandListBean2.getData().getData().get(i);
                            twoBrandListBean2List.add(handleDataBean);
                            // Items are inserted one by one at the new last index, and after each
                            // the view is pinned to the saved row and offset.
                            rv_main.getAdapter().notifyItemInserted(twoBrandListBean2List.size() - 1);
                            ((LinearLayoutManager) rv_main.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                        }
                    }else{
                        pageInt--;
                    }

                }else{
                    pageInt--;
                }
            }
        });
    }

    //设置列表数据
    List<TwoBrandListBean2.DataBeanX.DataBean> twoBrandListBean2List =new ArrayList<>();
    private void setInfo(){
        // With no items the old adapter stays and pageInt drops; e.g. refresh sets 1, an empty
        // page makes it 0, and the next getMoveData requests page 1 again.
        if(twoBrandListBean2List !=null&&twoBrandListBean2List.size()>0){
            // The adapter gets the same list instance, so later appends show through
            // notifyItemInserted; unlike the first screen it is not passed lsc or lid, and the
            // cancel callback is empty.
            TwoBrandItemAdapter2 twoBrandItemAdapter2=new TwoBrandItemAdapter2(TwoBrandListActivity2.this,twoBrandListBean2List,new PopSelectCancelListener() {
                @Override
                public void getSelectCancelInfo(String info) {
                }
            });
            rv_main.setAdapter(twoBrandItemAdapter2);
        }else{
            pageInt--;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image has a case; tapping it closes the screen.
        switch (v.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
