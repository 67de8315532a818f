/*
 * Shows the document recycle bin and lets the user restore or permanently delete entries. The list
 * loads once in onCreate. After that, each successful restore or destroy call reloads it by
 * calling getDataDocRecenDel again. A long press opens a chooser: option 0 restores the item, and
 * option 1 opens a confirmation popup before destroying it. The clear button reuses that same
 * confirmation and destroy path for the whole bin. The infobean list is shared between the loader,
 * which replaces it, and the long-press and clear handlers, which read it.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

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
import com.zendenex.zendenex.adapters.newdonedocadapters.DoneDocListsRecycleAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.NewDoneDocRecycleListBean;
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

/**
 *@描述  ：文档回收站界面
 */
public class NewDoneDocRecycleListActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout layout_bg_default;
    private ImageView leftBreakImg;
    private TextView tv_title,tv_clear;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView mRvMain;
    private ScrollView my_scrollview;
    private int lastPosition = 0;
    private int lastOffset = 0;
    private int lastFinshPosition = 0;
    private int lastFinshOffset = 0;
    /**
     * Starts empty so the clear button's size check works before the first response. Each
     * successful load replaces it with a non-null list.
     */
    private List<NewDoneDocRecycleListBean.DataBean.InfoBean> infobean = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_recycle_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        //初始化
        init();
        //获取数据
        getDataDocRecenDel();
    }
    /**公共方法--初始化*/
    private void init(){
        layout_bg_default = (LinearLayout)findViewById(R.id.layout_bg_default);
        leftBreakImg = (ImageView)findViewById(R.id.leftBreakImg);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_clear = (TextView)findViewById(R.id.tv_clear);
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        my_scrollview  = (ScrollView)findViewById(R.id.my_scrollview);

        //设置 RecyclerView 布局
        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        //刷新效果
        ClassicsHeader myDefineHeader = new ClassicsHeader(this);
        ClassicsFooter myDefineFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(myDefineHeader);
        refreshLayout.setRefreshFooter(myDefineFooter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        leftBreakImg.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        mRvMain.setLongPressDragEnabled(false);

        //设置RecyclerView的长按事件
        mRvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int adapterPosition) {
                // Only the position is passed on. The item is looked up in infobean when the user
                // picks an option, not when the popup opens.
                showDoneDocRecycleSelectPop(adapterPosition);
                Vibrator vibrator=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(60);
            }
        });
    }
    /**长按选择*/
    private void showDoneDocRecycleSelectPop(int adapterPosition) {
        PopWinNewDoneRecycleSelect1 mAddDonesDialog = new PopWinNewDoneRecycleSelect1(this,
                new IsSelectTypeListener() {
            @Override
            public void getIntType(int isType) {
                if(isType == 0){
                    //单个恢复
                    getDataDocRecenRecover(infobean.get(adapterPosition).getQcid());
                }
                if(isType == 1){
                    //单个彻底删除
                    showDoneDocRecycleDelSelectPop(infobean.get(adapterPosition).getQcid(),"单个清除");
                }
            }
        });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }
    /**长按选择-清除*/
    private void showDoneDocRecycleDelSelectPop(String qcid,String title) {
        PopWinNewDoneRecycleSelect2 mAddDonesDialog = new PopWinNewDoneRecycleSelect2(this,title,
                new IsSelectTypeListener() {
                    @Override
                    public void getIntType(int isType) {
                        // Only option 0 confirms the delete; any other choice closes with no
                        // request.
                        if(isType == 0){
                            //清空回收站
                            getDataDocRecenDestroy(qcid);
                        }
                    }
                });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }
    /**获取回收站内容*/
    private void getDataDocRecenDel() {
        HttpNet.work_content_recently_del_net(this,  new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                if (code.equals("200")){
                    // The placeholder is shown first and hidden below only when the list has
                    // items, so an empty bin ends up showing it.
                    layout_bg_default.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    NewDoneDocRecycleListBean bean = gson.fromJson(data,NewDoneDocRecycleListBean.class);
                    infobean = bean.getData().getInfo();
                    if(infobean == null){
                        // When info is null, an empty list is used, so the adapter set below
                        // shows no items.
                        infobean = new ArrayList<>();
                    }
                    if(infobean.size() > 0){
                        layout_bg_default.setVisibility(View.GONE);
                    }
                    // Each load builds a new adapter over the current list, keeping adapter
                    // positions in step with the long-press lookups in infobean.
                    mRvMain.setAdapter(new DoneDocListsRecycleAdapter(NewDoneDocRecycleListActivity.this,
                            infobean));
                }
            }
        });
    }

    /**回收站操作*/
    private void getDataDocRecenRecover(String qcid) {
        // Sends the "recover" action with empty title fields and the item qcid. On "200" the bin
        // reloads, so the restored entry drops out of the list.
        HttpNet.work_content_base_edit_net(this,"recover","", "", "",qcid,new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                if (code.equals("200")){
                    getDataDocRecenDel();
                }
            }
        });
    }
    /**回收站彻底删除*/
    private void getDataDocRecenDestroy(String qcid) {
        // Gets either a single item's qcid or "0" from the clear button. On "200" the bin reloads.
        HttpNet.work_content_recycle_bin_clear_net(this,qcid,new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                if (code.equals("200")){
                    getDataDocRecenDel();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftBreakImg://返回
                    finish();
                break;
            case R.id.tv_title://返回顶部
                my_scrollview.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.tv_clear://清空
                // When the bin is empty, the clear button does nothing and no popup opens.
                if(infobean == null || infobean.size() <= 0){
                    return;
                }
                //回收站清空
                showDoneDocRecycleDelSelectPop("0","全部清空");
                break;
        }
    }
}
