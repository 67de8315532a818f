/*
 * Bottom-sheet style popup offering three fixed choices. Tapping one reports its index to the
 * supplied IsSelectTypeListener and closes the popup, while the close control closes it without
 * any callback. onCreateContentView inflates the layout and wires every control to the single
 * onClick, which dispatches on view id.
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

public class PopWinDoneAccessorySelect extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;

    /**
     * tv1, tv2 and tv3 map to indices 0, 1 and 2 in onClick; tv_close only dismisses and reports
     * nothing.
     */
    private TextView tv_close, tv1, tv2, tv3;

    private IsSelectTypeListener mIsSelectTypeListener;

    private View view;

    /**
     * 入口
     *
     * @param context
     * @param listener
     */
    public PopWinDoneAccessorySelect(Context context, IsSelectTypeListener listener) {
        super(context);
        mContext = context;
        mIsSelectTypeListener = listener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        // 绑定布局
        view = createPopupById(R.layout.popwin_done_accessory_select);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv_close = view.findViewById(R.id.tv_close);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    private void setData() {
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Paired with the dismiss animation below: the popup slides up from the bottom on show and
        // back down on close.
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
                // The listener is called before dismiss, and every option keeps this same order,
                // so the caller gets the index before the close animation starts.
                mIsSelectTypeListener.getIntType(0);
                dismiss();
                break;
            case R.id.tv2:
                mIsSelectTypeListener.getIntType(1);
                dismiss();
                break;
            case R.id.tv3:
                mIsSelectTypeListener.getIntType(2);
                dismiss();
                break;
        }
    }

}
