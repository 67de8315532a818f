/*
 * Shows search results for a discover query and loads further pages as the list is scrolled.
 * getIntentInfo reads the query and type from the intent and picks the header icon.
 * getDataSearchList then fetches page 1 and replaces the list and its adapter. The scroll listener
 * calls getDataSearchListMore at the bottom, which appends to mList and restores the scroll
 * position. The string page counter is raised before each extra request and lowered again when
 * that page fails or comes back empty, while isLoadingMore keeps bottom loads from overlapping.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverSearchListItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.DiscoverSearchListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverSearchListActivity extends BaseActivity implements View.OnClickListener{

    private ImageView leftBreakImg,img_search;
    private TextView tv_search;
    private RecyclerView rv_main;
    private RefreshLayout refreshLayout;
    private LinearLayout layout_bg_default;
    private int lastPosition = 0;
    private int lastOffset = 0;

    /**
     * Type sent with every request; it stays "all" when the intent has no "typeStr" extra, and
     * getIntentInfo uses it to pick the header icon.
     */
    String th_typeStr = "all";
    String etSearchStr = "";
    /**
     * Page number kept as a string and converted with Integer.valueOf at each step; for example
     * "1" becomes "2" before a load-more request and goes back to "1" if that page returns no
     * items.
     */
    String page = "1";
    /**
     * Set when a bottom-triggered load starts and cleared by the load-more callback and by
     * hideLodding, so that a second load cannot start while one is pending.
     */
    private boolean isLoadingMore = false;
    private List<DiscoverSearchListBean.DataBeanX.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        // init runs first because it fills tv_search from the intent, and getDataSearchList reads
        // its query from that view.
        init();

        getDataSearchList();
    }

    private void init() {
        rv_main = findViewById(R.id.rv_main);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        tv_search = findViewById(R.id.tv_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        img_search = findViewById(R.id.img_search);
        layout_bg_default = findViewById(R.id.layout_bg_default);

        leftBreakImg.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(manager);

        // Must follow the findViewById calls, since getIntentInfo writes into tv_search and
        // img_search.
        getIntentInfo();

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        // Both refresh gestures are off, so paging is driven only by the RecyclerView scroll
        // listener below.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        //加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Reached only if footer load-more is enabled; finishLoadmore(2000) closes the
                // footer after 2000 ms, and the page is raised before the request so the next page
                // is asked for.
                refreshLayout.finishLoadmore(2000);
                page = String.valueOf(Integer.valueOf(page) + 1);
                getDataSearchListMore();
            }
        });

        rv_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Stores the first attached child's top offset and adapter position on every
                // scroll; getDataSearchListMore scrolls back to these after appending a page.
                View view1 = rv_main.getLayoutManager().getChildAt(0);
                lastOffset = view1.getTop();
                lastPosition = rv_main.getLayoutManager().getPosition(view1);
            }
        });

        rv_main.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // The bottom is reached when the last fully visible position equals itemCount
                    // - 1; with 20 items, position 19 fully shown and no load pending starts a
                    // request for the next page.
                    int itemCount = manager.getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (itemCount - 1) && !isLoadingMore) {
                        //加载更多功能的代码,实现底部滚动监听
                        isLoadingMore = true;
                        page = String.valueOf(Integer.valueOf(page) + 1);
                        getDataSearchListMore();
                        System.out.println("dx==================");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx=" + dx + "===dy=" + dy);
                //dx>0则表示向右滑动
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

            }
        });

    }

    /**
     * A null "typeStr" keeps the default type; "corp", "tm" and "tm_forsale" each load their own
     * drawable, and any other value gets the plain search icon.
     */
    private void getIntentInfo(){
        Intent intent = getIntent();
        etSearchStr = intent.getStringExtra("etSearch");
        th_typeStr = intent.getStringExtra("typeStr") == null ? th_typeStr : intent.getStringExtra("typeStr");
        tv_search.setText(etSearchStr);
        if(th_typeStr.equals("corp")){
            Glide.with(this).load(R.drawable.discover1_2).into(img_search);
        }else if(th_typeStr.equals("tm")){
            Glide.with(this).load(R.drawable.discover2_2).into(img_search);
        }else if(th_typeStr.equals("tm_forsale")){
            Glide.with(this).load(R.drawable.discover3_2).into(img_search);
        }else{
            Glide.with(this).load(R.drawable.search).into(img_search);
        }
    }

    private void getDataSearchList(){
        // The first-page request passes mode 1 (load-more passes 2) and sends the trimmed text of
        // tv_search. On a non-200 code the screen is left unchanged.
        HttpNet.discover_search_list_net(this, th_typeStr,tv_search.getText().toString().trim(), page, 1, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String str) {
                if(retCode.equals("200")){
                    DiscoverSearchListBean bean = new Gson().fromJson(str,DiscoverSearchListBean.class);
                    if(bean!=null && bean.getData()!=null) {
                        // If the inner data is null, mList becomes null, and the check below then
                        // shows the empty layout.
                        mList = bean.getData().getData();
                    }else{
                        if(mList!=null){
                            mList.clear();
                        }
                    }
                    if(mList!=null && mList.size()>0) {
                        // A new adapter is built only when there are results; otherwise the
                        // empty-state layout is shown in place of the list.
                        rv_main.setAdapter(new DiscoverSearchListItemAdapter(DiscoverSearchListActivity.this, mList, etSearchStr));
                        layout_bg_default.setVisibility(View.GONE);
                    }else{
                        layout_bg_default.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getDataSearchListMore(){
        HttpNet.discover_search_list_net(this,th_typeStr,tv_search.getText().toString().trim(),page,2,new NetListener(){

            @Override
            public void getRetCodeString(String retCode, String str) {
                // Cleared before the code check, so a failed or empty response still lets the next
                // bottom scroll try again.
                isLoadingMore = false;
                if(retCode.equals("200")){
                    DiscoverSearchListBean bean = new Gson().fromJson(str,DiscoverSearchListBean.class);
                    if(bean!=null && bean.getData()!=null && bean.getData().getData()!=null) {
                        // Each item is announced at its new last index; 20 existing items plus 3
                        // new ones notify positions 20, 21 and 22.
                        for(int i=0;i<bean.getData().getData().size();i++){
                            mList.add(bean.getData().getData().get(i));
                            rv_main.getAdapter().notifyItemInserted(mList.size() - 1);
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rv_main.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(lastPosition,lastOffset);
                    }
                        if(bean==null || bean.getData()==null || bean.getData().getData()==null || bean.getData().getData().size()<=0){
                            // Lowering the page after an empty result makes the next attempt ask
                            // for the same page again rather than skipping past it.
                            page = String.valueOf(Integer.valueOf(page) - 1);
                        }
                }else{
                    page = String.valueOf(Integer.valueOf(page) - 1);
                }
            }
        });
    }

    // 请求结束（成功或失败）都会调用，放开加载更多
    @Override
    public void hideLodding() {
        super.hideLodding();
        // Clears the load guard here as well, so the flag is also reset through this path.
        isLoadingMore = false;
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the search text close this screen and return to the previous
        // one.
        switch (v.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_search:
                finish();
                break;

            default:
        }
    }
}
