/*
 * Drop-down menu popup that offers three actions: add friend, create group and scan. It slides
 * down on show and back up on dismiss, unlike the bottom-anchored popups beside it. Each menu row
 * starts its target activity from the stored context and then dismisses the popup. Every choice
 * ends in navigation, so nothing is handed back to the caller through a return value.
 */
package com.zendenex.zendenex.customs.receive;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.ScanActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupChatListActivity;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.IntentUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinReceiveAddSelect extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_add_friend,tv_create_group,tv_scan;

    private Context mContext;


    // 布局
    public PopWinReceiveAddSelect(Context mContext, IsSelectStringListener mIsSelectStringListener) {
        super(mContext);


        this.mContext = mContext;
        this.mIsSelectStringListener = mIsSelectStringListener;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_receive_add_select);

        tv_add_friend = (TextView) view.findViewById(R.id.tv_add_friend);
        tv_create_group = (TextView) view.findViewById(R.id.tv_create_group);
        tv_scan = (TextView) view.findViewById(R.id.tv_scan);
        tv_add_friend.setOnClickListener(this);
        tv_create_group.setOnClickListener(this);
        tv_scan.setOnClickListener(this);

        return view;
    }


    // 数据
    private IsSelectStringListener mIsSelectStringListener;
    /**
     * There is nothing to fill, because all menu text comes from the layout.
     */
    private void setData(){
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // The down-in and up-out animations mirror each other, so the menu retracts the way it
        // came.
        return AnimationUtils.AnimationUp_down_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationUp_up_close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_add_friend:
                // The activity is launched before dismiss, so navigation still happens even though
                // the popup closes right after.
                IntentUtils.goIntent(mContext, ReceiveAddFriendActivity.class);
                dismiss();
                break;
            case R.id.tv_create_group:
                IntentUtils.goIntent(mContext, GroupChatListActivity.class);
                dismiss();
                break;
            case R.id.tv_scan:
                // Scan builds a plain Intent instead of going through IntentUtils. Either way, the
                // stored context must be able to start activities.
                Intent intent = new Intent(mContext, ScanActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }

}
