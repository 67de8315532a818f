/*
 * Confirms cancelling after the payment sheet is closed. tv1 rebuilds and shows a PopWinPay with
 * the stored intent type, pay id, price and id, plus the pid from MyApplication.wx_mPidStr. tv2
 * asks the server for the trade linked to that pid and opens MyOrderInfoActivity for it. For
 * intent types 3 and 4 the host is finished, so mContext must then be an Activity.
 */
package com.zendenex.zendenex.customs.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.BrandBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.LinkBean;
import com.zendenex.zendenex.customs.tools.brandpond.PopWinPayBrand;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinPayClose extends CompatPopupWindow implements View.OnClickListener{
    private View view;//指定布局文件，即pop的布局
    private TextView tv1,tv2;
    private Context mContext;
    private int mIntentType;
    private String mPayIdStr;
    private String mPriceStr;
    /**
     * The "" default stays only with the 4-argument constructor; the 5-argument one may replace it
     * with null from PopWinPay.
     */
    private String mIdStr="";
    private String payStr="微信";//支付状态

    PopSelectListener th_popSelectListener = null;

    /**
     * Leaves mIdStr as "", so a sheet reopened from here receives "" as its id.
     */
    public PopWinPayClose(Context context,int intentType,String payIdStr,String priceStr) {
        super(context);
        mContext = context;
        mIntentType=intentType;
        mPayIdStr=payIdStr;
        mPriceStr=priceStr;
        setData();
    }
    public PopWinPayClose(Context context,int intentType,String payIdStr,String priceStr,String idStr) {
        super(context);
        mContext = context;
        mIntentType=intentType;
        mPayIdStr=payIdStr;
        mPriceStr=priceStr;
        mIdStr=idStr;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_bottom_pay_close);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        return view;
    }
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
    public void onClick(View view) {
        switch (view.getId()) {
            // Reopens the payment sheet before dismissing this popup, so the user goes straight
            // back to paying.
            case R.id.tv1:
                //去支付
                showPayPop();
                dismiss();
                break;
            case R.id.tv2:
                //取消支付  跳转订单详情页
                getData_link();
                dismiss();
                // Finishes the host at once without waiting for getData_link. Its callback then
                // starts the detail screen from mContext and, for types 3 and 4, calls finish
                // again.
                if (mIntentType == 3 || mIntentType == 4) {
                    ((Activity) mContext).finish();
                }
                break;
        }
    }

    private void showPayPop() {
        // The pid comes from the static field, so it is the value set by the last PopWinPay built
        // with a pid, not one held here. Taps outside do not dismiss the reopened sheet.
        PopWinPay pop = new PopWinPay(mContext,mIntentType,mPayIdStr,mPriceStr,MyApplication.wx_mPidStr,mIdStr);
        pop.setOutSideDismiss(false);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }
    public void setOnMyKeyListener(){

    }

    //***获取link 并跳转订单详情
    private void getData_link() {
        // Same flow as PopWinPay's lookup, but keyed by MyApplication.wx_mPidStr. Only on "200"
        // with a non-empty trade id does it open the detail screen.
        HttpNet.user_trade_pay_get_link_net(getContext(), MyApplication.wx_mPidStr, new NetListener() {
            @Override
            public void getRetCodeString(String RetCode, String RetSuccessJson) {
                if (RetCode.equals("200")) {
                    Gson gson = new Gson();
                    LinkBean linkBean = gson.fromJson(RetSuccessJson, LinkBean.class);
                    String idStr = linkBean.getData().getInfo().getTrade();
                    if (idStr!=null && !idStr.equals("")) {
                        Intent intent = new Intent(mContext, MyOrderInfoActivity.class);
                        intent.putExtra("id", idStr);
                        mContext.startActivity(intent);
                        //结束当前界面
                        if (mIntentType == 3 || mIntentType == 4) {
                            ((Activity) mContext).finish();
                        }
                    }
                }
            }
        });
    }
//***********查询交易ID 并跳转订单详情
private void getDataTrade() {
    // Queries with MyApplication.lscs and mIdStr; the ""+ turns a null id into "null". On "200" it
    // opens the order detail with the returned trade id.
    HttpNet.user_trade_sell_check_tm_trade_net(getContext(), MyApplication.lscs, "" + mIdStr, new NetListener() {
        @Override
        public void getRetCodeString(String RetCode, String RetSuccessJson) {
            if (RetCode.equals("200")) {
                Gson gson = new Gson();
                BrandBean brandBean = gson.fromJson(RetSuccessJson, BrandBean.class);
                String is_trade = brandBean.getData().getIs_trade();
                String tradeID = brandBean.getData().getTrade();
                Intent intent=new Intent(mContext, MyOrderInfoActivity.class);
                intent.putExtra("id", tradeID);
                mContext.startActivity(intent);
            }
        }
    });
}
    private void showWinPayBrandPop(String str) {
        // Shows PopWinPayBrand with str at the bottom; a tap outside closes it.
        PopWinPayBrand pop = new PopWinPayBrand( getContext(),str);
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }
}
