/*
 * Shows the user's event-group lists: a pinned first list, urgent and important counts, and a
 * drag-sortable list of the remaining groups. On resume, on a pull refresh and on popup callbacks,
 * getDataSelect fetches the groups, moves the first one into the pinned header and builds a new
 * adapter over dataBean's list. Dragging swaps entries in that same list. When a drag ends at a
 * new position, getDataSort sends the whole id order to the server and reloads if that fails.
 * Long-pressing opens the PopWinDoneSelect popup and turns drag off until the next reload, and the
 * scroll listener saves the position that the reload restores.
 */
package com.zendenex.zendenex.fragments;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsSearchActivity;
import com.zendenex.zendenex.adapters.doneadapters.DoneListsMoveAdapter;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventGroupListsBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneSelect;
import com.zendenex.zendenex.customs.dones.PopWinDonesNameAdd;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.Collections;

/**
 * 完成界面
 */
public class HomeDoneFragment extends BaseFragment implements View.OnClickListener, IsSelectListener {

    /**
     * Argument keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View fragment_home_done;
    private ImageView img_search;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView;
    private LinearLayout layout_add_event_group;//常驻清单添加
    private TextView tv_instancy, tv_important;//紧急与重要事件数量
    private LinearLayout layout_index_urge, layout_index_important, layout_lately;//今日紧急,重要,最近处理
    private LinearLayout layout_done;
    private TextView tv_id, tv_tile, tv_num;//永久清单ID，标题，数量

    /**
     * Adapter positions captured when a drag starts and when it ends. -1 means no drag has been
     * seen yet, and the drop handler only sorts when both are non-negative and differ.
     */
    private int startLocation = -1;//起始拖动位置
    private int endLocation = -1;//结束拖动位置
    /**
     * Ids of the picked-up row at drag start and of the last swap target during the drag; both
     * hold "-1" until a drag happens.
     */
    private String stratId = "-1";//起始拖动id位置
    private String endOrderId = "-1";//结束拖动id位置

    /**
     * First visible adapter position and its top offset in pixels, kept current by the scroll
     * listener so getDataSelect can return the user to the same place after it replaces the
     * adapter.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    /**
     * Latest parsed server response, null until the first successful load. Its lists, minus the
     * entry moved into the header, is the list shared by the adapter and the drag callbacks.
     */
    private DoneWorkEventGroupListsBean.DataBean dataBean = null;

    public HomeDoneFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps both strings in the fragment's argument Bundle so they survive the framework
     * recreating the fragment through the empty constructor.
     */
    public static HomeDoneFragment newInstance(String param1, String param2) {
        HomeDoneFragment fragment = new HomeDoneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, which leaves mParam1 and
        // mParam2 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragment_home_done = inflater.inflate(R.layout.fragment_home_done, container, false);
        // init must run after inflation, because every view lookup in it goes through
        // fragment_home_done.
        init();
        return fragment_home_done;
    }

