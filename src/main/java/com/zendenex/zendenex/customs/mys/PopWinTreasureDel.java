/*
 * Bottom-sliding confirmation popup that deletes one item by its id. The constructor stores the
 * title, id and listener, then fills the title view. onCreateContentView inflates the layout and
 * wires the close and confirm buttons to onClick. Confirm sends a delete request through HttpNet
 * with the stored id. Only a "200" reply reports true to the listener and dismisses; any other
 * reply leaves the popup open, and close just dismisses.
 */
package com.zendenex.zendenex.customs.mys;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinTreasureDel extends CompatPopupWindow implements View.OnClickListener {

    View view;

    private TextView tv_text1,tv_close,tv1;

    private String mTitleStr = "确认删除这个宝贝吗?";
    private String mNumStr = "0";
    private String mIdStr = "";

    private Context mContext;

    PopSelectListener th_popSelectListener = null;

    // 布局
    public PopWinTreasureDel(Context mContext, String mTitleStr, String mNumStr, String mIdStr, final IsSelectListener mIsSelectListener) {
        super(mContext);


        this.mContext = mContext;
        // A null title keeps the default prompt text, so the dialog still has a question to show.
        if(mTitleStr!=null)
            this.mTitleStr = mTitleStr;
        this.mNumStr = mNumStr;
        this.mIdStr = mIdStr;
        this.mIsSelectListener = mIsSelectListener;
        // setData writes into tv_text1, so it relies on the views already being bound by
        // onCreateContentView when the super constructor returns.
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_treasure_del);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);

        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        return view;
    }

    // 数据
    private IsSelectListener mIsSelectListener;
    private void setData(){
        if(mTitleStr!=null){
            tv_text1.setText(mTitleStr);
        }
    }


    // 网络
    private void getDataAdd(){
        // The fixed "2" argument goes with every delete, and the reply code comes back as a string
        // that is compared to "200".
        HttpNet.user_preference_delete_treasure_net(mContext,mIdStr,"2", new NetListener() {
            @Override
            public void getRetCodeString(String retCString, String mJsonString) {
                // The listener hears nothing on failure, so the caller learns only of a success,
                // and the popup stays up for another try.
                if(retCString.equals("200")){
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
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv1:
                getDataAdd();
                break;
        }
    }

}
