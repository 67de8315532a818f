/*
 * Lists the contents of one document folder so the user can choose where to move the item
 * "qcidStr". The folder on screen is "select_qcidStr" (default "0"), and getDatas fetches its
 * entries in "move" mode and rebuilds the adapter each time. Both the adapter callback and the
 * long-press action popup call getDatas again to refresh the list. Submit posts a move with
 * select_qcidStr as the new parent and qcidStr as the item. On success, and also on close, the
 * screen calls ActivityManager.closeActivity for this class. tv_up only finishes the current
 * instance.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdonedocadapters.DoneDocListsAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.customs.donesdoc.PopWinDoneDocListsSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class NewDoneDocFileMoveActivity extends BaseActivity implements  View.OnClickListener {
    private TextView tv_up;
    private TextView tv_title;
    private TextView tv_close;
    private SwipeRecyclerView mRvMain;
    private LinearLayout layout_bg_default;
    private TextView tv_submit;


    /**
     * Holds the entries from the latest response, or null when that response was empty.
     */
    private List<DocFileFolderInfoBean.DataBean.InfoBean> infoBeanList = null;
    /**
     * Latest response data; the long-press handler reads entries from it by adapter position, so
     * it must match the list the adapter is showing.
     */
    private DocFileFolderInfoBean.DataBean dataBean;


    private int lastPosition = 0;
    private int lastOffset = 0;
    private int lastFinshPosition = 0;
    private int lastFinshOffset = 0;


    /**
     * qcidStr is the item being moved; select_qcidStr is the folder currently listed and the
     * destination that is sent on submit.
     */
    private String qcidStr = "";
    private String select_qcidStr = "";
    private String select_titleStr = "";//标题
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_file_move_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        init();
        getIntents();
        getDatas();
    }

    @Override
    protected void onResume() {


        super.onResume();
    }

    private void init() {
        layout_bg_default = (LinearLayout) findViewById(R.id.layout_bg_default);
        tv_up = (TextView) findViewById(R.id.tv_up);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        mRvMain = (SwipeRecyclerView) findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));

        ClassicsHeader classicsHeader = new ClassicsHeader(NewDoneDocFileMoveActivity.this);
        ClassicsFooter classicsFooter = new ClassicsFooter(NewDoneDocFileMoveActivity.this);

        tv_up.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_submit.setOnClickListener(this);


        mRvMain.setLongPressDragEnabled(false); // 确定是否触发长按事件

        // Item点击
        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View vh, int adapterPosition) {
            }
        });

        // Item长按
        mRvMain.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View vh, int adapterPosition) {
                // Opens the action popup for the pressed entry, passing its type as status, its
                // work_type as type, no text status, an empty link count and its star flag as a
                // string.
                showDoneDocListsSelectPop(dataBean.getInfo().get(adapterPosition).getType(),
                        dataBean.getInfo().get(adapterPosition).getWork_type(),
                        false,
                        dataBean.getInfo().get(adapterPosition).getQcid()+"",
                        dataBean.getInfo().get(adapterPosition).getTitle(),
                        "",
                         dataBean.getInfo().get(adapterPosition).getStar()+"");
                // Gives 60 ms of haptic feedback to confirm the long press.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //震动时间60毫秒（参数）
                vibrator.vibrate(60);
            }
        });




    }

    private void showDoneDocListsSelectPop(String status, String type,boolean textStatus,String qcid,String title,String filelink_number,String styleStr) {
        // Only the string "1" counts as starred; any other value, including an empty one, means
        // not starred.
        boolean style=styleStr.equals("1")?true:false;
        PopWinDoneDocListsSelect popWinDateInputSelect = new PopWinDoneDocListsSelect(NewDoneDocFileMoveActivity.this,
                status,//状态
                type,//类型 文件夹还是笔记还是文档还是文件
                textStatus,//文本状态
                qcid,//id
                title,//标题
                filelink_number,//链接数量
                style,//是否标星
                new IsSelectListener() {
                    @Override
                    public void getBoolType(boolean typeInt) {
                        // Re-fetches the folder after any popup action so the list reflects it.
                        getDatas();
                    }
                });
        popWinDateInputSelect.setOutSideDismiss(true);
        popWinDateInputSelect.setPopupGravity(Gravity.BOTTOM);
        popWinDateInputSelect.showPopupWindow();
    }

    private void getIntents() {
        Intent intent = getIntent();
        // Missing extras fall back to "0" for both ids and to the "我的文档" title, so a screen opened
        // without extras lists the root folder.
        qcidStr = intent.getStringExtra("qcidStr") == null ? "0" : intent.getStringExtra("qcidStr");
        select_qcidStr = intent.getStringExtra("select_qcidStr") == null ? "0" : intent.getStringExtra("select_qcidStr");//默认是0
        select_titleStr = intent.getStringExtra("select_titleStr") == null ? "我的文档" : intent.getStringExtra("select_titleStr");//点击事的title



        // The up control appears only below the root. For example, select_qcidStr "0" keeps it
        // hidden, while any other non-empty id shows it.
        if (select_qcidStr != null && !select_qcidStr.equals("") && !select_qcidStr.equals("0") && select_qcidStr.length() > 0) {
            tv_up.setVisibility(View.VISIBLE);
        }

        tv_title.setText(select_titleStr);
    }

    private void getDatas() {
        // "10" picks document content and "move" is the listing mode; the folder requested is
        // select_qcidStr.
        HttpNet.work_content_file_folder_info_net(NewDoneDocFileMoveActivity.this,
                "10",//doc文档
                select_qcidStr,
                "move",
                "",
                "",
                new NetListener() {
                    @Override
                    public void getRetCodeString(String retCode, String retString) {
                        if (retCode.equals("200")) {
                            DocFileFolderInfoBean bean = new Gson().fromJson(retString, DocFileFolderInfoBean.class);
                            dataBean = bean.getData();
                            // The two checks are complementary, so exactly one of them runs: the
                            // empty-state view shows and infoBeanList is cleared, or the view
                            // hides and infoBeanList takes the entries.
                            if (dataBean == null || dataBean.getInfo() == null || dataBean.getInfo().size() <= 0) {//暂无资源
                                layout_bg_default.setVisibility(View.VISIBLE);
                                infoBeanList = null;
                            }
                            if (dataBean != null && dataBean.getInfo() != null && dataBean.getInfo().size() > 0) {
                                layout_bg_default.setVisibility(View.GONE);
                                infoBeanList = dataBean.getInfo();
                            }
                            // The adapter also receives qcidStr, the item being moved, and
                            // re-fetches through getDatas when its callback fires.
                            mRvMain.setAdapter(new DoneDocListsAdapter(
                                    NewDoneDocFileMoveActivity.this,
                                    dataBean == null ? null : dataBean.getInfo(),
                                    mRvMain,
                                    "move",
                                    qcidStr,
                                    "我的文档文件夹移动页面",
                                    new IsSelectListener() {
                                        @Override
                                        public void getBoolType(boolean typeInt) {
                                            getDatas();
                                        }
                                    }));

                        }
                    }
                });
    }

    private void getDatasMove() {
        // Sends the move with select_qcidStr as the parent and qcidStr as the item's own id.
        HttpNet.work_content_base_edit_net(NewDoneDocFileMoveActivity.this,
                "move",
                "",
                "",
                select_qcidStr,//父类
                qcidStr,//自己qcid
                new NetListener() {
                    @Override
                    public void getRetCodeString(String retCode, String retString) {
                        if (retCode.equals("200")) {
                            // On a "200" reply, asks ActivityManager to close this activity class;
                            // on any other code the screen stays open.
                            ActivityManager.closeActivity(NewDoneDocFileMoveActivity.class);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_up://向上

                // Finishing just this instance returns to the previous folder level.
                finish();
                break;

            case R.id.tv_close://关闭
                // Calls ActivityManager.closeActivity for this class and then finishes this
                // instance as well.
                ActivityManager.closeActivity(NewDoneDocFileMoveActivity.class);
                finish();
                break;
            case R.id.tv_submit://提交
                getDatasMove();
                break;
        }
    }
}
