/*
 * Confirmation popup for removing a friend; it sends no request itself. Confirming dismisses and
 * then reports true to the optional listener, which leaves the actual removal to the caller.
 * Closing only dismisses, and the listener never hears a false value.
 */
package com.zendenex.zendenex.customs.receive;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinReceiveFrendDel extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_text1,tv_close,tv;


    private Context mContext;
    private String mIdStr = "";

    // 布局
    public PopWinReceiveFrendDel(Context mContext, String mIdStr, final IsSelectListener mIsSelectListener) {
        super(mContext);


        this.mContext = mContext;
        this.mIdStr = mIdStr;
        this.mIsSelectListener = mIsSelectListener;
        // setData is empty here, so the constructor does nothing beyond storing its arguments.
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_frend_del);

        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        tv = (TextView) view.findViewById(R.id.tv);
        tv.setOnClickListener(this);
        return view;
    }

    // 数据
    private IsSelectListener mIsSelectListener;
    /**
     * There is nothing to fill, because the prompt text comes from the layout.
     */
    private void setData(){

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
        switch (v.getId()){
            // The popup is dismissed first and the listener is told second. Only this button
            // reports true.
            case R.id.tv:
                dismiss();
                if(mIsSelectListener!=null)
                    mIsSelectListener.getBoolType(true);
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
