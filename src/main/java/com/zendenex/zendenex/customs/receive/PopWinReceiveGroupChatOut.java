/*
 * Two-button confirmation popup where the confirm control is the text view tv_text1 itself.
 * Tapping it reports true to the optional listener but does not dismiss, so closing the popup or
 * the screen is up to the caller. The close button only dismisses.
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

public class PopWinReceiveGroupChatOut extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_text1,tv_close;


    private Context mContext;

    // 布局
    public PopWinReceiveGroupChatOut(Context mContext, final IsSelectListener mIsSelectListener) {
        super(mContext);


        this.mContext = mContext;
        this.mIsSelectListener = mIsSelectListener;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_receive_group_chat_out);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        // The text view doubles as the confirm button, so its whole area is tappable.
        tv_text1.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    // 数据
    private IsSelectListener mIsSelectListener;
    /**
     * There is nothing to fill, because all text comes from the layout.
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
            // Unlike the neighbouring popups, this branch leaves the popup showing. With no
            // listener, the tap has no effect.
            case R.id.tv_text1:
                if(mIsSelectListener!=null)
                    mIsSelectListener.getBoolType(true);
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
