/*
 * Bottom popup offering four share choices and a close button. Tapping a choice reports its
 * position to the constructor's listener as one of the strings 1 to 4, then dismisses; close only
 * dismisses. The meaning of each number is left to the listener.
 */
package com.zendenex.zendenex.customs.tools;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部弹出框
 */
public class PopWinShares extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;

    private String mIdStr="";

    private LinearLayout layout_share1, layout_share2, layout_share3, layout_share4;

    private TextView tv_close;

    /**
     * Has to be non-null whenever a share row is tapped: onClick calls it without a check, so a
     * null listener throws NullPointerException before dismiss() is reached.
     */
    private IsSelectStringListener mIsSelectStringListener;


    public PopWinShares(Context context, String mIdStr, IsSelectStringListener listener) {
        super(context);
        this.mContext = context;
        this.mIdStr = mIdStr;
        this.mIsSelectStringListener=listener;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_shares);

        layout_share1 = view.findViewById(R.id.layout_share1);
        layout_share2 = view.findViewById(R.id.layout_share2);
        layout_share3 = view.findViewById(R.id.layout_share3);
        layout_share4 = view.findViewById(R.id.layout_share4);
        tv_close = view.findViewById(R.id.tv_close);

        layout_share1.setOnClickListener(this);
        layout_share2.setOnClickListener(this);
        layout_share3.setOnClickListener(this);
        layout_share4.setOnClickListener(this);
        tv_close.setOnClickListener(this);

        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    private void setData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rows map in order, from layout_share1 giving 1 to layout_share4 giving 4. The
            // callback runs before dismiss(), so it executes while the popup is still showing.
            case R.id.layout_share1:
                mIsSelectStringListener.getSelectStr("1");
                dismiss();
                break;
            case R.id.layout_share2:
                mIsSelectStringListener.getSelectStr("2");
                dismiss();
                break;
            case R.id.layout_share3:
                mIsSelectStringListener.getSelectStr("3");
                dismiss();
                break;
            case R.id.layout_share4:
                mIsSelectStringListener.getSelectStr("4");
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
