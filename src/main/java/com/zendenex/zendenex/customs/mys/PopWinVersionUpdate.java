/*
 * Update prompt popup that shows release text with either a mandatory or an optional update
 * button. The status int chosen by the caller decides the layout: -1 hides the close button, and
 * any other value shows it. Pressing the update button reports true to the listener, if one is
 * set, and dismisses; what follows is up to the listener.
 */
package com.zendenex.zendenex.customs.mys;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinVersionUpdate extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_content,tv1,tv_close;

    private int mTypeStatusInt = 0;
    private String mInfoStr = "";

    private Context mContext;

    // 布局
    public PopWinVersionUpdate(Context mContext, int mTypeStatusInt, String mInfoStr, final IsSelectListener mIsSelectListener) {
        super(mContext);


        this.mContext = mContext;
        this.mTypeStatusInt = mTypeStatusInt;
        this.mInfoStr = mInfoStr;
        this.mIsSelectListener = mIsSelectListener;
        // setData needs the text and buttons bound before it runs, since it writes into them
        // straight after the super constructor.
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_version_update);
        tv_content = (TextView) view.findViewById(R.id.tv_content);

        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv1.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        return view;
    }

    // 数据
    private IsSelectListener mIsSelectListener;
    private void setData(){
        tv_content.setText(mInfoStr);
        // Only exactly -1 counts as forced. For example, 0 or 1 both give the "更新" label with a
        // visible close button, so the user can back out.
        if(mTypeStatusInt==-1) { // 强制更新
            tv1.setText("强制更新");
            tv_close.setVisibility(View.GONE);
        }else{ // 不强制更新
            tv1.setText("更新");
            tv_close.setVisibility(View.VISIBLE);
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
        switch (v.getId()){
            case R.id.tv1:
                // The null check lets callers pass no listener and still get a plain dismiss.
                if(mIsSelectListener!=null)
                    mIsSelectListener.getBoolType(true);
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
