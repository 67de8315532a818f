/*
 * Shows one list of document entries loaded from the server. Intent extras pick the root list, a
 * starred view or one folder's contents. onCreate binds the views and reads the extras, and
 * onResume calls getDatas, so the list reloads every time the screen comes to the front. Every
 * popup and the adapter get a listener that calls getDatas, so any change made there redraws the
 * list. A long press opens an options popup for the item at that position, and the plus button
 * opens either a quick-add popup (starred view) or a chooser that leads to quick-add or name
 * entry.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

import android.app.Service;
import android.content.Intent;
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
import com.zendenex.zendenex.adapters.newdonedocadapters.DoneDocListsAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.donesdoc.PopWinDoneDocListsSelect;
import com.zendenex.zendenex.customs.donesdoc.PopWinDonesDocListAddAndDone;
import com.zendenex.zendenex.customs.donesdoc.PopWinDonesDocNameAdd;
import com.zendenex.zendenex.customs.donesdoc.PopWinNewDoneDocCreateSelect;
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

import java.util.List;

/**
 *@描述  ：做事文档界面
 */
public class NewDoneDocMyFileListActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout layout_bg_default;
    private ImageView leftBreakImg,img_search,img_add;
    private TextView tv_title,tv_toasts;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView mRvMain;
    private ScrollView my_scrollview;
    private int lastPosition = 0;
    private int lastOffset = 0;
    private int lastFinshPosition = 0;
    private int lastFinshOffset = 0;
    /**
     * Holds the "showType" extra, or "" when it is missing. Only "star" changes behaviour:
     * getDatas asks for the starred list, and the plus button goes straight to quick-add with
     * isWorks true.
     */
    private String showTypeStr = "";
    /**
     * Holds the data part of the last successful response. The long-press handler reads items from
     * dataBean.getInfo() by adapter position, so it must stay in step with the list handed to the
     * adapter, which comes from the same info list.
     */
    private DocFileFolderInfoBean.DataBean dataBean;
    /**
     * Only the exact value "folderInfo" turns on folder mode. In that mode folderInfoId is sent as
     * the folder id when loading and as the class type when creating entries.
     */
    private String folderInfo = "";
    private String folderInfoId = "";
    /**
     * This default never shows, because getIntents always overwrites it with the extra or "".
     */
    private String folderInfoName = "文件夹名称";
    /**
     * Null when the response has no items, and passed to the adapter as it is.
     */
    private List<DocFileFolderInfoBean.DataBean.InfoBean> infoBeanList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_my_file_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        //初始化
        init();
        //获取上一个数据
        getIntents();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //获取数据
        getDatas();
    }
    /**公共方法--初始化*/
    private void init(){
        layout_bg_default = (LinearLayout)findViewById(R.id.layout_bg_default);
        leftBreakImg = (ImageView)findViewById(R.id.leftBreakImg);
        tv_title = (TextView)findViewById(R.id.tv_title);
        img_search = (ImageView)findViewById(R.id.img_search);
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        my_scrollview  = (ScrollView)findViewById(R.id.my_scrollview);
        img_add  = (ImageView)findViewById(R.id.img_add);
        tv_toasts  = (TextView) findViewById(R.id.tv_toasts);

        //设置 RecyclerView 布局
        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        //刷新效果
        ClassicsHeader myDefineHeader = new ClassicsHeader(this);
        ClassicsFooter myDefineFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(myDefineHeader);
        refreshLayout.setRefreshFooter(myDefineFooter);
        // A header and footer are set, but pull-to-refresh and load-more are both switched off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        leftBreakImg.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        img_search.setOnClickListener(this);
        mRvMain.setLongPressDragEnabled(false);
        img_add.setOnClickListener(this);

        //设置RecyclerView的点击事件
        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        mRvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // Sends the item's type, work type, unchecked, qcid as a string, title, an empty
                // class type and star as a string. A star value of 1 becomes "1", which the popup
                // method turns into important = true.
                showDoneDocListsSelectPop(dataBean.getInfo().get(position).getType(),
                        dataBean.getInfo().get(position).getWork_type(),
                        false,
                        dataBean.getInfo().get(position).getQcid()+"",
                        dataBean.getInfo().get(position).getTitle(),
                        "",
                        dataBean.getInfo().get(position).getStar()+"");
                Vibrator vibrator=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
                // A 60 ms vibration confirms the long press.
                vibrator.vibrate(60);
            }
        });
    }

    /**对重要性的选择*/
    private void showDoneDocListsSelectPop(String type,String workType,boolean isChecked,String parenWqcid,String title,
                                           String classType,String isImportant) {
        boolean isImport ;
        // Only the string "1" counts as important. For example, a star of 0 arrives as "0" and
        // gives false.
        if(isImportant.equals("1")){
            isImport = true;
        }else {
            isImport = false;
        }
        PopWinDoneDocListsSelect mAddDonesDialog = new PopWinDoneDocListsSelect(this,type,workType,isChecked,parenWqcid,title,
                classType,isImport,new IsSelectListener() {
            @Override
            public void getBoolType(boolean isType) {
                //获取数据
                getDatas();
            }
        });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }
    private void getIntents(){
        Intent intent = getIntent();
        // Each missing extra becomes "", so the later equals checks on these fields never run on
        // null.
        showTypeStr = intent.getStringExtra("showType") == null ? "" :intent.getStringExtra("showType");
        folderInfo =  intent.getStringExtra("folderInfo") == null ? "" :intent.getStringExtra("folderInfo");
        folderInfoId =  intent.getStringExtra("folderInfoId") == null ? "" :intent.getStringExtra("folderInfoId");
        folderInfoName =  intent.getStringExtra("folderInfoName") == null ? "" :intent.getStringExtra("folderInfoName");
    }
    /**获取数据*/
    private void getDatas() {
        // The defaults (work type "10", empty key, folder "0") ask for the root list.
        String workType = "10";
        String workKey = "";
        // The starred view changes the title and the empty-state hint, and sends work type "11"
        // with key "star".
        if(showTypeStr.equals("star")){//表示重要
            tv_title.setText("星标");
            tv_toasts.setText("重要的文档都出现在这儿，快去标记一下吧");
            workType = "11";
            workKey = "star";
        }
        String filod = "0";
        // Checked after the star case, so folder mode wins. If both extras are set, the request
        // goes out as type "10", the folder id and an empty key, and the title shows the folder
        // name. The star hint text stays in tv_toasts.
        if(folderInfo.equals("folderInfo")){//表示文件夹内容
            tv_title.setText(folderInfoName);
            filod = folderInfoId;
            workType = "10";
            workKey = "";
        }
        HttpNet.work_content_file_folder_info_net(this, workType, filod, workKey, "", "",new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                // Only code "200" is handled. Any other code leaves the current list and
                // placeholder as they were.
                if (code.equals("200")){
                    Gson gson = new Gson();
                    DocFileFolderInfoBean bean = gson.fromJson(data,DocFileFolderInfoBean.class);
                    dataBean = bean.getData();
                    // This check and the next one are exact opposites. An empty or missing info
                    // list shows the placeholder and nulls the list; a non-empty one hides the
                    // placeholder and keeps the list.
                    if(dataBean == null || dataBean.getInfo() == null || dataBean.getInfo().size() <= 0){
                        layout_bg_default.setVisibility(View.VISIBLE);
                        infoBeanList = null;
                    }

                    if(dataBean != null && dataBean.getInfo() != null && dataBean.getInfo().size() > 0){
                        layout_bg_default.setVisibility(View.GONE);
                        infoBeanList = dataBean.getInfo();
                    }

                    // Each successful load builds a new adapter and passes the page label plus a
                    // listener that reloads after changes inside the list.
                    mRvMain.setAdapter(new DoneDocListsAdapter(NewDoneDocMyFileListActivity.this,infoBeanList,
                            mRvMain,"我的文档页面",new IsSelectListener() {
                        @Override
                        public void getBoolType(boolean isType) {
                            //获取数据
                            getDatas();
                        }
                    }));
                }
            }
        });
    }

    /**长按--对重要性的选择*/
    private void showDoneListsSelectPop(String type,Boolean isChecked,String parenWqcid,String title,
                                        String classType,String isImportant) {
        // Types "3" and "6" open no popup; the method returns before anything is built.
        if(type.equals("3") || type.equals("6")){
            return;
        }
        boolean isImport ;
        if(isImportant.equals("1")){
            isImport = true;
        }else {
            isImport = false;
        }
        PopWinDoneListsSelect mAddDonesDialog = new PopWinDoneListsSelect(this,type,isChecked,parenWqcid,title,
                classType,isImport,new IsSelectListener() {
            @Override
            public void getBoolType(boolean isType) {
                //获取数据
                getDatas();
            }
        });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }

    /**点击加号弹框*/
    private void showDoneDocSelectPop() {
        PopWinNewDoneDocCreateSelect mAddDonesDialog = new PopWinNewDoneDocCreateSelect(this,
                new IsSelectTypeListener() {
            @Override
            public void getIntType(int isType) {
                // 0 opens quick-add outside works mode, and 1 opens the name-entry popup. Any
                // other value does nothing.
                if(isType == 0){
                    //清单快速添加
                    showDonesDocListAddAndDonePop(false);
                }
                if(isType == 1){
                    //输入清单
                    showDonesDocNameAddPop();
                }
            }
        });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }

    /**清单快速添加和完成*/
    private void showDonesDocListAddAndDonePop(boolean isWorks) {
        String classType = "";
        // In folder mode the folder id is passed as the class type; otherwise it is empty.
        if(folderInfo.equals("folderInfo")){//表示文件夹内容
            classType = folderInfoId;
        }
        //清单直接添加界面
        PopWinDonesDocListAddAndDone mAddDonesDialog = new PopWinDonesDocListAddAndDone(this,classType,"","1",isWorks,new IsSelectListener() {
            @Override
            public void getBoolType(boolean isType) {
                //获取数据
                getDatas();
            }
        });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }

    /**输入添加*/
    private void showDonesDocNameAddPop() {
        String classType = "";
        // Same class-type rule as quick-add: the folder id in folder mode, otherwise empty.
        if(folderInfo.equals("folderInfo")){//表示文件夹内容
            classType = folderInfoId;
        }
        PopWinDonesDocNameAdd mAddDonesDialog = new PopWinDonesDocNameAdd(this,"",classType,new IsSelectListener() {
            @Override
            public void getBoolType(boolean isType) {
                //获取数据
                getDatas();
            }
        });
        mAddDonesDialog.setOutSideDismiss(true);
        mAddDonesDialog.setPopupGravity(Gravity.BOTTOM);
        mAddDonesDialog.showPopupWindow();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftBreakImg://返回
                finish();
                break;
            case R.id.img_search://搜索
                Intent searchIntent = new Intent(NewDoneDocMyFileListActivity.this,NewDoneDocSearchActivity.class);
                searchIntent.putExtra("searchStr","");
                startActivity(searchIntent);
                break;
            case R.id.tv_title://返回顶部
                // Tapping the title scrolls the enclosing ScrollView back to the top.
                my_scrollview.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.img_add://加号
                // The starred view skips the chooser and opens quick-add with isWorks true. All
                // other views show the chooser.
                if(showTypeStr.equals("star")){//星标跳转到清单快速添加界面
                    showDonesDocListAddAndDonePop(true);
                }else {
                    //加号
                    showDoneDocSelectPop();
                }
                break;
        }
    }
}
