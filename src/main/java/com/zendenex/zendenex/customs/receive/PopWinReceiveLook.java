/*
 * Popup for answering a pending friend request. It shows the requester's nickname and account code
 * and offers accept and refuse. The request entry bean supplies the nickname, the card bean
 * supplies the account code, and the stored accid string is sent with both answers. Accept sends
 * "3" and refuse sends "4" through the same HttpNet call. On a "200" reply, either path finishes
 * the hosting activity and opens the contacts list, while close dismisses without a request.
 */
package com.zendenex.zendenex.customs.receive;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveContactsActivity;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserCardInfoBean;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserNewFiendListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.IntentUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinReceiveLook extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_text1,tv_text2,tv_text3,tv1,tv2,tv_close;

    /**
     * This is the account id that both accept and refuse send.
     */
    private String mFaccidStr = "";
    private ReceiveUserNewFiendListBean.DataBean mDataBean;
    private ReceiveUserCardInfoBean mReceiveUserCardInfoBean;

    private Context mContext;

    PopSelectListener th_popSelectListener = null;

    // 布局
    public PopWinReceiveLook(Context mContext, String mFaccidStr, ReceiveUserNewFiendListBean.DataBean mDataBean, ReceiveUserCardInfoBean mReceiveUserCardInfoBean) {
        super(mContext);


        this.mContext = mContext;
        this.mFaccidStr = mFaccidStr;
        this.mDataBean = mDataBean;
        this.mReceiveUserCardInfoBean = mReceiveUserCardInfoBean;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_receive_look);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        tv_text3 = (TextView) view.findViewById(R.id.tv_text3);

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv_close.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        return view;
    }

    // 数据
    private void setData(){
        // Only the request bean is checked here, but the card bean and its data are read too.
        // Callers that pass a request entry must therefore also pass card data.
        if(mDataBean!=null){
            tv_text1.setText(""+mDataBean.getNickname());
            tv_text3.setText("巧鹿号："+mReceiveUserCardInfoBean.getData().getQl_code());
        }
    }


    // 网络
    private void getDataAdd(){
        // Type "3" is sent on accept. Any reply other than "200" leaves the popup and screen as
        // they are.
        HttpNet.receive_user_add_net(mContext,mFaccidStr,"3", new NetListener() {
            @Override
            public void getRetCodeString(String retCString, String mJsonString) {
                if(retCString.equals("200")){
                    ((Activity)mContext).finish();
                    // finish only schedules the close, so the same context can still start the
                    // contacts activity. The cast above requires an Activity context.
                    IntentUtils.goIntent(mContext, ReceiveContactsActivity.class);
                }
            }
        });
    }
    /**
     * This is the same request as accept but with type "4". Its success handling is identical, so
     * both answers land on the contacts list.
     */
    private void getDataRefused(){
        HttpNet.receive_user_add_net(mContext,mFaccidStr,"4", new NetListener() {
            @Override
            public void getRetCodeString(String retCString, String mJsonString) {
                if(retCString.equals("200")){
                    ((Activity)mContext).finish();
                    IntentUtils.goIntent(mContext, ReceiveContactsActivity.class);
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
                // No dismiss happens here; the popup stays up until the reply finishes the
                // activity.
                getDataAdd();
                break;
            case R.id.tv2:
                getDataRefused();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
