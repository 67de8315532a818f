/*
 * Search-result card popup that shows another user's nickname and account code and lets the viewer
 * send an add request. The constructor stores the target id, the card bean and an optional
 * listener, then fills the text views. The confirm button posts the request through HttpNet with
 * the stored id. Only a "200" reply notifies the listener with true and dismisses, and close
 * dismisses without any request.
 */
package com.zendenex.zendenex.customs.receive;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserCardInfoBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinReceiveAliasShow extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_text1,tv_text2,tv_text3,tv1,tv_close;

    private ReceiveUserCardInfoBean mReceiveUserSearchBean;
    private String mIdStr = "";

    private Context mContext;

    PopSelectListener th_popSelectListener = null;

    // 布局
    public PopWinReceiveAliasShow(Context mContext, String mIdStr, ReceiveUserCardInfoBean mReceiveUserSearchBean, final IsSelectListener mIsSelectListener) {
        super(mContext);


        this.mContext = mContext;
        this.mIdStr = mIdStr;
        this.mReceiveUserSearchBean = mReceiveUserSearchBean;
        this.mIsSelectListener = mIsSelectListener;
        // setData writes into views bound by onCreateContentView, so those must exist once the
        // super constructor returns.
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_receive_alias_show);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        tv_text3 = (TextView) view.findViewById(R.id.tv_text3);

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv_close.setOnClickListener(this);
        tv1.setOnClickListener(this);
        return view;
    }

    // 数据
    private IsSelectListener mIsSelectListener;
    private void setData(){
        // Both the bean and its data must be present. tv_text2 is never written, so it keeps
        // whatever the layout defines.
        if(mReceiveUserSearchBean!=null&&mReceiveUserSearchBean.getData()!=null){
            // Prefixing "" turns a null nickname into the text "null" instead of throwing.
            tv_text1.setText(""+mReceiveUserSearchBean.getData().getNickname());
            tv_text3.setText("巧鹿号："+mReceiveUserSearchBean.getData().getQl_code());
        }
    }


    // 网络
    private void getData(String mIdStr){
        // The fixed "2" type argument is sent with each add. A reply other than "200" leaves the
        // popup open, so the button can be pressed again.
        HttpNet.receive_user_add_net(mContext,mIdStr,"2", new NetListener() {
            @Override
            public void getRetCodeString(String retCString, String mJsonString) {
                if(retCString.equals("200")){
                    // The listener is optional, and once the request has succeeded the popup
                    // dismisses either way.
                    if(mIsSelectListener!=null)
                        mIsSelectListener.getBoolType(true);
                    dismiss();
                }
            }
        });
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
                getData(mIdStr);
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
