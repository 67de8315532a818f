/*
 * Shows one screen with two server-backed event lists: an unfinished list in rv_main and a
 * finished list in rv_main2, hidden until the check box is unchecked. The launching intent's
 * entranceType extra picks the query. "1" loads by the group id in idStr, "2" by the urge flag,
 * "3" by the important flag, and "4" loads the lately query. Each load sends the finished-list
 * request first and then the unfinished one, and each response replaces its list's adapter. The
 * last responses are kept in dataBean and dataFinshBean so the click handlers can map an adapter
 * position to an item. The adapters, the long-press popup and the add popup all report back
 * through IsSelectListener, and that callback reruns the same load. onResume also reruns it, so
 * the lists are refetched every time the screen comes back into view.
 */
package com.zendenex.zendenex.activitys.doneactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneSearchActivity;
import com.zendenex.zendenex.adapters.doneadapters.NewDoneListsAdapter_icon8;
import com.zendenex.zendenex.adapters.doneadapters.NewDoneListsFinishAdapter_icon8;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.dones.PopWinDonesListAddAndDone;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;

/**
 * Handles the clicks on the back, search and add views itself; the list rows use their own
 * listeners set up in init.
 */
public class DoneListsActivity extends BaseActivity implements View.OnClickListener {

    private int startLocation = -1;
    private int endLocation = -1;
    private int stratId = -1;
    private int endOrderId = -1;
    private LinearLayout layout_bg_default;
    /**
     * Position and pixel offset passed to scrollToPositionWithOffset after each adapter swap; the
     * first pair is for the unfinished list and the second for the finished list. At 0 and 0 the
     * list opens at its top.
     */
    private int lastPosition = 0, lastOffset = 0, lastFinshPosition = 0, lastFinshOffset = 0;
    private int page = 1;
    private ImageView leftBreakImg;
    private ImageView img_search;
    private CheckBox check_main;
    private TextView tv_toasts;
    private TextView titleTV;
    private ImageView img_add;
    private LinearLayout layout_add_event;
    private LinearLayout layout_tv;
    private SwipeRecyclerView recyclerView;
    private SwipeRecyclerView recyclerView2;
    /**
     * Both values are read from intent extras in init. mIdStr is the group id sent by the
     * entranceType "1" queries, and it is the group passed to the add popup for that entrance.
     */
    private String mTitleStr = "";
    private String mIdStr = "";
    /**
     * Last successful unfinished and finished responses, null until the first one arrives; a
     * non-200 reply or a null data part leaves the old value. The row listeners index into
     * getData() of these with the adapter position, which matches because each adapter is built
     * from that same list.
     */
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataBean = null;
    private DoneWorkEventComListUnfinishedBean.DataBeanX dataFinshBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs here, before onResume, so every view field is bound before any loader touches
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_lists);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first start and the return from the detail or
        // search screen. The intent must carry entranceType: calling equals on a missing extra
        // throws NullPointerException, and any value other than "1" to "4" loads nothing. The same
        // four-way choice is repeated in both popup callbacks below.
        super.onResume();
        if (getIntent().getStringExtra("entranceType").equals("1")) {
            getDataSelect();
        } else if (getIntent().getStringExtra("entranceType").equals("2")) {
            // Entrance "2" sends "1" as the urge filter with no important filter; entrance "3"
            // below does the reverse.
            getDataImportantSelect("1", "");
        } else if (getIntent().getStringExtra("entranceType").equals("3")) {
            getDataImportantSelect("", "1");
        } else if (getIntent().getStringExtra("entranceType").equals("4")) {
            getDataLatelySelect();
        }
    }

    private void init() {
        // titleStr may be null, which is why the title checks below test for null before calling
        // equals.
        mTitleStr = getIntent().getStringExtra("titleStr");
        mIdStr = getIntent().getStringExtra("idStr");
        layout_bg_default = findViewById(R.id.layout_bg_default);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_search = findViewById(R.id.img_search);
        check_main = findViewById(R.id.check_main);
        titleTV = findViewById(R.id.titleTV);
        layout_add_event = findViewById(R.id.layout_add_event);
        recyclerView = findViewById(R.id.rv_main);
        recyclerView2 = findViewById(R.id.rv_main2);
        layout_tv = findViewById(R.id.layout_tv);
        tv_toasts = findViewById(R.id.tv_toasts);
        img_add = findViewById(R.id.img_add);

        //监听
        leftBreakImg.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_add_event.setOnClickListener(this);
        img_add.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));//以下2个选择
        recyclerView.setLongPressDragEnabled(true);//是否可拖动，和拖动的时候背景变化
        recyclerView.setItemViewSwipeEnabled(false);//是否可滑动删除

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));//以下2个选择
        recyclerView2.setLongPressDragEnabled(true);
        recyclerView2.setItemViewSwipeEnabled(false);
        titleTV.setText(mTitleStr);
        // With the 产品 title only the add row is hidden; the img_add icon still opens the same add
        // popup.
        if (mTitleStr != null && mTitleStr.equals("产品")) {
            layout_add_event.setVisibility(View.GONE);
        }
        if (mTitleStr != null && mTitleStr.equals("重要")) {
            // Only the hint text changes here; when it shows is decided by the loaders through
            // layout_bg_default.
            tv_toasts.setText("重要的事都出现在这儿，快去标记一下吧");
        }
        // The check is set before the listener is attached, so the listener does not fire for it.
        // The finished list is hidden directly to match the listener's rule that checked means
        // hidden.
        check_main.setChecked(true);
        recyclerView2.setVisibility(View.GONE);
        check_main.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recyclerView2.setVisibility(View.GONE);
                } else {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                // Drag is turned off before the popup opens so the same long press does not also
                // start dragging the row.
                recyclerView.setLongPressDragEnabled(false);
                // The id and the important flag are turned into strings by concatenation, and
                // showDoneListsSelectPop treats only "1" as important.
                showDoneListsSelectPop(dataBean.getData().get(adapterPosition).getWorker_type(),
                        dataBean.getData().get(adapterPosition).getCrc(),
                        dataBean.getData().get(adapterPosition).getId() + "",
                        dataBean.getData().get(adapterPosition).getName(),
                        dataBean.getData().get(adapterPosition).getEvent_group(),
                        dataBean.getData().get(adapterPosition).getIndex_important() + "");
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);//设置震动时间
            }
        });
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                //activity页面转换，带参数
                Intent intent = new Intent(DoneListsActivity.this, DoneListsInfoActivity.class);
                // Opens the detail screen with the item's name as its title and the item itself as
                // the "bean" extra. The cast needs the item class to implement Serializable, or it
                // throws ClassCastException.
                intent.putExtra("titleStr", dataBean.getData().get(adapterPosition).getName());
                intent.putExtra("bean", (Serializable) dataBean.getData().get(adapterPosition));
                startActivity(intent);
            }
        });
        // Same handling as the unfinished list, but items come from dataFinshBean.
        recyclerView2.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                recyclerView2.setLongPressDragEnabled(false);
                showDoneListsSelectPop(dataFinshBean.getData().get(adapterPosition).getWorker_type(),
                        dataFinshBean.getData().get(adapterPosition).getCrc(),
                        dataFinshBean.getData().get(adapterPosition).getId() + "",
                        dataFinshBean.getData().get(adapterPosition).getName(),
                        dataFinshBean.getData().get(adapterPosition).getEvent_group(),
                        dataFinshBean.getData().get(adapterPosition).getIndex_important() + "");
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(60);//设置震动时间
            }
        });
        recyclerView2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                //activity页面转换，带参数
                Intent intent = new Intent(DoneListsActivity.this, DoneListsInfoActivity.class);
                intent.putExtra("titleStr", dataFinshBean.getData().get(adapterPosition).getName());
                intent.putExtra("bean", (Serializable) dataFinshBean.getData().get(adapterPosition));
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the unfinished list, filtered by the urge and important flags, and the finished list
     * with the same filters. The adapter callback reruns the same query with the same filters.
     */
    private void getDataImportantSelect(String index_urgeStr, String index_importantStr) {
        // Both requests are asynchronous, so the two responses can arrive in either order. Each
        // callback writes only its own field and list.
        getDataFinshImportantSelect(index_urgeStr, index_importantStr);
        // The last argument selects the list: "1" for the unfinished one here and "2" in the
        // finished loader; the two empty strings are passed through unchanged.
        HttpNet.event_com_lists_important_net(this, "", index_urgeStr, index_importantStr, "", "1", new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retStr) {
                // Any code other than "200" leaves the current adapter, field and placeholder as
                // they are.
                if (retCodeStr.equals("200")) {
                    Gson gson = new Gson();
                    DoneWorkEventComListUnfinishedBean myDataBean = gson.fromJson(retStr, DoneWorkEventComListUnfinishedBean.class);
                    // The parsed outer bean wraps a DataBeanX, and its own getData() is the item
                    // list handed to the adapter.
                    dataBean = myDataBean.getData();
                    if (dataBean != null) {
                        if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                            // The empty placeholder is hidden once a response holds at least one
                            // item and shown again when it holds none.
                            layout_bg_default.setVisibility(View.GONE);
                        } else {
                            layout_bg_default.setVisibility(View.VISIBLE);
                        }
                        // Each reply builds a new adapter. Its callback captures the same filter
                        // values, so a change made from a row reloads both lists with the filters
                        // this screen opened with.
                        recyclerView.setAdapter(new NewDoneListsAdapter_icon8(DoneListsActivity.this, dataBean.getData(), recyclerView,
                                2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataImportantSelect(index_urgeStr, index_importantStr);
                            }
                        }));
                        //恢复列表滚动位置
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
            }
        });
    }

    /**
     * Unlike the unfinished loader, this one never touches the empty placeholder. It only shows or
     * hides the layout_tv row above the finished list.
     */
    private void getDataFinshImportantSelect(String index_urgeStr, String index_importantStr) {
        HttpNet.event_com_lists_important_net(this, "", index_urgeStr, index_importantStr, "", "2", new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retStr) {
                if (retCodeStr.equals("200")) {
                    Gson gson = new Gson();
                    DoneWorkEventComListUnfinishedBean myDataBean = gson.fromJson(retStr, DoneWorkEventComListUnfinishedBean.class);
                    dataFinshBean = myDataBean.getData();
                    if (dataFinshBean != null) {
                        recyclerView2.setAdapter(new NewDoneListsFinishAdapter_icon8(DoneListsActivity.this, dataFinshBean.getData(), recyclerView2,
                                2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataImportantSelect(index_urgeStr, index_importantStr);
                            }
                        }));
                        //恢复列表滚动位置
                        ((LinearLayoutManager) recyclerView2.getLayoutManager()).scrollToPositionWithOffset(lastFinshPosition, lastFinshOffset);
                    }
                    // The count comes from whatever adapter rv_main2 holds. If dataFinshBean came
                    // back null, the previous adapter is still in place and its count decides. For
                    // example, 0 items, or no adapter yet, hides layout_tv, and 3 items shows it.
                    if (recyclerView2 != null && recyclerView2.getAdapter() != null && recyclerView2.getAdapter().getItemCount() > 0) {
                        layout_tv.setVisibility(View.VISIBLE);
                    } else {
                        layout_tv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Same flow as the important loader, using event_com_lists_lately_net with no filter values.
     * Both adapter callbacks rerun this method, which reloads both lists.
     */
    private void getDataLatelySelect() {
        getDataFinshLatelySelect();
        HttpNet.event_com_lists_lately_net(this, "", "1", new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retStr) {
                if (retCodeStr.equals("200")) {
                    Gson gson = new Gson();
                    DoneWorkEventComListUnfinishedBean myDataBean = gson.fromJson(retStr, DoneWorkEventComListUnfinishedBean.class);
                    dataBean = myDataBean.getData();
                    if (dataBean != null) {
                        if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                        } else {
                            layout_bg_default.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setAdapter(new NewDoneListsAdapter_icon8(DoneListsActivity.this, dataBean.getData(), recyclerView,
                                2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataLatelySelect();
                            }
                        }));
                        //恢复列表滚动位置
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
            }
        });
    }

    private void getDataFinshLatelySelect() {
        HttpNet.event_com_lists_lately_net(this, "", "2", new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retStr) {
                if (retCodeStr.equals("200")) {
                    Gson gson = new Gson();
                    DoneWorkEventComListUnfinishedBean myDataBean = gson.fromJson(retStr, DoneWorkEventComListUnfinishedBean.class);
                    dataFinshBean = myDataBean.getData();
                    if (dataFinshBean != null) {
                        recyclerView2.setAdapter(new NewDoneListsFinishAdapter_icon8(DoneListsActivity.this, dataFinshBean.getData(), recyclerView2,
                                2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataLatelySelect();
                            }
                        }));
                        //恢复列表滚动位置
                        ((LinearLayoutManager) recyclerView2.getLayoutManager()).scrollToPositionWithOffset(lastFinshPosition, lastFinshOffset);
                    }
                    if (recyclerView2 != null && recyclerView2.getAdapter() != null && recyclerView2.getAdapter().getItemCount() > 0) {
                        layout_tv.setVisibility(View.VISIBLE);
                    } else {
                        layout_tv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Group-based load for entrance "1": the unfinished list comes from
     * work_event_com_lists_unfinished_net and the finished list from work_event_com_lists_net,
     * both keyed by mIdStr.
     */
    private void getDataSelect() {
        getDataFinshSelect();
        HttpNet.work_event_com_lists_unfinished_net(this, mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retStr) {
                if (retCodeStr.equals("200")) {
                    Gson gson = new Gson();
                    DoneWorkEventComListUnfinishedBean myDataBean = gson.fromJson(retStr, DoneWorkEventComListUnfinishedBean.class);
                    dataBean = myDataBean.getData();
                    if (dataBean != null) {
                        // The placeholder depends on both lists, unlike the other loaders. It is
                        // shown only when this list is empty and the finished list, as last
                        // stored, is null or empty too. For example, if unfinished is empty and
                        // the finished reply has not arrived, dataFinshBean is null and the
                        // placeholder shows; a finished reply with 3 items then hides it in
                        // getDataFinshSelect.
                        if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                        } else if (dataFinshBean == null || dataFinshBean.getData() == null || dataFinshBean.getData().size() <= 0) {
                            layout_bg_default.setVisibility(View.VISIBLE);
                        }
                        recyclerView.setAdapter(new NewDoneListsAdapter_icon8(DoneListsActivity.this, dataBean.getData(), recyclerView,
                                2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean isSelect) {
                                getDataSelect();
                            }
                        }));
                        //恢复列表滚动位置
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
            }
        });
    }

    private void getDataFinshSelect() {
        HttpNet.work_event_com_lists_net(this, "", mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCodeStr, String retStr) {
                if (retCodeStr.equals("200")) {
                    Gson gson = new Gson();
                    DoneWorkEventComListUnfinishedBean myDataBean = gson.fromJson(retStr, DoneWorkEventComListUnfinishedBean.class);
                    dataFinshBean = myDataBean.getData();
                    if (dataFinshBean != null) {
                        // Mirror of the unfinished check: a non-empty finished list hides the
                        // placeholder. An empty one shows it only when dataBean is also null or
                        // empty, and otherwise leaves it unchanged.
                        if (dataFinshBean.getData() != null && dataFinshBean.getData().size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                        } else if (dataBean == null || dataBean.getData() == null || dataBean.getData().size() <= 0) {
                            layout_bg_default.setVisibility(View.VISIBLE);
                        }
                        recyclerView2.setAdapter(new NewDoneListsFinishAdapter_icon8(DoneListsActivity.this, dataFinshBean.getData(), recyclerView2,
                                2, new IsSelectListener() {
                            @Override
                            public void getBoolType(boolean isSelect) {
                                // Both adapters' callbacks call getDataSelect, so a change in
                                // either list refetches both.
                                getDataSelect();
                            }
                        }));
                        //恢复列表滚动位置
                        ((LinearLayoutManager) recyclerView2.getLayoutManager()).scrollToPositionWithOffset(lastFinshPosition, lastFinshOffset);
                    }
                    if (recyclerView2 != null && recyclerView2.getAdapter() != null && recyclerView2.getAdapter().getItemCount() > 0) {
                        layout_tv.setVisibility(View.VISIBLE);
                    } else {
                        layout_tv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on view ids. The add row and the img_add icon open the same popup.
        switch (v.getId()) {
            //返回
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.img_search:
                intent = new Intent(DoneListsActivity.this, NewDoneSearchActivity.class);
                // The search screen always opens with an empty query.
                intent.putExtra("searchStr", "");
                startActivity(intent);
                break;
            case R.id.layout_add_event:
                showDonesListAddAndDonePop();
                break;
            case R.id.img_add:
                showDonesListAddAndDonePop();
                break;
        }
    }

    /**
     * Only the exact string "1" marks the item as important; anything else, including "0", gives
     * false. crcBoleean and the other values go to the popup unchanged.
     */
    private void showDoneListsSelectPop(String worker_typeStr, boolean crcBoleean, String idStr, String selectStr, String event_groupStr, String important) {
        boolean isImportant = false;
        if (important.equals("1")) {
            isImportant = true;
        } else {
            isImportant = false;
        }
        PopWinDoneListsSelect mPopWinDoneListsSelect = new PopWinDoneListsSelect(DoneListsActivity.this, worker_typeStr, crcBoleean, idStr, selectStr, event_groupStr, isImportant,
                new IsSelectListener() {
                    @Override
                    public void getBoolType(boolean isSelect) {
                        if (getIntent().getStringExtra("entranceType").equals("1")) {
                            getDataSelect();
                        } else if (getIntent().getStringExtra("entranceType").equals("2")) {
                            getDataImportantSelect("1", "");
                        } else if (getIntent().getStringExtra("entranceType").equals("3")) {
                            getDataImportantSelect("", "1");
                        } else if (getIntent().getStringExtra("entranceType").equals("4")) {
                            getDataLatelySelect();
                        }
                    }
                });
        // Tapping outside closes the popup, and it is anchored to the bottom of the screen.
        mPopWinDoneListsSelect.setOutSideDismiss(true);
        mPopWinDoneListsSelect.setPopupGravity(Gravity.BOTTOM);
        mPopWinDoneListsSelect.showPopupWindow();
    }

    private void showDonesListAddAndDonePop() {
        String propertyGroup_id = "";
        // Entrance types "2", "3" and "4" send "0" as the group id; every other value, including
        // "1", sends mIdStr. The raw entranceType is also passed to the popup.
        if (getIntent().getStringExtra("entranceType").equals("2") ||
                getIntent().getStringExtra("entranceType").equals("3") ||
                getIntent().getStringExtra("entranceType").equals("4")) {
            propertyGroup_id = "0";
        } else {
            propertyGroup_id = mIdStr;
        }

        PopWinDonesListAddAndDone mPopWinDonesListAddAndDone = new PopWinDonesListAddAndDone(DoneListsActivity.this, propertyGroup_id, "", getIntent().getStringExtra("entranceType"),
                new IsSelectListener() {
                    @Override
                    public void getBoolType(boolean isSelect) {
                        if (getIntent().getStringExtra("entranceType").equals("1")) {
                            getDataSelect();
                        } else if (getIntent().getStringExtra("entranceType").equals("2")) {
                            getDataImportantSelect("1", "");
                        } else if (getIntent().getStringExtra("entranceType").equals("3")) {
                            getDataImportantSelect("", "1");
                        } else if (getIntent().getStringExtra("entranceType").equals("4")) {
                            getDataLatelySelect();
                        }
                    }
                });
        // Same display setup as the long-press popup: it closes on an outside tap and shows from
        // the bottom.
        mPopWinDonesListAddAndDone.setOutSideDismiss(true);
        mPopWinDonesListAddAndDone.setPopupGravity(Gravity.BOTTOM);
        mPopWinDonesListAddAndDone.showPopupWindow();
    }
}
