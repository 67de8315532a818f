/*
 * Popup listing cooperation choices in a SwipeRecyclerView. The constructor arguments are stored
 * and handed to a PopCooperationSelectAdapter, and tapping a row reports that row's adapter
 * position through IsSelectTypeListener before dismissing. Dragging and swipe-to-delete are
 * switched off, so rows only respond to taps, and the close text view dismisses without a
 * callback. setData runs last in each constructor and sets the adapter on recyclerView, so that
 * view must already be bound by onCreateContentView when super(context) returns.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdoneadapters.PopCooperationSelectAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneCooperationSelect extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private IsSelectTypeListener mIsSelectTypeListener;

    private TextView tv_close;

    private SwipeRecyclerView recyclerView;
    private String mTypeStr = "1";
    private List<?> mAuthTypeList = new ArrayList<>();
    private int mOwnerInt = 0;
    private String mTypeNameStr = "";
    private List<?> mList = new ArrayList<>();
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean> mList2 = new ArrayList<>();

    private View view;

    /**
     * 入口
     *
     * @param context
     * @param typeStr
     * @param listener
     */
    public PopWinDoneCooperationSelect(Context context, String typeStr, List<?> authTypeList, int owner, String typeName, IsSelectTypeListener listener) {
        super(context);
        mContext = context;
        mTypeStr = typeStr;
        mAuthTypeList = authTypeList;
        mOwnerInt = owner;
        mTypeNameStr = typeName;
        mIsSelectTypeListener = listener;
        setData();
    }

    /**
     * Shorter form for callers with no owner or type name: mOwnerInt stays 0 and mTypeNameStr
     * stays empty, and the adapter receives those values.
     */
    public PopWinDoneCooperationSelect(Context context, String typeStr, final List<?> authTypeList, IsSelectTypeListener listener) {
        super(context);
        mContext = context;
        mTypeStr = typeStr;
        mAuthTypeList = authTypeList;
        mIsSelectTypeListener = listener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        // 绑定布局
        view = createPopupById(R.layout.popwin_done_cooperation_select);
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLongPressDragEnabled(false);// 关闭长按拖拽
        recyclerView.setItemViewSwipeEnabled(false);// 关闭滑动删除

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the row index is sent, not the item itself; for a list of three entries, a
                // tap on the last row reports 2.
                mIsSelectTypeListener.getIntType(position);
                dismiss();
            }
        });


        return view;
    }

    private void setData() {
        // The adapter's last argument is null, so row taps are handled only by the recycler's
        // OnItemClickListener set in onCreateContentView.
        PopCooperationSelectAdapter adapter = new PopCooperationSelectAdapter(
                mContext,
                mTypeStr,
                mAuthTypeList,
                mOwnerInt,
                mTypeNameStr,
                null);

        recyclerView.setAdapter(adapter);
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
        // Only the close control is registered with this listener, so the switch has a single
        // case.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