    /**
     * Binds the views and installs the click, drag, refresh, long-press, item-click and scroll
     * listeners; it loads no data itself.
     */
    private void init() {
        img_search = (ImageView) fragment_home_done.findViewById(R.id.img_search);
        refreshLayout = (SmartRefreshLayout) fragment_home_done.findViewById(R.id.refreshLayout);
        recyclerView = (SwipeRecyclerView) fragment_home_done.findViewById(R.id.rv_main);
        layout_add_event_group = (LinearLayout) fragment_home_done.findViewById(R.id.layout_add_event_group);

        tv_instancy = (TextView) fragment_home_done.findViewById(R.id.tv_instancy);
        tv_important = (TextView) fragment_home_done.findViewById(R.id.tv_important);
        layout_index_urge = (LinearLayout) fragment_home_done.findViewById(R.id.layout_index_urge);
        layout_index_important = (LinearLayout) fragment_home_done.findViewById(R.id.layout_index_important);
        layout_lately = (LinearLayout) fragment_home_done.findViewById(R.id.layout_lately);

        layout_done = (LinearLayout) fragment_home_done.findViewById(R.id.layout_done);

        tv_id = (TextView) fragment_home_done.findViewById(R.id.tv_id);
        tv_tile = (TextView) fragment_home_done.findViewById(R.id.tv_tile);
        tv_num = (TextView) fragment_home_done.findViewById(R.id.tv_num);

        layout_done.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_add_event_group.setOnClickListener(this);
        layout_index_urge.setOnClickListener(this);
        layout_index_important.setOnClickListener(this);
        layout_lately.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 开启长按拖拽
        recyclerView.setLongPressDragEnabled(true);
        // Only long-press drag is on and swipe-to-dismiss is off, so rows can be reordered but not
        // swiped away.
        recyclerView.setItemViewSwipeEnabled(false); // 关闭滑动删除
        // Called as the dragged row passes over another. It swaps the two entries in dataBean's
        // list and then notifies the adapter, so the data order matches the order on screen.
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 当Item被拖拽的时候。
                endOrderId = dataBean.getLists().get(targetHolder.getAdapterPosition()).getId();
                // Both positions are read before the swap, so the id recorded just above belongs
                // to the entry about to be displaced.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(dataBean.getLists(), fromPosition, toPosition);
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                System.out.println("拖放前面位置=" + fromPosition + "拖放结束位置=" + toPosition);
                return true; // 返回true，表示处理了并可以换位置，返回false，表示你没有处理并不会换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 当Item侧滑删除时。
                int position = srcHolder.getAdapterPosition();
                // Removing the entry from the shared list and notifying the adapter together keeps
                // list indexes and row positions aligned.
                dataBean.getLists().remove(position);
                recyclerView.getAdapter().notifyItemRemoved(position);
            }
        };

        /**
         * 开始拖拽监听事件
         */
        OnItemStateChangedListener itemStateChangedListener = new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                /**
                 * actionState == 0 拖拽结束回调
                 */
                if (actionState == 0) {
                    // actionState 0 means the drop has happened, so the highlight is cleared and
                    // the final position is read. Only a real move sends an order: picking up at 2
                    // and dropping at 0 calls getDataSort, while dropping back at 2 sends nothing.
                    viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    endLocation = viewHolder.getAdapterPosition();//结束拖动位置
                    if (startLocation >= 0 && endLocation >= 0) {
                        if (startLocation != endLocation) {
                            getDataSort();
                        }
                    }

                } else {
                    /**
                     * actionState > 0 表示拖拽开始了，
                     * 这时候将Holder背景色改为深色。
                     *
                     * ItemTouchHelper.ACTION_STATE_IDLE,//拖拽闲置
                     *  ItemTouchHelper.ACTION_STATE_SWIPE,//侧滑
                     *  ItemTouchHelper.ACTION_STATE_DRAG//拖拽
                     */
                    startLocation = viewHolder.getAdapterPosition();//开始拖动位置
                    // Read before any swap has happened, so stratId is the id of the row the user
                    // picked up; the darker background marks that row while it is dragged.
                    stratId = dataBean.getLists().get(startLocation).getId();
                    viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.colorBlack2));
                }
                System.out.println("拖放开始结束监听=" + viewHolder.getAdapterPosition() + "\tactionState=" + actionState);
            }
        };

        // Both listeners must be set on the SwipeRecyclerView: one for drag to reorder the list,
        // and one for a drop to trigger getDataSort.
        recyclerView.setOnItemMoveListener(mItemMoveListener);
        recyclerView.setOnItemStateChangedListener(itemStateChangedListener);

        //下拉刷新设置
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh and load-more are both switched off here, although the header and
        // refresh listener are still installed.
        refreshLayout.setEnableRefresh(false);//下拉刷新
        refreshLayout.setEnableLoadmore(false);//上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a 2000 ms delay, independent of the request, and data is
                // reloaded only for a logged-in user.
                refreshlayout.finishRefresh(2000);
                if (SharedPreferenceUtils.isLoginSp(getActivity())) {
                    getDataSelect();
                }
            }
        });

        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                // Rows whose id is "0" get no popup. Drag is switched off first so that this long
                // press opens the popup rather than a drag, and getDataSelect switches it back on.
                // A 60 ms vibration confirms the press.
                if (!dataBean.getLists().get(adapterPosition).getId().equals("0")) {//不能删除主这个清单
                    recyclerView.setLongPressDragEnabled(false);//关闭拖拽
                    showDoneSelectPop(dataBean.getLists().get(adapterPosition).getId() + "", dataBean.getLists().get(adapterPosition).getName());
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(60);
                }
            }
        });
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap opens DoneListsActivity in group mode "1" with the row's name and id.
                // Positions index the list after getDataSelect has removed the header entry.
                Intent intent = new Intent(getContext(), DoneListsActivity.class);
                intent.putExtra("entranceType", "1");//分组页面跳转
                intent.putExtra("titleStr", dataBean.getLists().get(position).getName());//本级名称
                intent.putExtra("idStr", dataBean.getLists().get(position).getId() + "");//本级ID 传多级
                startActivity(intent);
            }
        });

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Runs on every scroll and records the first visible child and its top offset. The
                // offset goes negative when that row is partly scrolled out, and
                // scrollToPositionWithOffset later reuses both values.
                View topView = recyclerView.getLayoutManager().getChildAt(0);//获取可视的第一个view
                lastOffset = topView.getTop();//获取与该view的顶部的偏移量
                lastPosition = recyclerView.getLayoutManager().getPosition(topView);//得到该View的数组位置
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 网络数据请求
         */
        if (SharedPreferenceUtils.isLoginSp(getContext())) {
            getDataSelect();
        }
    }

    /**
     * 个人事件组合清单列表
     */
    private void getDataSelect() {
        // Re-enables the drag that the long-press handler switched off, before the request is
        // sent.
        recyclerView.setLongPressDragEnabled(true);//重新开启拖拽
        HttpNet.work_event_group_lists_net(getContext(), new NetListener() {
            @Override
            public void getRetCodeString(String code, String retMessage) {
                // Only code "200" is handled; any other response leaves the current list and
                // dataBean as they were.
                if (code.equals("200")) {
                    DoneWorkEventGroupListsBean doneWorkEventGroupListsBean = new Gson().fromJson(retMessage, DoneWorkEventGroupListsBean.class);
                    dataBean = doneWorkEventGroupListsBean.getData();
                    if (dataBean != null) {
                        // The totals are set before lists is checked, so they update even when
                        // lists is null.
                        tv_instancy.setText(dataBean.getTotal().getInstancy() + "");
                        tv_important.setText(dataBean.getTotal().getImportant() + "");
                        if (dataBean != null && dataBean.getLists() != null) {
                            if (dataBean.getLists().size() > 0) {
                                // The first entry goes to the pinned header and is then removed,
                                // so the rows, drag positions and sort ids cover only the rest.
                                // Example: lists A, B, C puts A in the header and shows B and C as
                                // rows 0 and 1.
                                tv_id.setText(dataBean.getLists().get(0).getId() + "");
                                tv_tile.setText(dataBean.getLists().get(0).getName());
                                tv_num.setText(dataBean.getLists().get(0).getEvent_model_count() + "");
                                dataBean.getLists().remove(0);
                            }
                            // Each load builds a new adapter over dataBean's list, the same list
                            // the drag callbacks swap in. The saved position and offset are then
                            // restored, because a new adapter starts at the top.
                            recyclerView.setAdapter(new DoneListsMoveAdapter(getContext(), "", dataBean.getLists(), recyclerView, 2));
                        }
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
            }
        });

    }

    private void getDataSearch() {
        HttpNet.work_event_com_lists_search_net(getContext(), "的", new NetListener() {
            @Override
            public void getRetCodeString(String ret, String retMessage) {
                if (ret.equals("200")) {

                }
            }
        });
    }

    /**
     * 个人事件组合清单列表排序
     */
    private void getDataSort() {
        // The ids are joined with commas in the current list order, with no trailing comma: ids 7,
        // 3, 9 give "7,3,9", and an empty list gives "". The header entry is not in the list, so
        // it is never part of the order.
        if (dataBean != null) {
            String ids = "";
            for (int i = 0; i < dataBean.getLists().size(); i++) {
                if (i == dataBean.getLists().size() - 1) {
                    ids = ids + dataBean.getLists().get(i).getId();
                } else {
                    ids = ids + dataBean.getLists().get(i).getId() + ",";
                }
            }
            // On "200" the local list already has the new order, so nothing is reloaded. Any other
            // code refetches the list, which puts the screen back into the server's order.
            HttpNet.work_event_group_order_net(getContext(), ids, new NetListener() {
                @Override
                public void getRetCodeString(String code, String retMessage) {
                    if (code.equals("200")) {

                    } else {
                        getDataSelect();
                    }
                }
            });
        } else {
            ToastUtils.showLong("清单数据为空，无法排序");
        }

    }

    /**
     * 新建清单
     */
    private void showDonesNameAddPop() {
        // Passes this fragment as the listener, so the popup's result reaches getBoolType below,
        // which reloads only on true. The popup opens at the bottom and closes on an outside
        // touch.
        PopWinDonesNameAdd popWinDonesNameAdd = new PopWinDonesNameAdd(getContext(), "", HomeDoneFragment.this);
        popWinDonesNameAdd.setOutSideDismiss(true);
        popWinDonesNameAdd.setPopupGravity(Gravity.BOTTOM);
        popWinDonesNameAdd.showPopupWindow();
    }

    /**
     * 清单删除,修改名称
     */
    private void showDoneSelectPop(final String id, final String title) {
        // This listener reloads whatever value it receives, which also switches drag back on after
        // the long press switched it off.
        PopWinDoneSelect popWinDoneSelect = new PopWinDoneSelect(getContext(), id, title, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                getDataSelect();
            }
        });
        popWinDoneSelect.setOutSideDismiss(true);
        popWinDoneSelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneSelect.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                //搜索
                if (SharedPreferenceUtils.isLoginSp(getContext())) {
                    IntentUtils.goIntent(getContext(), DoneListsSearchActivity.class);
                } else {
                    ToastUtils.showLong("请先登录");
                }
                break;
            case R.id.layout_add_event_group:
                //新建清单
                showDonesNameAddPop();
                break;
            case R.id.layout_done:
                //轻按
                Intent intent = new Intent(getContext(), DoneListsActivity.class);
                intent.putExtra("entranceType", "1");//分组页面跳转
                intent.putExtra("titleStr", tv_tile.getText().toString().trim());//本级名称
                intent.putExtra("idStr", tv_id.getText().toString().trim());//本级ID 传多级
                startActivity(intent);
                break;
            case R.id.layout_index_urge:
                //今日紧急
                Intent intent2 = new Intent(getContext(), DoneListsActivity.class);
                intent2.putExtra("entranceType", "2");//分组页面跳转
                intent2.putExtra("titleStr", "今日");//本级名称
                startActivity(intent2);
                break;
            case R.id.layout_index_important:
                //重要
                Intent intent3 = new Intent(getContext(), DoneListsActivity.class);
                intent3.putExtra("entranceType", "3");//分组页面跳转
                intent3.putExtra("titleStr", "重要");//本级名称
                startActivity(intent3);
                break;
            case R.id.layout_lately:
                Intent intent4 = new Intent(getContext(), DoneListsActivity.class);
                intent4.putExtra("entranceType", "4");//分组页面跳转
                intent4.putExtra("titleStr", "最近处理");//本级名称
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void getBoolType(boolean isSelect) {
        //界面刷新
        if (isSelect) {
            getDataSelect();
        }
    }
}
