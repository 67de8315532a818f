/*
 * Bottom-sheet picker that lists team entries from a given bean list and reports the position of
 * the tapped row. The adapter gets the type, the list and the current switch label. Tapping a row
 * sends its position to IsSelectTypeListener and dismisses, and touching the title only dismisses.
 * The list is shown as passed in, with drag and swipe turned off.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdoneadapters.PopDoneSwitchTeamSelectAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneSwitchTeamSelect extends CompatPopupWindow implements View.OnTouchListener {


    private View view;
    private Context mContext;
    private SwipeRecyclerView recyclerView;
    private TextView tv_title;


    private String mTypeStr = "1";
    /**
     * Replaced by the constructor's list; the adapter reads that same reference.
     */
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> mList = new ArrayList<>();

    private String mTvSwitchoverStr;
    private IsSelectTypeListener mIsSelectTypeListener;

    public PopWinDoneSwitchTeamSelect(Context context, String typeStr, List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> list, String tvSwitchoverStr, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        this.mContext = context;
        this.mTypeStr = typeStr;
        this.mList = list;
        this.mTvSwitchoverStr = tvSwitchoverStr;
        this.mIsSelectTypeListener = isSelectTypeListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_switch_team_select);
        recyclerView = view.findViewById(R.id.rv_main);
        // Drag and swipe are off, so SwipeRecyclerView behaves as a plain clickable list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLongPressDragEnabled(false);
        recyclerView.setItemViewSwipeEnabled(false);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setOnTouchListener(this);
        // Only the position index is reported, not the bean, so the caller maps it back into the
        // list it passed in. For example, tapping the third row sends 2.
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                mIsSelectTypeListener.getIntType(position);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Relies on recyclerView already being bound by onCreateContentView; the last adapter argument
     * is passed as null.
     */
    private void setData() {

        recyclerView.setAdapter(new PopDoneSwitchTeamSelectAdapter(mContext, mTypeStr, mList, mTvSwitchoverStr, null));
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    /**
     * Consumes every touch on the title, including the first down event, so any touch there closes
     * the picker.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return true;
    }
}
