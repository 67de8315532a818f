/*
 * Builds a chooser that slides up from the bottom with two options and a close button. The first
 * option reports 0 and the second reports 1 to the caller's IsSelectTypeListener, then the popup
 * dismisses. Close dismisses without reporting anything. setData is empty, so all the behaviour
 * lives in the listener wiring in onCreateContentView and in onClick.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinNewDoneCreateSelect extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private TextView tv_close;
    private IsSelectTypeListener mIsSelectTypeListener;

    public PopWinNewDoneCreateSelect(Context context, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;
        mIsSelectTypeListener = isSelectTypeListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_new_done_create_select);
        layout1 = (LinearLayout) view.findViewById(R.id.layout1);
        layout2 = (LinearLayout) view.findViewById(R.id.layout2);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        // All three views send clicks to this popup's onClick, which tells them apart by view id.
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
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
            case R.id.layout1:
                // The listener is called before dismiss, so the caller receives the choice while
                // the popup is still showing.
                mIsSelectTypeListener.getIntType(0);
                dismiss();
                break;
            case R.id.layout2:
                mIsSelectTypeListener.getIntType(1);
                dismiss();
                break;
            // Closing sends no value, so the caller gets no signal that the popup was cancelled.
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
