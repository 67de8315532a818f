/*
 * Base for the two-option sheets: labels gives the visible text of the two options and answers
 * gives the string each one reports, index for index. onCreateContentView finds the views, the
 * constructor then fills in the labels and shows the popup, and onClick closes it before
 * reporting.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.utils.AnimationUtils;

/**
 * 两个选项加“取消”的底部弹窗，创建即显示：选项回调各自的值；“取消”只关闭。
 */
public class BottomPopWinChoice extends CompatPopupWindow implements View.OnClickListener {

    private BottomPotSelectLinstener mListener;
    private String[] mAnswers;
    private TextView tv1, tv2, tv_cancel;

    public BottomPopWinChoice(Context context, String[] labels, String[] answers, BottomPotSelectLinstener listener) {
        super(context);
        mListener = listener;
        mAnswers = answers;
        // Needs tv1 and tv2 already found by onCreateContentView, and labels and answers with at
        // least two items each, or these lines and onClick throw.
        tv1.setText(labels[0]);
        tv2.setText(labels[1]);
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.bottom_pop_win_choice);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Closing comes first, so the cancel button and a missing listener both end here with the
        // popup closed.
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v == tv1) {
            mListener.getSelectStr(mAnswers[0]);
        } else if (v == tv2) {
            mListener.getSelectStr(mAnswers[1]);
        }
    }
}
