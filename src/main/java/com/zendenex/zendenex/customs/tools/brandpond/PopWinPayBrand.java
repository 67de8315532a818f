/*
 * Two-choice popup. The first choice opens the order details screen for the stored trade string
 * and closes, and the second only closes. Show and dismiss animations come from AnimationUtils.
 */
package com.zendenex.zendenex.customs.tools.brandpond;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinPayBrand extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private TextView tv1,tv2;
    /**
     * Sent as the "id" extra of the order details intent.
     */
    private String mTradeStr;
    public PopWinPayBrand(Context mContext,String mTradeStr) {
        super(mContext);
        this.mContext=mContext;
        this.mTradeStr=mTradeStr;
        setData();
    }
    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_brand);
        tv1=view.findViewById(R.id.tv1);
        tv2=view.findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv1:
                // open the order details
                Intent intent = new Intent(mContext, MyOrderInfoActivity.class);
                intent.putExtra("id",mTradeStr);
                ((Activity)mContext).startActivityForResult(intent, 1);
                // Dismissed right after launching, so the popup is gone when the user comes back.
                dismiss();
                break;
            case R.id.tv2:
               dismiss();
                break;
            default:
                break;
        }
    }

}
