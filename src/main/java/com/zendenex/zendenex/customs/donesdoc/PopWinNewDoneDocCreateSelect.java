/*
 * Bottom-sliding chooser built from popwin_new_done_doc_create_select that otherwise matches
 * PopWinNewDoneDocAllCreateSelect. Tapping layout1 or layout2 reports 0 or 1 to the
 * IsSelectTypeListener and dismisses, and tv_close only dismisses.
 */
package com.zendenex.zendenex.customs.donesdoc;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinNewDoneDocCreateSelect extends CompatPopupWindow implements View.OnClickListener {
    private View view;
    private Context mContext;
    private IsSelectTypeListener mIsSelectTypeListener;

    private LinearLayout layout1, layout2;
    private TextView tv_close;

    public PopWinNewDoneDocCreateSelect(Context context, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        this.mContext = context;
        this.mIsSelectTypeListener = isSelectTypeListener;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_new_done_doc_create_select);
        layout1 = (LinearLayout) view.findViewById(R.id.layout1);
        layout2 = (LinearLayout) view.findViewById(R.id.layout2);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        // Registering this popup as the listener for all three views is the only path into
        // onClick.
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    private void setData() {

    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    /**
     * The index is delivered before dismiss runs. The caller receives only an int, so this switch
     * alone ties 0 to layout1 and 1 to layout2; reordering the cases or layout ids changes what
     * callers see.
     */
    @Override
    public void onClick(View v) {
        //处理按钮操作
        switch (v.getId()) {
            case R.id.layout1:
                mIsSelectTypeListener.getIntType(0);
                dismiss();
                break;
            case R.id.layout2:
                mIsSelectTypeListener.getIntType(1);
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }


}
