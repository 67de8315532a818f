/*
 * Lets the user choose WeChat or Alipay in a popup. The caller builds it with a PopSelectListener,
 * calls setData with the current label to pre-check a button, and then shows it. Tapping a checked
 * radio button sends that button's own text to the listener and dismisses the popup. PopWinPay
 * stores that text in payStr and tests it for "微信", so the button labels decide the payment
 * channel.
 */
package com.zendenex.zendenex.customs.tools;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 支付方式选择的popupwindow
 */
public class PopWinPaySelect extends CompatPopupWindow implements View.OnClickListener {
    private View view;//指定布局文件，即弹出窗口的布局
    private Context mContext;
    private RadioGroup radiogroup_all;
    private RadioButton RadioButton_wx, RadioButton_zfb;
    private ImageView img_close;
    private String mPayTextStr;
    PopSelectListener th_popSelectListener = null;

    /**
     * Only stores the arguments; the views are created in onCreateContentView, and setData must
     * not run before that.
     */
    public PopWinPaySelect(Context context ,String str,PopSelectListener popSelectListener) {
        super(context);
        mContext = context;
        mPayTextStr=str;
        th_popSelectListener = popSelectListener;
    }

    public void setData(String str) {
        // Only an exact "支付宝" checks the Alipay button; any other text, including "", checks
        // WeChat. A null argument throws NullPointerException from equals.
        if (str.equals("支付宝")) {
            RadioButton_zfb.setChecked(true);
        } else {
            RadioButton_wx.setChecked(true);
        }
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_bottom_pay_select);
        radiogroup_all = (RadioGroup) view.findViewById(R.id.radiogroup_all);
        RadioButton_wx = (RadioButton) view.findViewById(R.id.RadioButton_wx);
        RadioButton_zfb = (RadioButton) view.findViewById(R.id.RadioButton_zfb);
        RadioButton_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text sent is the label from the layout, not a fixed code, so renaming the
                // button changes the channel test in PopWinPay.
                if (RadioButton_wx.isChecked()) {
                    String payStr = RadioButton_wx.getText().toString();
                    // With no listener the choice is lost and the popup just closes.
                    if (th_popSelectListener != null) {
                        th_popSelectListener.getSelectInfo(payStr);
                    }
                    dismiss();
                }
            }
        });
        RadioButton_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RadioButton_zfb.isChecked()) {
                    String payStr = RadioButton_zfb.getText().toString();
                    if (th_popSelectListener != null) {
                        th_popSelectListener.getSelectInfo(payStr);
                    }
                    dismiss();
                }
            }
        });
        // The close icon dismisses without calling the listener, so the caller keeps its current
        // channel.
        img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        return view;
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Uses a different pair of AnimationUtils animations from the bottom animations of the
        // payment sheets.
        return AnimationUtils.AnimationRight_left_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationRight_right_close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

}
