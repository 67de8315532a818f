/*
 * Shows a list's cooperation view as two tabs. radio1 loads through
 * work_event_com_lists_invitation_my_net into dataBean2 and dataFinshBean2, and radio2 loads
 * through work_event_com_lists_my_invitation_net into dataBean and dataFinshBean. Each load sends
 * two requests: rows from the "1" request fill recyclerView and rows from the "2" request fill
 * recyclerView2, each parsed with Gson and kept only if the requesting tab is still checked. Taps
 * open DoneListsInfoActivity with the row, and long presses open PopWinDoneListsSelect. The popup
 * and every adapter call back into a load to refresh the lists.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.adapters.doneadapters.NewDoneListsAdapter_icon8;
import com.zendenex.zendenex.adapters.doneadapters.NewDoneListsFinishAdapter_icon8;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 清单的协作
 */
public class DoneListsCooperationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows rows from the "1" request of the checked tab; recyclerView2 shows rows from the "2"
     * request and starts hidden.
     */
    private SwipeRecyclerView recyclerView;
    private SwipeRecyclerView recyclerView2;
    private TextView titleTV;
    private LinearLayout layout_tv;//已完成标题栏
    private int startLocation = -1;
    private int endLocation = -1;
    private int stratId = -1;
    private int endOrderId = -1;
    private CheckBox check_main;//已完成列表的显示开关
    //恢复的位置 和 偏移量
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * Same pair as lastPosition and lastOffset, used for recyclerView2.
     */
    private int lastFinshPosition = 0;
    private int lastFinshOffset = 0;
    private int page = 1;
    /**
     * Replaced in init by the "idStr" extra, which is null if the starting Intent lacks it. Passed
     * unchanged to the popup as the list id.
     */
    private String mIdStr = "";//清单id

    /**
     * Parsed radio2 results: dataBean from the "1" request and dataFinshBean from the "2" request.
     * Both stay null until a matching response arrives.
     */
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataBean = null;
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataFinshBean = null;
    /**
     * Same pair of results for the radio1 requests.
     */
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataBean2 = null;
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataFinshBean2 = null;
    /**
     * Empty-state view. It is shown at the start of each accepted "1" response and hidden once
     * either list of the checked tab has rows.
     */
    private LinearLayout layout_bg_default;

    private RadioButton radio1;
    private RadioButton radio2;
    private ImageView leftBreakImg;
    private ImageView img_search;
    /**
     * init checks radio1, so the first load happens in onResume, which Android calls after
     * onCreate, and it fetches the radio1 data.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_lists_cooperation);
        SetBgUtils.setAndroidNativeLightStatusBarsss(DoneListsCooperationActivity.this, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(radio1.isChecked()){
            getDataSelect2();
        }else{
            getDataSelect();
        }
    }

    /**
     * Must run before onResume, because onResume and every listener read radio1 and the views
     * bound here.
     */
    private void init() {
        mIdStr = getIntent().getStringExtra("idStr");
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio1.setChecked(true);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_search = findViewById(R.id.img_search);
        check_main = findViewById(R.id.check_main);
        titleTV = findViewById(R.id.titleTV);
        recyclerView = findViewById(R.id.rv_main);
        recyclerView2 = findViewById(R.id.rv_main2);
        layout_bg_default = findViewById(R.id.layout_bg_default);
        layout_tv = findViewById(R.id.layout_tv);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        leftBreakImg.setOnClickListener(this);
        img_search.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // recyclerView never allows drag, while recyclerView2 starts with long-press drag turned
        // on.
        recyclerView.setLongPressDragEnabled(false);
        recyclerView.setItemViewSwipeEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLongPressDragEnabled(true);
        recyclerView2.setItemViewSwipeEnabled(false);
        check_main.setChecked(true);
        recyclerView2.setVisibility(View.GONE);
        // Checked means recyclerView2 is hidden, which matches the initial state set just above.
        check_main.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    recyclerView2.setVisibility(View.GONE);
                } else {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Reads the row from dataBean2 or dataBean, depending on the checked tab. It passes the
        // row's worker type, crc flag, id, name, the list id and importance to the popup, then
        // vibrates for 60 ms.
        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int adapterPosition) {
                recyclerView.setLongPressDragEnabled(false);
                if(radio1.isChecked()){
                    showDoneListsSelectPop(dataBean2.getData().get(adapterPosition).getWorker_type(), dataBean2.getData().get(adapterPosition).getCrc(),dataBean2.getData().get(adapterPosition).getId()+"",dataBean2.getData().get(adapterPosition).getName(),mIdStr,dataBean2.getData().get(adapterPosition).getIndex_important()+"");
                }else{
                    showDoneListsSelectPop(dataBean.getData().get(adapterPosition).getWorker_type(), dataBean.getData().get(adapterPosition).getCrc(),dataBean.getData().get(adapterPosition).getId()+"",dataBean.getData().get(adapterPosition).getName(),mIdStr,dataBean.getData().get(adapterPosition).getIndex_important()+"");
                }
                Vibrator vibrator = (Vibrator)getSystemService(DoneListsCooperationActivity.this.VIBRATOR_SERVICE);
                vibrator.vibrate(60);
            }
        });
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                // The tapped row goes in as "bean" and its name as "titleStr"; putExtra only
                // accepts the row if its class is Serializable or Parcelable.
                Intent intent = new Intent(DoneListsCooperationActivity.this, DoneListsInfoActivity.class);
                if(radio1.isChecked()){
                    intent.putExtra("titleStr", dataBean2.getData().get(adapterPosition).getName());
                    intent.putExtra("bean", dataBean2.getData().get(adapterPosition));
                }else{
                    intent.putExtra("titleStr", dataBean.getData().get(adapterPosition).getName());
                    intent.putExtra("bean", dataBean.getData().get(adapterPosition));
                }
                startActivity(intent);
            }
        });

        recyclerView2.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int adapterPosition) {
                // recyclerView2 starts with drag enabled. The first long press turns drag off, and
                // nothing shown here turns it back on.
                recyclerView2.setLongPressDragEnabled(false);
                if(radio1.isChecked()){
                    showDoneListsSelectPop(dataFinshBean2.getData().get(adapterPosition).getWorker_type(), dataFinshBean2.getData().get(adapterPosition).getCrc(),dataFinshBean2.getData().get(adapterPosition).getId()+"",dataFinshBean2.getData().get(adapterPosition).getName(),mIdStr,dataFinshBean2.getData().get(adapterPosition).getIndex_important()+"");
                }else{
                    showDoneListsSelectPop(dataFinshBean.getData().get(adapterPosition).getWorker_type(), dataFinshBean.getData().get(adapterPosition).getCrc(),dataFinshBean.getData().get(adapterPosition).getId()+"",dataFinshBean.getData().get(adapterPosition).getName(),mIdStr,dataFinshBean.getData().get(adapterPosition).getIndex_important()+"");
                }
                Vibrator vibrator = (Vibrator)getSystemService(DoneListsCooperationActivity.this.VIBRATOR_SERVICE);
                vibrator.vibrate(60);
            }
        });
        // Works the same as the recyclerView tap, but reads from dataFinshBean2 or dataFinshBean.
        recyclerView2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                Intent intent = new Intent(DoneListsCooperationActivity.this, DoneListsInfoActivity.class);
                if(radio1.isChecked()){
                    intent.putExtra("titleStr", dataFinshBean2.getData().get(adapterPosition).getName());
                    intent.putExtra("bean", dataFinshBean2.getData().get(adapterPosition));
                }else{
                    intent.putExtra("titleStr", dataFinshBean.getData().get(adapterPosition).getName());
                    intent.putExtra("bean", dataFinshBean.getData().get(adapterPosition));
                }
                startActivity(intent);
            }
        });
    }

    //获取清单列表数据
    private void getDataSelect() {
        // Starts the "2" request before the "1" request. Neither callback waits for the other, so
        // they can finish in either order.
        getDataFinshSelect();
        HttpNet.work_event_com_lists_my_invitation_net(DoneListsCooperationActivity.this, "1", "1", "1", new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // Drops the reply if radio1 is checked again by the time it arrives, so a late
                // radio2 reply cannot overwrite the radio1 lists.
                if (code.equals("200") && !radio1.isChecked()) {
                    layout_bg_default.setVisibility(View.VISIBLE);
                    //对json数据进行解析
                    DoneWorkEventComListUnfinishedBean bean = new Gson().fromJson(json, DoneWorkEventComListUnfinishedBean.class);
                    dataBean = bean.getData();
                    if (dataBean != null) {
                        // dataFinshBean may still hold the previous load if the "2" reply has not
                        // arrived yet. Example: 0 rows here and 3 rows in dataFinshBean still
                        // hides the empty view.
                        if(dataBean.getData().size()>0 || (dataFinshBean != null && dataFinshBean.getData().size()>0)){
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        //设置清单的适配器
                        recyclerView.setAdapter(new NewDoneListsAdapter_icon8(DoneListsCooperationActivity.this, dataBean.getData(), recyclerView,2,"清单协作页面",new IsSelectListener(){

                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataSelect();
                            }
                        }));
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }

                }

            }
        });
    }

    //获取清单列表数据
    private void getDataFinshSelect() {
        HttpNet.work_event_com_lists_my_invitation_net(DoneListsCooperationActivity.this, "2", "1", "1", new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // Same tab guard as in the "1" reply, so a radio2 reply is ignored while radio1 is
                // checked.
                if (code.equals("200") && !radio1.isChecked()) {
                    //对json数据进行解析
                    DoneWorkEventComListUnfinishedBean bean = new Gson().fromJson(json, DoneWorkEventComListUnfinishedBean.class);
                    dataFinshBean = bean.getData();
                    if (dataFinshBean != null) {
                        // Only hides the empty view and never shows it; the "1" callback is the
                        // only place that shows it.
                        if(dataFinshBean.getData().size()>0){
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        //设置清单的适配器
                        recyclerView2.setAdapter(new NewDoneListsFinishAdapter_icon8(DoneListsCooperationActivity.this, dataFinshBean.getData(), recyclerView2,2,"清单协作页面", new IsSelectListener(){

                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataSelect();
                            }
                        }));
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(lastFinshPosition, lastFinshOffset);
                    }
                    // Shows the second list's title row only when recyclerView2's current adapter
                    // has at least one row. If this reply parsed to null, the adapter left from an
                    // earlier reply, possibly from the other tab, decides.
                    if (recyclerView2!=null&&recyclerView2.getAdapter() != null && recyclerView2.getAdapter().getItemCount() > 0) {
                        layout_tv.setVisibility(View.VISIBLE);
                    } else {
                        layout_tv.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    //获取清单列表数据
    private void getDataSelect2() {
        // Same flow as getDataSelect, but through work_event_com_lists_invitation_my_net, which
        // takes one argument fewer. Results go into dataBean2 and dataFinshBean2.
        getDataFinshSelect2();
        HttpNet.work_event_com_lists_invitation_my_net(DoneListsCooperationActivity.this, "1", "1", new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // Keeps the reply only while radio1 is checked, the reverse of the radio2 guard.
                if (code.equals("200") && radio1.isChecked()) {
                    layout_bg_default.setVisibility(View.VISIBLE);
                    //对json数据进行解析
                    DoneWorkEventComListUnfinishedBean bean = new Gson().fromJson(json, DoneWorkEventComListUnfinishedBean.class);
                    dataBean2 = bean.getData();
                    if (dataBean2 != null) {
                        // As in the radio2 flow, dataFinshBean2 may still be from an earlier load.
                        // The empty view hides if either list has rows.
                        if(dataBean2.getData().size()>0 || (dataFinshBean2 != null && dataFinshBean2.getData().size()>0)){
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        //设置清单的适配器
                        recyclerView.setAdapter(new NewDoneListsAdapter_icon8(DoneListsCooperationActivity.this, dataBean2.getData(), recyclerView,2,"清单协作页面",new IsSelectListener(){

                            @Override
                            public void getBoolType(boolean isSelect) {
                                // Reloads only the radio1 requests, so a refresh from this adapter
                                // stays on its own tab's data.
                                getDataSelect2();
                            }
                        }));
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }

                }

            }
        });
    }

    //获取清单列表数据
    private void getDataFinshSelect2() {
        HttpNet.work_event_com_lists_invitation_my_net(DoneListsCooperationActivity.this, "2", "1", new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // Drops this reply once radio1 is unchecked, matching the guard in the radio1 "1"
                // callback.
                if (code.equals("200") && radio1.isChecked()) {
                    //对json数据进行解析
                    DoneWorkEventComListUnfinishedBean bean = new Gson().fromJson(json, DoneWorkEventComListUnfinishedBean.class);
                    dataFinshBean2 = bean.getData();
                    if (dataFinshBean2 != null) {
                        if(dataFinshBean2.getData().size()>0){
                            layout_bg_default.setVisibility(View.GONE);
                        }
                        //设置清单的适配器
                        recyclerView2.setAdapter(new NewDoneListsFinishAdapter_icon8(DoneListsCooperationActivity.this, dataFinshBean2.getData(), recyclerView2,2,"清单协作页面", new IsSelectListener(){

                            @Override
                            public void getBoolType(boolean isSelect) {
                                // Refreshes both radio1 requests, not just the "2" request that
                                // filled this adapter.
                                getDataSelect2();
                            }
                        }));
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(lastFinshPosition, lastFinshOffset);
                    }
                    // Same title-row rule as in the radio2 flow, based on whatever adapter
                    // recyclerView2 holds right now.
                    if (recyclerView2!=null&&recyclerView2.getAdapter() != null && recyclerView2.getAdapter().getItemCount() > 0) {
                        layout_tv.setVisibility(View.VISIBLE);
                    } else {
                        layout_tv.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    //    长按的pop
    private void showDoneListsSelectPop(String mType, boolean isStatus, String id, String msgStr, String listIdStr, String isImportStr) {
        boolean isImport = false;
        if (isImportStr.equals("1")) {
            isImport = true;
        } else {
            isImport = false;
        }
        PopWinDoneListsSelect pop = new PopWinDoneListsSelect(this, mType, isStatus, id, msgStr, listIdStr, isImport, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                if(radio1.isChecked()){
                    getDataSelect2();
                }else{
                    getDataSelect();
                }
            }
        });
        // Tapping outside the popup closes it, and the popup is placed at the bottom of the
        // screen.
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        // Tapping a radio button loads that tab's data. Replies still pending for the other tab
        // are then dropped by the radio1 guards in their callbacks.
        switch (view.getId()){
            case R.id.radio1:
                getDataSelect2();
                break;
            case R.id.radio2:
                getDataSelect();
                break;
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.img_search:
                // Opens NewDoneSearchActivity with an empty searchStr extra.
                Intent intent = new Intent(DoneListsCooperationActivity.this, NewDoneSearchActivity.class);
                intent.putExtra("searchStr","");
                startActivity(intent);
                break;
        }
    }
}
