/*
 * Shows the user's own tools as a vertical list, keeping the full server objects so that each row
 * has its id and order value. A drag is tracked in two listeners. The state listener records the
 * dragged item's id when the drag starts, and the move listener records the order value of the
 * last item passed. On release, a changed position sends both values to the server, and a
 * successful reply reloads the list. The scroll listener records the first visible row and its
 * offset so the reload can put the viewport back where it was. A long press can delete an item,
 * and a tap navigates and reports the entry.
 */
package com.zendenex.zendenex.activitys.toolactivitys;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.adapters.toolsadapters.ToolsHorizontalMyToolAdapter;
import com.zendenex.zendenex.beans.toolbeans.ToolsBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ToolsMyToolActivity extends BaseActivity{

    private List<ToolsBean.DataBean.MyBean> mList = new ArrayList<>();
    SwipeRecyclerView recyclerView;// 拖拽排序的recyclerview

    /**
     * Adapter positions of the dragged item at drag start and at release; -1 means nothing was
     * recorded.
     */
    private int startLocation = -1;
    private int endLocation = -1;
    /**
     * Server id of the item picked up, read when the drag starts.
     */
    private int stratId = -1;
    /**
     * Order value of the item most recently dragged over, read in onItemMove; it becomes the
     * target order in the reorder request.
     */
    private int endOrderId = -1;

    /**
     * First visible row and its top offset, used after a reload to restore the scroll position.
     */
    private int lastPosition = 0; //最新的位置
    private int lastOffset = 0; //最新的偏移量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_my_tool);
        //状态栏适配
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true); //设置状态栏文字色
        setTitleTV(this, true, "我的工具", "", null);

        init();

        getDatas();
    }

    private void init() {
        recyclerView = findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLongPressDragEnabled(true);// 开启长按拖拽，默认关闭。
        recyclerView.setItemViewSwipeEnabled(false); //关闭滑动删除

        //拖动条目
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 拖拽交换位置的回调。
                endOrderId = mList.get(targetHolder.getAdapterPosition()).getOrderid();

                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Swaps the objects themselves, so id and order value stay with the row as it
                // moves.
                Collections.swap(mList, fromPosition, toPosition);
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition); // 更新位置交换

                System.out.println("拖放前面位置=" + fromPosition + "拖放结束位置=" + toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 滑动删除的回调。
                int position = srcHolder.getAdapterPosition();
                mList.remove(position);
                recyclerView.getAdapter().notifyItemRemoved(position); // 更新删除
            }
        };

        OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // State 0 is the idle state of the drag helper, that is, the item was just
                // released; any other state marks the start of a drag.
                if (actionState == 0){
                    endLocation = viewHolder.getAdapterPosition();
                    // The upload is made only for a real move; dropping the item where it was
                    // picked up sends nothing.
                    if (startLocation >= 0 && endLocation >= 0 && startLocation != endLocation){

                        getDataRank(); //上传拖动数据
                    }

                }else {
                    startLocation = viewHolder.getAdapterPosition();
                    // The id is read at pick-up, before any swap changes what is at startLocation.
                    stratId = mList.get(startLocation).getId();

                }
                System.out.println("拖放开始结束监听="+viewHolder.getAdapterPosition() + "\tactionState="+ actionState);
            }
        };

        recyclerView.setOnItemMoveListener(mItemMoveListener);
        recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);

        //长按条目回调
        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                recyclerView.setLongPressDragEnabled(false); //关闭拖动
                BottomPopWin bottomPopWin = new BottomPopWin(ToolsMyToolActivity.this, new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String selectStr) {
                        // "t1" is the first popup option, labelled 删除; the id is read before the
                        // item is removed from mList.
                        if (selectStr.equals("t1")) {
                            HttpNet.user_userapp_net(ToolsMyToolActivity.this, "" + mList.get(adapterPosition).getId(), null);
                            mList.remove(adapterPosition);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            ToastUtils.showLong("删除工具");
                        }
                    }
                });
                bottomPopWin.setTitleText("确认删除该工具吗？");
                bottomPopWin.setTextView1Text("删除");
                bottomPopWin.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        recyclerView.setLongPressDragEnabled(true); //恢复拖动
                    }
                });
            }
        });

        //点击条目
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                IntentUtils.goIntent(ToolsMyToolActivity.this, BrandPondListActivity.class);
                if (SharedPreferenceUtils.isLoginSp(ToolsMyToolActivity.this)) {
                    getDataEnter(adapterPosition);
                }
            }
        });

        // topView.getTop() is zero or negative when the first row is partly scrolled off, and that
        // value is restored as the offset so the same row sits at the same height.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() { //滑动状态监听
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View topView = recyclerView.getLayoutManager().getChildAt(0);  //获取可视的第一个view
                if (topView == null) {
                    return;
                }
                lastOffset = topView.getTop();  //获取与该view的顶部的偏移量

                lastPosition = recyclerView.getLayoutManager().getPosition(topView);  //得到该View的位置
            }
        });
    }

    private void getDatas() {
        //  列表数据请求
        HttpNet.user_userapp_lists_net(this, "", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String data) {
                if (retCode.equals("200")) {
                    ToolsBean toolsBean = new Gson().fromJson(data, ToolsBean.class);
                    // The field is replaced, not cleared, and the listeners read the field each
                    // time, so drags and deletes after a reload work on the new list.
                    mList = toolsBean.getData().getMy(); //重新获取

                    recyclerView.setAdapter(new ToolsHorizontalMyToolAdapter(ToolsMyToolActivity.this, mList, recyclerView, 2));
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                }
            }
        });
    }

    private void getDataEnter(int adapterPosition) {
        // Sends the id of the tapped tool.
        HttpNet.user_userapp_enter_net(this, "" + mList.get(adapterPosition).getId(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String data) {
                if (retCode.equals("200")) {

                }
            }
        });
    }

    private void getDataRank() {
        // Both values start at -1, so the request goes out only once a drag has recorded a real id
        // and a target order.
        if (stratId >= 0 && endOrderId >= 0){
            HttpNet.user_userapp_order_net(this, "" + stratId, "" + endOrderId, new NetListener() {
                @Override
                public void getRetCodeString(String retCode, String data) {
                    if (retCode.equals("200")) {
                        // Reloads from the server so that the order values match the order the
                        // server saved.
                        getDatas();

                    }
                }
            });
        }else {
            ToastUtils.showLong("工具id或orderid必须大于等于0");
        }

    }
}
