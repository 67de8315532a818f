/*
 * Builds a popup that slides in from the right with a single recycle action. Tapping tv_recycle
 * reports 0 to the caller's IsSelectTypeListener and then dismisses. Its show and dismiss
 * animations are the right-side variants from AnimationUtils, where the other popups in this
 * package use the bottom ones.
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

public class PopWinNewDoneRightSelect extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private TextView tv_recycle;
    private IsSelectTypeListener mIsSelectTypeListener;

    public PopWinNewDoneRightSelect(Context context, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;
        mIsSelectTypeListener = isSelectTypeListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_new_done_right_select);
        tv_recycle = (TextView) view.findViewById(R.id.tv_recycle);
        tv_recycle.setOnClickListener(this);
        return view;
    }

    private void setData() {

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationRight_left_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationRight_right_close();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_recycle:
                // The callback runs before dismiss. tv_recycle is the only view in this layout
                // with a click listener, so 0 is the only value this popup ever sends.
                mIsSelectTypeListener.getIntType(0);
                dismiss();
                break;
        }
    }
}
