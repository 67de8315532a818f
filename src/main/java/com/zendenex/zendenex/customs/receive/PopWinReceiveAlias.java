/*
 * Contact card popup that shows a user's remark, nickname and account code, and offers editing the
 * remark or deleting the contact. The card bean passed to the constructor feeds both the displayed
 * text and the edit screen, while the id string is what the delete request sends. Tapping the
 * remark row opens the alias editor with the user id and current remark text, then dismisses. The
 * delete button calls HttpNet and, on a "200" reply, finishes the hosting activity instead of just
 * dismissing. This means the context must be an Activity.
 */
package com.zendenex.zendenex.customs.receive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveEditAliasActivity;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserCardInfoBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinReceiveAlias extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_text1,tv_text2,tv_text3,tv1,tv_close;
    private LinearLayout layout_tv_text1;

    private ReceiveUserCardInfoBean mReceiveUserCardInfoBean;
    private String mIdStr = "";

    private Context mContext;

    PopSelectListener th_popSelectListener = null;

    // 布局
    public PopWinReceiveAlias(Context mContext, String mIdStr, ReceiveUserCardInfoBean mReceiveUserCardInfoBean) {
        super(mContext);


        this.mContext = mContext;
        this.mIdStr = mIdStr;
        this.mReceiveUserCardInfoBean = mReceiveUserCardInfoBean;
        // Filling the views here relies on them already being bound during the super constructor.
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_receive_alias);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        layout_tv_text1 = (LinearLayout) view.findViewById(R.id.layout_tv_text1);
        layout_tv_text1.setOnClickListener(this);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        tv_text3 = (TextView) view.findViewById(R.id.tv_text3);

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv_close.setOnClickListener(this);
        tv1.setOnClickListener(this);
        return view;
    }

    // 数据
    private void setData(){
        // Both the bean and its data are checked, so a missing card leaves the layout's default
        // text in place.
        if(mReceiveUserCardInfoBean!=null&&mReceiveUserCardInfoBean.getData()!=null){
            // Concatenating with "" turns a null remark into the text "null" rather than throwing.
            tv_text1.setText(""+mReceiveUserCardInfoBean.getData().getRemark());
            tv_text2.setText("昵称："+mReceiveUserCardInfoBean.getData().getNickname());
            tv_text3.setText("巧鹿号："+mReceiveUserCardInfoBean.getData().getQl_code());
        }
    }


    // 网络
    private void getData(String mIdStr){
        // The id sent here is mIdStr from the constructor, which is separate from the id inside
        // the card bean.
        HttpNet.receive_user_delete_net(mContext,mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCString, String mJsonString) {
                // On success the whole screen is finished, which requires an Activity context; any
                // other code leaves both the screen and the popup open.
                if(retCString.equals("200")){
                    ((Activity)mContext).finish();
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
            case R.id.layout_tv_text1:
                // Without card data there is no user id to pass, so the tap is ignored and the
                // popup stays open.
                if(mReceiveUserCardInfoBean==null||mReceiveUserCardInfoBean.getData()==null){
                    break;
                }
                Intent intent = new Intent(mContext, ReceiveEditAliasActivity.class);
                // The user id comes from the card bean, while the alias is read back from the
                // view. It is therefore whatever setData wrote, for example "null" for a missing
                // remark.
                intent.putExtra("userId",""+mReceiveUserCardInfoBean.getData().getId());
                intent.putExtra("alias",""+tv_text1.getText().toString());
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.tv1:
                getData(mIdStr);
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
