/*
 * Confirmation popup for a delete action. An optional title and confirm label replace the layout's
 * text; the confirm control reports true through IsSelectListener and dismisses. The close control
 * dismisses without calling the listener, so this class never sends false.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneDel extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private String mTitleStr, mTvStr1, mIdStr;
    private IsSelectListener mIsSelectListener;

    private TextView tv_close;

    private TextView tv1;
    private TextView tv_text1;

    private View view;

    /**
     * 入口
     *
     * @param context
     * @param listener
     */
    public PopWinDoneDel(Context context, String idStr, String titleStr, String tvStr1, IsSelectListener listener) {
        super(context);
        mContext = context;
        // A null argument leaves its field null, which setData then reads as "keep the text
        // defined in the layout".
        if (idStr != null) {
            mIdStr = idStr;
        }
        if (titleStr != null) {
            mTitleStr = titleStr;
        }
        if (tvStr1 != null) {
            mTvStr1 = tvStr1;
        }
        mIsSelectListener = listener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        // 绑定布局
        view = createPopupById(R.layout.popwin_done_del);
        tv_text1 = view.findViewById(R.id.tv_text1);
        tv1 = view.findViewById(R.id.tv1);
        tv_close = view.findViewById(R.id.tv_close);
        tv1.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    private void setData() {
        // Each text is applied on its own; passing null for titleStr, for instance, leaves
        // tv_text1 with its layout text while tv1 can still be relabelled.
        if (mTitleStr != null) {
            tv_text1.setText(mTitleStr);
        }
        if (mTvStr1 != null) {
            tv1.setText(mTvStr1);
        }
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
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv1:
                // Confirmation is reported before dismiss, so the caller acts on it before the
                // close animation begins.
                mIsSelectListener.getBoolType(true);
                dismiss();
                break;
        }
    }

}
