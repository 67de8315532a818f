/*
 * Builds an action sheet that slides up from the bottom with two text actions and a close button.
 * tv reports 0 and tv2 reports 1 to the caller's IsSelectTypeListener, and then the popup
 * dismisses; tv_close dismisses with no report. setData sets nothing, so the labels come from the
 * layout.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinNewDoneRecycleSelect1 extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private TextView tv;
    private TextView tv2;
    private TextView tv_close;
    private IsSelectTypeListener mIsSelectTypeListener;

    public PopWinNewDoneRecycleSelect1(Context context, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;
        mIsSelectTypeListener = isSelectTypeListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_lists_recycle_select1);
        tv = (TextView) view.findViewById(R.id.tv);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        // Each click goes to onClick, which dispatches on the view id.
        tv.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    private void setData() {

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
        int id = v.getId();
        switch (id) {
            // The 0 and 1 values are the whole contract with the caller, so swapping these cases
            // changes which action the caller receives.
            case R.id.tv:
                mIsSelectTypeListener.getIntType(0);
                dismiss();
                break;
            case R.id.tv2:
                mIsSelectTypeListener.getIntType(1);
                dismiss();
                break;
            // Cancelling closes the popup without any callback.
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
