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
 * 选择性别的底部弹窗，创建即显示：男回调 "t1"，女回调 "t2"；“取消”只关闭。
 */
public class BottomPopWinSex extends CompatPopupWindow implements View.OnClickListener {

    private BottomPotSelectLinstener mListener;
    private TextView tv1, tv2, tv_cancel;

    public BottomPopWinSex(Context context, BottomPotSelectLinstener listener) {
        super(context);
        mListener = listener;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.bottom_pop_win_sex);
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
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v == tv1) {
            mListener.getSelectStr("t1");
        } else if (v == tv2) {
            mListener.getSelectStr("t2");
        }
    }
}
