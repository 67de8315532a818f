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
 * 选择头像来源的底部弹窗，创建即显示：回调 "拍照" 或 "相册"；“取消”只关闭。
 */
public class BottomPopWinPhoto extends CompatPopupWindow implements View.OnClickListener {

    private BottomPotSelectLinstener mListener;
    private TextView tv_camera, tv_album, tv_cancel;

    public BottomPopWinPhoto(Context context, BottomPotSelectLinstener listener) {
        super(context);
        mListener = listener;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.bottom_pop_win_photo);
        tv_camera = view.findViewById(R.id.tv_camera);
        tv_album = view.findViewById(R.id.tv_album);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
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
        if (v == tv_camera) {
            mListener.getSelectStr("拍照");
        } else if (v == tv_album) {
            mListener.getSelectStr("相册");
        }
    }
}
