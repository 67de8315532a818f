/*
 * Builds a confirmation popup for a clearing action. The constructor takes a mode string and sets
 * the warning title and the confirm label to match it. Tapping confirm reports 0 to the caller's
 * IsSelectTypeListener and dismisses, while close dismisses silently. Like the other popups here,
 * it slides up from the bottom.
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

public class PopWinNewDoneRecycleSelect2 extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private TextView tv;
    private TextView tv_close;
    private TextView tv_title;
    private IsSelectTypeListener mIsSelectTypeListener;

    private String mTypeStr;
    public PopWinNewDoneRecycleSelect2(Context context, String typeName, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;
        mTypeStr = typeName;
        mIsSelectTypeListener = isSelectTypeListener;
        // This runs from the constructor, so tv_title and tv must already have been found by
        // onCreateContentView during super(context). typeName must not be null, because equals is
        // called on it.
        setTitleAndBtnName(mTypeStr);
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_lists_recycle_select2);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv = (TextView) view.findViewById(R.id.tv);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    public void setTitleAndBtnName(String typeStr) {
        // "单个清除" (clear one item) and "全部清空" (clear everything) each pick their own warning and
        // button text. Any other string leaves the layout's default texts in place.
        if (typeStr.equals("单个清除")) {
            tv_title.setText("清除后将无法恢复哦");
            tv.setText("确定清除");
        }else if (typeStr.equals("全部清空")) {
            tv_title.setText("全部清空后无法恢复哦");
            tv.setText("确定清空");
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
        int id = v.getId();
        switch (id) {
            case R.id.tv:
                // The same 0 is sent in both modes, and the popup reports nothing else about which
                // mode was confirmed.
                mIsSelectTypeListener.getIntType(0);
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
