/*
 * Shows two four-column grids of tool entries: a top "used" grid and a main "my" grid. Both are
 * filled from one server list request, which runs on every resume and on pull-to-refresh. The JSON
 * reply is parsed with Gson into ToolsBean; getDataTop fills the top grid first, then getData
 * fills the main grid and installs a drag listener that reorders mList in place. Tapping an entry
 * opens a web view for http/https URLs and otherwise opens the brand pond list. Taps on the main
 * grid also report the entry to the server when the user is logged in.
 */
package com.zendenex.zendenex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.toolactivitys.ToolsMyRecordActivity;
import com.zendenex.zendenex.activitys.toolactivitys.ToolsSearchActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.adapters.toolsadapters.ToolsVerticalAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.ToolsVerticalTopAdapter;
import com.zendenex.zendenex.beans.toolbeans.ToolsBean;
import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeToolsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Keys for the two strings that newInstance stores in the arguments bundle and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Root view inflated in onCreateView; init looks up every child view through it, so init only
     * works after inflation.
     */
    private View fragment_home_tools;

    MyDialog myDialog;

    private SmartRefreshLayout refreshLayout;
    private ImageView img_search;
    /**
     * tv_top is the heading above the top grid and is hidden whenever mListTop is empty.
     */
    private TextView tv_brand_pond, tv_top;

    /**
     * Starts as an empty list and is replaced wholesale by the server's "used" list in getDataTop;
     * the top grid's click handler indexes into it by adapter position.
     */
    private List<ToolsBean.DataBean.UsedBean> mListTop = new ArrayList<>();
    private SwipeRecyclerView recyclerViewTop;

    private SwipeRecyclerView recyclerView;
    /**
     * Replaced wholesale by the server's "my" list in getData; the drag listener swaps entries
     * inside this same list so that data order matches what the grid shows.
     */
    private List<ToolsBean.DataBean.MyBean> mList = new ArrayList<>();

    public HomeToolsFragment() {
        // Required empty public constructor
    }


    /**
     * Storing the strings as fragment arguments rather than constructor fields lets them survive
     * when the system recreates the fragment with the empty constructor.
     */
    public static HomeToolsFragment newInstance(String param1, String param2) {
        HomeToolsFragment fragment = new HomeToolsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragment_home_tools = inflater.inflate(R.layout.fragment_home_tools, container, false);
        // init must run before the view is returned because it binds listeners on views inside the
        // freshly inflated root.
        init();
        return fragment_home_tools;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is read again on each resume, so this overrides the unconditional enable set
        // in init and tracks logins or logouts made on other screens.
        if (SharedPreferenceUtils.isLoginSp(getActivity())) {
            recyclerView.setLongPressDragEnabled(true);
        } else {
            recyclerView.setLongPressDragEnabled(false);
        }
        // Reloads both grids every time the fragment returns to the foreground.
        getDataHtt();
    }

    private void init() {
        refreshLayout = fragment_home_tools.findViewById(R.id.refreshLayout);
        img_search = fragment_home_tools.findViewById(R.id.img_search);
        img_search.setOnClickListener(this);

        tv_top = fragment_home_tools.findViewById(R.id.tv_top);

        recyclerViewTop = fragment_home_tools.findViewById(R.id.rv_main_top);
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        linearLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewTop.setLayoutManager(linearLayoutManager1);
        recyclerViewTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 3 always opens the record screen, whatever item the server placed at
                // that index; positions 0, 1, 2 and 4 onward are routed by their URL.
                if (position == 3) {
                    IntentUtils.goIntent(getContext(), ToolsMyRecordActivity.class);
                } else {
                    // A missing list entry or a null URL falls back to the brand pond list.
                    if (mListTop != null && mListTop.get(position) != null && mListTop.get(position).getAndroid_url() != null) {
                        if (mListTop.get(position).getAndroid_url().contains("http://") || mListTop.get(position).getAndroid_url().contains("https://")) {
                            Intent intent = new Intent(getContext(), MyWebViewTestActivity.class);
                            // The title extra is a fixed string, not taken from the item.
                            intent.putExtra("titleStr", "标题");
                            intent.putExtra("urlStr", mListTop.get(position).getAndroid_url());
                            getContext().startActivity(intent);
                        } else {
                            IntentUtils.goIntent(getContext(), BrandPondListActivity.class);
                        }

                    } else {
                        IntentUtils.goIntent(getContext(), BrandPondListActivity.class);
                    }
                }
            }
        });

        recyclerView = fragment_home_tools.findViewById(R.id.rv_main);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Set unconditionally here; onResume then turns it on or off according to login state.
        recyclerView.setLongPressDragEnabled(true); // 开启拖拽。
        // With swiping off, onItemDismiss in the move listener is not triggered by swipe gestures.
        recyclerView.setItemViewSwipeEnabled(false); // 关闭滑动删除。

        recyclerView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The toast only informs; the vibration below still runs for logged-out users.
                if (!SharedPreferenceUtils.isLoginSp(getActivity())) {
                    ToastUtils.showLong("登录后才能进行拖拽排序");
                }

                // A 100 ms vibration as feedback that the long press was detected.
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
                vibrator.vibrate(100);


            }
        });
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same URL routing as the top grid, but without the position-3 special case.
                if (mList != null && mList.get(position) != null && mList.get(position).getAndroid_url() != null) {
                    if (mList.get(position).getAndroid_url().contains("http://") || mList.get(position).getAndroid_url().contains("https://")) {
                        Intent intent = new Intent(getContext(), MyWebViewTestActivity.class);
                        intent.putExtra("titleStr", "标题");
                        intent.putExtra("urlStr", mList.get(position).getAndroid_url());
                        getContext().startActivity(intent);
                    } else {
                        IntentUtils.goIntent(getContext(), BrandPondListActivity.class);
                    }

                } else {
                    IntentUtils.goIntent(getContext(), BrandPondListActivity.class);
                }

                // The entry report uses mList at the same position; it runs after navigation has
                // started and only for logged-in users.
                if (SharedPreferenceUtils.isLoginSp(getActivity())) {
                    getDataEnter(position);
                }

            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the header after a fixed two-second delay, whether or
                // not the request below has finished.
                refreshLayout.finishRefresh(2000);
                getDataHtt();
            }
        });


    }

    private void getDataEnter(int position) {
        // The item id is turned into a string by concatenation before being sent.
        HttpNet.user_userapp_enter_net(getContext(), mList.get(position).getId() + "", new NetListener() {
            @Override
            public void getRetCodeString(String ret, String result) {
                if (ret.equals("200")) {
                }

            }
        });
    }

    private void getDataHtt() {
        // Only a "200" reply is parsed; any other code leaves both grids as they were. getDataTop
        // runs before getData because the main adapter is also given mListTop.
        HttpNet.user_userapp_lists_net(getContext(), "", new NetListener() {
            @Override
            public void getRetCodeString(String ret, String result) {
                if (ret.equals("200")) {
                    ToolsBean bean = new Gson().fromJson(result, ToolsBean.class);
                    getDataTop(bean);
                    getData(bean);
                }
            }
        });
    }

    private void getDataTop(ToolsBean bean) {
        // A new layout manager is set on each load, replacing the one created in init.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewTop.setLayoutManager(linearLayoutManager);
        // If "used" is null, mListTop keeps its previous contents and the old adapter stays, so
        // the heading visibility below follows the old list.
        if (bean.getData().getUsed() != null) {
            mListTop = bean.getData().getUsed();
            ToolsVerticalTopAdapter adapter = new ToolsVerticalTopAdapter(getContext(), mListTop, recyclerViewTop, 1);
            recyclerViewTop.setAdapter(adapter);
            recyclerViewTop.getAdapter().notifyDataSetChanged();
        }

        // The heading is shown only when the top list has at least one entry.
        if (mListTop.size() <= 0) {
            tv_top.setVisibility(View.GONE);
        } else {
            tv_top.setVisibility(View.VISIBLE);
        }
    }

    private void getData(ToolsBean bean) {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (bean.getData().getMy() != null) {
            mList = bean.getData().getMy();
            // The adapter receives both lists, so mListTop must already hold this load's data.
            ToolsVerticalAdapter adapter = new ToolsVerticalAdapter(getContext(), mList, mListTop, recyclerView, 2);
            recyclerView.setAdapter(adapter);
            recyclerView.getAdapter().notifyDataSetChanged();


            // A new listener is built on every load; it reads the mList field at call time, so it
            // works on whichever list the latest load stored.
            OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {

                @Override
                public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    // 此方法在Item拖拽交换位置时被调用。
                    // 你可以拿到他们的Adapter位置。
                    int fromPosition = srcHolder.getAdapterPosition();
                    int toPosition = targetHolder.getAdapterPosition();
                    // Item被拖拽时，交换数据，并更新adapter。
                    if (fromPosition < toPosition) {
                        // 分别把中间所有的item的位置重新交换
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mList, i, i + 1);
                        }
                    } else {
                        // Dragging upward from 4 to 1 swaps (4,3), (3,2), (2,1), mirroring the
                        // downward case.
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mList, i, i - 1);
                        }
                    }
                    // notifyItemMoved moves only the dragged row in the view, matching the shift
                    // already applied to mList.
                    recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                    // Returning true keeps the drag going; false would stop the move.
                    return true;// 返回true表示数据已经移动成功，返回false表示停止移动。
                }

                // Reached only through swipe-to-dismiss, which init disables for this grid.
                @Override
                public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                    // 此方法在Item在侧滑删除时被调用。
                    // 你可以拿到这个Item的ViewHolder，并获取他的位置。
                    int position = srcHolder.getAdapterPosition();
                    // 从你的数据中删除这个Item，并刷新adapter。
                    mList.remove(position);
                    // The list entry is removed first so the adapter's count matches the data when
                    // notifyItemRemoved runs.
                    recyclerView.getAdapter().notifyItemRemoved(position);
                }
            };
            recyclerView.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。

        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; init registers only img_search with this listener.
        switch (view.getId()) {
            case R.id.img_search:
                //搜索
                IntentUtils.goIntent(getContext(), ToolsSearchActivity.class);
                break;

            case R.id.tv_brand_pond:
                //品牌池全部跳转
                IntentUtils.goIntent(getContext(), BrandPondListActivity.class);
                break;
        }

    }
}
