/*
 * Lists shared document entries under one of two filters chosen with two radio buttons. The list
 * is reloaded from the server when the screen resumes, when a filter button is clicked, or when a
 * row action or popup reports back. getDataSelect stores the requested filter in th_invite_typeStr
 * before it sends, and applies a response only if that response's filter still matches the field,
 * so the list shows the filter asked for last. Each applied response builds a new adapter and
 * shows or hides an empty-state layout. Long-pressing a row opens an action popup built from the
 * last applied data.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdonedocadapters.DoneDocListsAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.donesdoc.PopWinDoneDocListsSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class DoneDocListsCooperationActivity extends BaseActivity implements View.OnClickListener {


    private ImageView leftBreakImg,img_search;
    private TextView titleTV;
    private RadioButton radio1,radio2;
    private LinearLayout layout_tv, layout_bg_default;
    private SwipeRecyclerView recyclerView;
    private int startLocation = -1;
    private int endLocation = -1;
    private int stratId = -1;
    private int endOrderId = -1;
    private int lastPosition = 0;
    private int lastOffset = 0;

    private int lastFinshPosition = 0;
    private int lastFinshOffset = 0;
    private int page = 1;

    private String mIdStr = "";

    /**
     * Data from the last applied response. Long-press reads rows from it by adapter position,
     * which works because its info list is the one handed to the adapter.
     */
    private DocFileFolderInfoBean.DataBean dataBean;
    private List<DocFileFolderInfoBean.DataBean.InfoBean> infoListBean = null;

    /**
     * Set at the start of every getDataSelect call. A response whose filter differs from it is
     * discarded, and the long-press popup's callback reloads with it.
     */
    private String th_invite_typeStr = "";  //1:我创建的 2:加入的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_doc_lists_cooperation);
        SetBgUtils.setAndroidNativeLightStatusBarsss(DoneDocListsCooperationActivity.this, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter comes from the radio state, so returning from another screen reloads the tab
        // that was showing. On first start, init has already checked radio1, which gives "1".
        if (radio1.isChecked()){
            getDataSelect("1");
        }else {
            getDataSelect("2");
        }
    }

    private void init() {

        mIdStr = getIntent().getStringExtra("idStr");

        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        // Checked here, before the first onResume runs, so the first load uses filter "1".
        radio1.setChecked(true);

        layout_bg_default = (LinearLayout) findViewById(R.id.layout_bg_default);
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        img_search = (ImageView) findViewById(R.id.img_search);
        titleTV = (TextView) findViewById(R.id.titleTV);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_main);
        layout_tv = (LinearLayout) findViewById(R.id.layout_tv);

        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        leftBreakImg.setOnClickListener(this);
        img_search.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLongPressDragEnabled(false); // 长按拖拽，默认关闭。
        recyclerView.setItemViewSwipeEnabled(false); // 侧滑删除，默认关闭。

        // The remark passed to the popup is always empty and setResult is false. Only the row's
        // type, work type, id, title and star value vary.
        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                showDoneDocListsSelectPop(dataBean.getInfo().get(adapterPosition).getType(),
                        dataBean.getInfo().get(adapterPosition).getWork_type(),
                        false,
                        dataBean.getInfo().get(adapterPosition).getQcid() + "",
                        dataBean.getInfo().get(adapterPosition).getTitle(),
                        "",
                        dataBean.getInfo().get(adapterPosition).getStar() + "");

                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);
            }
        });
    }

    private void showDoneDocListsSelectPop(String typeStr, String workTypeStr, boolean setResult, String idStr, String titleStr, String remarkStr, String starStr) {
        // Only the exact string "1" marks the row as starred; "0", "" or any other value leaves
        // isStar false.
        boolean isStar = false;
        if (starStr.equals("1")) {
            isStar = true;
        }
        PopWinDoneDocListsSelect popWinDoneDocListsSelect = new PopWinDoneDocListsSelect(this, typeStr, workTypeStr, setResult, idStr, titleStr, remarkStr, isStar,
                new IsSelectListener() {
                    @Override
                    public void getBoolType(boolean boolType) {
                        // boolType is ignored, so any report from the popup triggers a reload. The
                        // reload uses the filter requested last, which may not be the one that was
                        // open when the popup appeared.
                        getDataSelect(th_invite_typeStr);
                    }
                });
        popWinDoneDocListsSelect.setOutSideDismiss(true);
        popWinDoneDocListsSelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneDocListsSelect.showPopupWindow();
    }

    private void getDataSelect(String th_invite_type) {

        // This must be stored before the request is sent so that the response check sees the
        // newest filter. Example: tapping radio2 while a "1" request is pending sets the field to
        // "2"; when the "1" reply arrives, "1" fails the comparison and the reply is dropped.
        th_invite_typeStr = th_invite_type;

        // Only the filter varies between calls; the four other string arguments are fixed for this
        // screen.
        HttpNet.work_content_file_folder_info_net(this, "10","0", "share", "", th_invite_type, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retData) {
                if (retCode.equals("200") && th_invite_type.equals(th_invite_typeStr)) {
                    Gson gson = new Gson();
                    DocFileFolderInfoBean docFileFolderInfoBean = gson.fromJson(retData, DocFileFolderInfoBean.class);

                    dataBean = docFileFolderInfoBean.getData();
                    // The two checks are exact opposites, so exactly one runs. An empty or missing
                    // list shows the default layout and gives the adapter null.
                    if (dataBean == null || dataBean.getInfo() == null || dataBean.getInfo().size() <= 0){
                        layout_bg_default.setVisibility(View.VISIBLE);
                        infoListBean = null;
                    }
                    if (dataBean != null && dataBean.getInfo() != null && dataBean.getInfo().size() > 0){
                        infoListBean = dataBean.getInfo();
                        layout_bg_default.setVisibility(View.GONE);
                    }

                    // A new adapter is built for each applied response. Its callback reloads using
                    // this request's captured th_invite_type, not the field.
                    recyclerView.setAdapter(new DoneDocListsAdapter(DoneDocListsCooperationActivity.this, infoListBean, recyclerView, "文档共享页面", new IsSelectListener() {
                        @Override
                        public void getBoolType(boolean boolType) {
                            //相当于刷新-成功删除/移动/置顶
                            getDataSelect(th_invite_type);
                        }
                    }));

                    LinearLayoutManager LinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Scrolls to the row and offset held in lastPosition and lastOffset, both of
                    // which start at 0, once the new adapter is set.
                    LinearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                }

            }
        });
    }

    /**
     * 显示选择框和数据实例化
     */
    private void showDoneListsSelectPop(String typeStr, boolean setResult, String idStr, String titleStr, String remarkStr, String starStr) {
        // Types "3" and "6" get no popup; the method returns before anything is built.
        if (typeStr.equals("3")||typeStr.equals("6")){//3:签名 6:图片
            return;
        }
        // Same star rule as the document popup: only "1" sets isStar.
        boolean isStar = false;
        if (starStr.equals("1")) {
            isStar = true;
        }
        PopWinDoneListsSelect popWinDoneListsSelect = new PopWinDoneListsSelect(this, typeStr, setResult, idStr, titleStr, remarkStr, isStar,
                new IsSelectListener() {
                    @Override
                    public void getBoolType(boolean boolType) {//boolType = true； 刷新数据，boolType = false；不刷新数据
                        
                    }
                });
        popWinDoneListsSelect.setOutSideDismiss(true);
        popWinDoneListsSelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsSelect.showPopupWindow();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio1://我创建的
                getDataSelect("1");
                break;
            case R.id.radio2://我加入的
                getDataSelect("2");
                break;
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.img_search:
                // The search screen always starts with an empty search string.
                Intent mIntentSearch = new Intent(this, NewDoneDocSearchActivity.class);
                mIntentSearch.putExtra("searchStr", "");
                startActivity(mIntentSearch);
                break;
        }
    }

}
