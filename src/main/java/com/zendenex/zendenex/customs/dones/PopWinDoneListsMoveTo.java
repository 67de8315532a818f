/*
 * Popup that lists the user's event lists and moves one event into the list that is tapped. The
 * constructor wires the row-tap listener and starts loading the lists. The loaded bean becomes
 * dataBean, and its first entry is replaced by a local "我的清单" row before the adapter is set. A tap
 * sends an update carrying the event id and the chosen list id; on a "200" reply it reports true
 * to mIsSelectListener and closes, and on any other reply the popup stays open. onClick handles
 * only the close icon.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.doneadapters.DoneListsMoveAdapter;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventGroupListsBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 完成页面 移动清单
 */
public class PopWinDoneListsMoveTo extends CompatPopupWindow implements View.OnClickListener {

    private View view;
    private ImageView img_close;
    private SwipeRecyclerView recyclerView;
    private Context mContext;
    /**
     * The event being moved and the list it currently sits in; the latter is handed to the
     * adapter.
     */
    private String mIncidentIdStr,mInventoryIdStr;
    private int startLocation = -1, endLocation = -1, stratId = -1, endOrderId = -1;//拖拽UI
    private int lastPosition = 0, lastOffset = 0;//列表位置
    /**
     * Stays null until a "200" reply with data arrives; the tap listener reads row ids from its
     * list.
     */
    private DoneWorkEventGroupListsBean.DataBean dataBean = null;
    private IsSelectListener mIsSelectListener;
     public PopWinDoneListsMoveTo(Context context, String incident_id_str,
                                  String inventory_id_str,
                                  IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mIncidentIdStr = incident_id_str;
        this.mInventoryIdStr = inventory_id_str;
        this.mIsSelectListener = isSelectListener;
        // Both calls need recyclerView, so the content view must already be bound here. setData
        // runs first, so the listener is in place before any rows appear.
        setData();
        getDataSelect();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_lists_move_to);
        img_close = view.findViewById(R.id.img_close);
        recyclerView = view.findViewById(R.id.rv_main);
        img_close.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Long-press drag is on and swipe is off, so rows can be reordered but not swiped away.
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setItemViewSwipeEnabled(false);//禁止侧滑删除
        return view;
    }

    private void setData() {
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // adapterPosition indexes dataBean's list directly; this holds because the adapter
                // is built over that same list, including the replaced head entry. Before the load
                // succeeds there are no rows to tap.
                setDataUpdate(mIncidentIdStr,
                        dataBean.getLists().get(adapterPosition).getId() + "");
            }
        });
    }

    private void getDataSelect() {
        HttpNet.work_event_group_lists_net(getContext(), new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                if (code.equals("200")) {
                    // Gson maps the reply body into the bean; if the data part is null, the list
                    // gets no adapter and stays empty.
                    DoneWorkEventGroupListsBean doneWorkEventGroupListsBean = new Gson().fromJson(data, DoneWorkEventGroupListsBean.class);
                    dataBean = doneWorkEventGroupListsBean.getData();
                    if (dataBean != null) {
                        // The server's default list (id "0", always first) is shown as a "我的清单"
                        // entry with id "0" at position 0.
                        DoneWorkEventGroupListsBean.DataBean.ListsBean listsBean = new DoneWorkEventGroupListsBean.DataBean.ListsBean();
                        listsBean.setId("0");
                        listsBean.setName("我的清单");
                        listsBean.setEvent_model_count(0);
                        // set(0, …) replaces rather than inserts, so the row count is unchanged
                        // and the list must hold at least one entry.
                        dataBean.getLists().set(0, listsBean);
                        //**********************************************//
                        recyclerView.setAdapter(new DoneListsMoveAdapter(getContext(), mInventoryIdStr,
                                dataBean.getLists(), recyclerView, 2));
                        //保持位置
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // lastPosition and lastOffset are both 0 here, so this shows the list from
                        // its first row.
                        layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
            }
        });
    }
    //移至其它清单
     public void setDataUpdate(String incidentId, String listId){
        // listId is the sixth argument; tapping the replaced head row sends "0".
        HttpNet.work_event_update_net(mContext, incidentId, "null", "",
                "", "", listId, "", null,
                new NetListener() {
                    @Override
                    public void getRetCodeString(String code, String data) {
                        if (code.equals("200")) {
                            if(mIsSelectListener!=null){
                                mIsSelectListener.getBoolType(true);
                            }
                            // Dismissing only on success keeps the list open after a failed reply,
                            // so another row can be tapped.
                            dismiss();
                        }
                    }
                });
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
