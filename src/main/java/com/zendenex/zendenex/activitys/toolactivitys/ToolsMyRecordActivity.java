/*
 * Shows the signed-in user's tools in two lists, both filled from one tool-list request made at
 * creation. The horizontal top row shows up to five of the user's own tools, and the vertical list
 * shows the used tools. In the vertical list a long press drags an item into a new order, and a
 * long press that opens the popup can delete the item on the server. The used-tool names and their
 * ids are kept in two parallel lists that every swap and removal must change at the same index.
 * Tapping the header opens the full tool screen.
 */
package com.zendenex.zendenex.activitys.toolactivitys;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.adapters.toolsadapters.ToolsHorizontalAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsTopAdapter;
import com.zendenex.zendenex.beans.toolbeans.ToolsBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.NoTouchRecyclerView;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ToolsMyRecordActivity extends BaseActivity implements View.OnClickListener {


    SwipeRecyclerView recyclerView;// 拖拽排序的recyclerview

    /**
     * Names for the top row, at most five, taken from the user's own tools.
     */
    private List<String> mListTop = new ArrayList<>();
    /**
     * Names of the used tools, in display order; kept index-aligned with mListInt.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Server ids of the used tools; entry i belongs to mList entry i, so reordering and deletion
     * touch both lists.
     */
    private List<Integer> mListInt = new ArrayList<>();
    LinearLayout layout_my_tools;
    NoTouchRecyclerView recyclerViewTop;// 最上面的recyclerview
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_my_record);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true); //设置状态栏文字色
        setTitleTV(this, true, "", "", null);

        init();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void init() {
        layout_my_tools = findViewById(R.id.layout_my_tools);
        layout_my_tools.setOnClickListener(this);

        recyclerViewTop = findViewById(R.id.rv_main_top);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置横向
        recyclerViewTop.setLayoutManager(layoutManager);

        recyclerView = findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLongPressDragEnabled(true);// 开启长按拖拽，默认关闭。
        recyclerView.setItemViewSwipeEnabled(false); //关闭滑动删除

        //拖动条目
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 拖拽交换位置的回调。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Both lists are swapped so that an id still lines up with its name after the
                // drag; swapping only mList would make a later delete send the wrong id.
                Collections.swap(mList, fromPosition, toPosition);
                Collections.swap(mListInt, fromPosition, toPosition);
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition); // 更新位置交换
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 滑动删除的回调。
                int position = srcHolder.getAdapterPosition();
                // Swipe is turned off in init, so this runs only if swipe deletion is turned back
                // on.
                mList.remove(position);
                recyclerView.getAdapter().notifyItemRemoved(position); // 更新删除
            }
        };
        recyclerView.setOnItemMoveListener(mItemMoveListener);

        //长按条目回调
        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int adapterPosition) {
                // Dragging is off while the confirmation popup is open so the long press cannot
                // also start a drag; the dismiss listener turns it back on.
                recyclerView.setLongPressDragEnabled(false); //关闭拖动
                BottomPopWin bottomPopWin = new BottomPopWin(ToolsMyRecordActivity.this, new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String selectStr) {
                        // "t1" is the first option of the popup, which is labelled 删除 below.
                        if (selectStr.equals("t1")) {
                            // remove returns the id it took out, so the same step both builds the
                            // delete request and drops the id from mListInt before the name goes
                            // from mList at the same index.
                            HttpNet.user_userapp_net(ToolsMyRecordActivity.this, "" + mListInt.remove(adapterPosition), null);
                            mList.remove(adapterPosition);
                            // A full refresh is used because two lists changed and every position
                            // after the removed one shifts.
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
                // Navigation always happens, and the enter step runs only when the stored login
                // state says the user is signed in.
                IntentUtils.goIntent(ToolsMyRecordActivity.this, BrandPondListActivity.class);
                if (SharedPreferenceUtils.isLoginSp(ToolsMyRecordActivity.this)) {
                    getDataEnter(adapterPosition);
                }
            }
        });
    }

    private void getDataEnter(int adapterPosition) {
    }

    /**
     * Loads both lists in one request and sets new adapters each time, after clearing the old
     * contents so the lists do not grow with each load.
     */
    private void getData() {

        //  列表数据请求
        HttpNet.user_userapp_lists_net(this, "", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String data) {
                if (retCode.equals("200")) {
                    ToolsBean toolsBean = new Gson().fromJson(data, ToolsBean.class);

                    mListTop.clear();
                    mList.clear();
                    mListInt.clear();
                    // Copies names from the user's own tools into the top row and stops after
                    // index 4; with 8 tools, indices 0 to 4 are added and the rest are skipped.
                    for (int i = 0;
                         i < toolsBean.getData().getMy().size(); i++) {
                        String str = new String();
                        str = toolsBean.getData().getMy().get(i).getName();

                        mListTop.add(str);
                        // The check comes after the add, so the fifth name is still shown.
                        if (i >= 4) break; //最多展示5条我的工具
                    }

                    // Name and id are added together on each pass, which sets up the index pairing
                    // of mList and mListInt.
                    for (int i = 0; i < toolsBean.getData().getUsed().size(); i++) {
                        String str = new String();
                        str = toolsBean.getData().getUsed().get(i).getName();
                        mList.add(str);
                        mListInt.add(toolsBean.getData().getUsed().get(i).getId());
                    }

                    recyclerViewTop.setAdapter(new ToolsTopAdapter(ToolsMyRecordActivity.this, mListTop, recyclerViewTop));

                    recyclerView.setAdapter(new ToolsHorizontalAdapter(ToolsMyRecordActivity.this, mList, null, recyclerView, 1));

                    //横向条目间距
                    recyclerViewTop.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int itemPosition = parent.getChildPosition(view);
                            if (itemPosition != mListTop.size() - 1) {//除了最后一个之外的其他条目有边距
                                // A negative right offset pulls the next item left so that
                                // neighbouring items overlap; the last item gets no offset, so the
                                // row does not end short.
                                outRect.right = DensityUtil.dip2px(ToolsMyRecordActivity.this, -10);
                            }
                        }

                    });
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the header layout is registered with this listener; it opens the full list of the
        // user's own tools.
        switch (v.getId()) {
            case R.id.layout_my_tools:
                IntentUtils.goIntent(this, ToolsMyToolActivity.class);
                break;
        }
    }
}
