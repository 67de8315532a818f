/*
 * Shows a paged list of the user's orders, filtered by a status code chosen from fragmentTypeInt,
 * with pull-to-refresh and load-more both driving getData. Each successful response is parsed with
 * Gson and either replaces mlist (page 1) or is appended to it, then a fresh adapter is set. That
 * adapter's selection callback rebuilds the combined installment ids and the total shown in
 * tv_all. The pay button sends those ids to a merge request and opens a bottom payment popup with
 * the returned payment id. An EventBus event or an OK activity result reloads from page 1.
 */
package com.zendenex.zendenex.fragments.myfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.MyOrderListAdapter;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderListBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.SellCreateBean;
import com.zendenex.zendenex.customs.tools.PopWinPay;
import com.zendenex.zendenex.eventutils.MessageEvent_order1;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersFragment1 extends BaseFragment {

    private OnFragmentInteractionListener mListener;
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private View inflaterView;
    public RecyclerView mRvMain;
    private LinearLayout layout_order_bottom2;
    private TextView tv_all;
    private TextView tv_all_pay;
    /**
     * One-based page counter: refresh resets it to 1, load-more increments it before fetching, and
     * getData treats page <= 1 as a replacement instead of an append.
     */
    private int page = 1;
    private int num = 20;
    private String status = "UNPAID";
    private LinearLayout layout_bg_default;
    /**
     * Selects the tab: values 1 to 4 map to status codes "0", "2", "4" and "-1" in getData, and 1
     * also reveals the pay bar in init. It is read in onCreateView, so it must be set before the
     * view is created.
     */
    public int fragmentTypeInt = 0;
    private TextView noDataTV;
    /**
     * Adapter position and pixel top of the first visible row, saved on every scroll and used to
     * restore the position after each response replaces the adapter.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * Comma-separated installment ids with a trailing comma, such as "11,27,", built by the
     * selection callback and sent by the pay button.
     */
    private String pay_idStr = "";
    private String residue_trade_idStr = "";
    /**
     * Formatted selected total such as "¥150.50", passed to the payment popup as its amount text.
     */
    private String payAmountStr = "";

    private RefreshLayout refreshLayout;

    /**
     * Keeps its value between calls, so a fragmentTypeInt outside 1 to 4 reuses the previous code,
     * or null before any match.
     */
    String statuss = null;


    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onCreateView registers too, and EventBus throws if the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rows shown by the adapter; the selection callback reads each entry's isCheckBool from this
     * list to find the selected orders.
     */
    private List<OrderListBean.DataBeanXX.DataBeanX> mlist = new ArrayList<>();

    /**
     * The two strings go into the arguments bundle, which the system keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static OrdersFragment1 newInstance(String param1, String param2) {
        OrdersFragment1 fragment = new OrdersFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OrdersFragment1() {
        // Required empty public constructor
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflaterView = inflater.inflate(R.layout.fragment_my_orders1, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // init must run before getData, because the response callback uses mRvMain, tv_all,
        // noDataTV and layout_bg_default.
        init(inflaterView);
        getData();
        return inflaterView;
    }

    public void init(View view) {
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_all_pay = (TextView) view.findViewById(R.id.tv_all_pay);
        layout_order_bottom2 = (LinearLayout) view.findViewById(R.id.layout_order_bottom2);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        layout_bg_default = (LinearLayout) view.findViewById(R.id.layout_bg_default);
        noDataTV = view.findViewById(R.id.noDataTV);
        mRvMain = (RecyclerView) view.findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Child 0 is the topmost visible row; its top is negative when the row is partly
                // scrolled off.
                final View topView = mRvMain.getLayoutManager().getChildAt(0);
                if (topView != null) {
                    lastOffset = topView.getTop();
                    lastPosition = mRvMain.getLayoutManager().getPosition(topView);
                }
            }
        });
        tv_all_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_all is only made visible once at least one order is selected, so its
                // visibility serves as the "something selected" test.
                if (tv_all.isShown()) {
                    HttpNet.user_ql_trade_sell_merge_net(getContext(), pay_idStr, "", new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String s) {
                            // Only code "200" opens the popup; any other code leaves the screen
                            // unchanged.
                            if (code.equals("200")) {
                                SellCreateBean sellCreate = new Gson().fromJson(s, SellCreateBean.class);
                                showPayPop(sellCreate.getData().getPayment_id(), payAmountStr);
                            }
                        }
                    });
                } else {
                    ToastUtils.showLong("请先选中再付款");
                }
            }
        });


        ClassicsHeader header = new ClassicsHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the header animation after 2000 ms whether or not the request has finished.
                refreshlayout.finishRefresh(2000);
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                page++;
                getData();
            }
        });
        if (fragmentTypeInt == 1) {
            layout_order_bottom2.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        switch (fragmentTypeInt) {
            case 1:
                statuss = "0";
                break;
            case 2:
                statuss = "2";
                break;
            case 3:
                statuss = "4";
                break;
            case 4:
                statuss = "-1";
                break;
        }
        // Non-200 responses are ignored, so the list, page and selection stay as they were.
        HttpNet.user_trade_list_net(getContext(), null, page + "", statuss, new NetListener() {
            @Override
            public void getRetCodeString(String code, String s) {
                if (code.equals("200")) {
                    OrderListBean orderListBean = new Gson().fromJson(s, OrderListBean.class);
                    // A first-page response discards earlier rows and the selection state built
                    // from them, and hides the total.
                    if (page <= 1) {
                        mlist.clear();
                        pay_idStr = "";
                        residue_trade_idStr = "";
                        payAmountStr = "";
                        tv_all.setVisibility(View.INVISIBLE);
                    }
                    // Each level is null-checked; missing data adds no rows, but the adapter and
                    // empty-state views below are still updated.
                    if (orderListBean != null) {
                        if (orderListBean.getData() != null) {
                            if (orderListBean.getData().getData() != null) {
                                for (int i = 0; i < orderListBean.getData().getData().size(); i++) {
                                    mlist.add(orderListBean.getData().getData().get(i));
                                }
                            }
                        }
                    }
                    // A new adapter is built on every response, so the list is redrawn in full and
                    // the scroll position has to be restored below.
                    mRvMain.setAdapter(new MyOrderListAdapter(getActivity(), mlist, fragmentTypeInt, new ListItemSelectLinstener() {
                        @Override
                        public void getSelectStr(String payStatus1) {
                            // Recomputes everything from scratch on each selection change: clears
                            // the ids, hides the total, then walks every row.
                            pay_idStr = "";
                            residue_trade_idStr = "";
                            tv_all.setVisibility(View.INVISIBLE);
                            int tradeAll = 0;
                            double pay_amountAll = 0;
                            for (int i = 0; i < mlist.size(); i++) {
                                if (mlist.get(i).isCheckBool()) {
                                    // Take the first unpaid installment of each selected order
                                    for (int j = 0; j < mlist.get(i).getTrade_pay().getData().size(); j++) {
                                        if (mlist.get(i).getTrade_pay().getData().get(j).getStatus() == 0) {
                                            pay_idStr = pay_idStr + mlist.get(i).getTrade_pay().getData().get(j).getId() + ",";
                                            // Example: two selected orders whose first unpaid
                                            // installments have pay amounts "100" and "50.5" give
                                            // pay_idStr "id1,id2,", a total of 150.5 and the label
                                            // "共2笔¥150.50". A pay amount that is not numeric makes
                                            // Double.valueOf throw NumberFormatException.
                                            pay_amountAll = pay_amountAll + Double.valueOf(mlist.get(i).getTrade_pay().getData().get(j).getPay_amount());
                                            break;
                                        }
                                    }
                                    // Counts each selected order even if none of its installments
                                    // has status 0, and rewrites the label on every match, so the
                                    // last selected row sets the final text.
                                    tradeAll++;
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String numStr = "¥" + df.format(pay_amountAll);
                                    tv_all.setText("共" + tradeAll + "笔" + numStr);
                                    tv_all.setVisibility(View.VISIBLE);
                                    payAmountStr = numStr;
                                }
                            }
                        }
                    }));
                    noDataTV.setVisibility(View.GONE);
                    // A first-page load scrolls back to the top; later pages keep the position
                    // saved by the scroll listener.
                    if (page <= 1) {
                        lastPosition=0;
                        lastOffset=0;
                    }
                    ((LinearLayoutManager) mRvMain.getLayoutManager()).scrollToPositionWithOffset(lastPosition,lastOffset);
                    // An empty list shows the default background in place of the rows.
                    if (mlist != null && mlist.size() > 0) {
                        layout_bg_default.setVisibility(View.GONE);
                    } else {
                        layout_bg_default.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * Starts again from page 1, so the response replaces the list and clears the selection.
     */
    public void updateData() {
        page = 1;
        getData();
    }

    /**
     * MAIN delivery runs the reload on the UI thread, which the response handling needs because it
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_order1(MessageEvent_order1 messageEvent_order1) {
        updateData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reloads, as long as the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            updateData();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Outside taps do not close the popup, so it stays until the popup itself dismisses; it is
     * anchored to the bottom of the screen.
     */
    private void showPayPop(String payment_id, String str) {
        PopWinPay popWinCommision = new PopWinPay(getContext(), 1, payment_id, str);
        popWinCommision.setOutSideDismiss(false);
        popWinCommision.setPopupGravity(Gravity.BOTTOM);
        popWinCommision.showPopupWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the onStart registration; the subscription lasts through onStop and ends only
        // when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
