/*
 * Shows a bottom popup with an amount, lets the user choose WeChat or Alipay, and starts payment
 * through the server and the chosen payment SDK. Tapping pay calls getData, which sends the pay id
 * and channel to the server. On reply code "200", pays parses the reply and either hands a PayReq
 * to WeChat, or runs Alipay's payV2 on a worker thread whose result comes back through mHandler.
 * The payStr field is changed through PopWinPaySelect and picks the channel for both calls.
 * Closing the popup or pressing back replaces it with PopWinPayClose. A failed Alipay payment with
 * a pid fetches the trade id and opens the order detail screen.
 */
package com.zendenex.zendenex.customs.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.PaySuccessActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.LinkBean;
import com.zendenex.zendenex.beans.wxPayBean;
import com.zendenex.zendenex.beans.zfbPayBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.zendenex.zendenex.zfbapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinPay extends CompatPopupWindow implements View.OnClickListener, View.OnKeyListener {

    private View view;//指定布局文件，即弹出窗口的布局
    private Context mContext;

    private ColorFontTextView tv_price;
    private ImageView img_close;
    private TextView tv_pay;
    private TextView tv_pay_text;
    private LinearLayout layout_pay_select;
    private String mPriceStr;
    /**
     * Forwarded to PaySuccessActivity and PopWinPayClose. The values 3 and 4 make the success and
     * order-detail jumps finish the host, so mContext must then be an Activity.
     */
    private int mIntentType=-1;
    private String mPayIdStr;
    private String mPidStr;
    private String mIdStr;
    /**
     * Tested with contains("微信"): any text without it, such as "支付宝", selects Alipay in both
     * getData and pays.
     */
    private String payStr="微信";//支付状态
    PopSelectListener th_popSelectListener = null;

    //***阿里支付相关
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔交易是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showLong("支付成功");
                        // On success, the intent type and the price text go to PaySuccessActivity
                        // with "¥" removed, e.g. "¥99.00" is sent as "99.00".
                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        intent.putExtra("intentType", mIntentType);
                        // PaySuccessActivity adds the "¥" itself.
                        intent.putExtra("price", tv_price.getText().toString().trim().replace("¥", ""));
                        mContext.startActivity(intent);
                        //结束当前界面
                        if (mIntentType == 3 || mIntentType == 4) {
                            ((Activity) mContext).finish();
                        }
                    } else {
                        // 该笔交易是否真实支付失败。
                        if (mPidStr!=null && !mPidStr.equals("")) {
                            // Only a pid from the 5- or 6-argument constructor leads a failed
                            // payment to fetch the trade and open the order detail. The failure
                            // toast below shows in both cases.
                            getData_link();
                        }
                        ToastUtils.showLong("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * With no pid, a failed Alipay payment only shows a toast. tv_pay_text is used right after
     * super(context), so the view built in onCreateContentView must already exist by then.
     */
    public PopWinPay(Context context,int intentType,String payIdStr,String priceStr) {
        super(context);
        mContext = context;
        mIntentType=intentType;
        mPayIdStr=payIdStr;
        mPriceStr=priceStr;
        tv_pay_text.setText(payStr);
        setData();
    }

    /**
     * Also stores the pid in the static MyApplication.wx_mPidStr, which PopWinPayClose reads back
     * when it rebuilds this popup or fetches the order link.
     */
    public PopWinPay(Context context,int intentType,String payIdStr,String priceStr,String pidStr) {
        super(context);
        mContext = context;
        mIntentType=intentType;
        mPayIdStr=payIdStr;
        mPriceStr=priceStr;
        mPidStr=pidStr;
        MyApplication.wx_mPidStr=pidStr;
        tv_pay_text.setText(payStr);
        setData();
    }
    /**
     * Also keeps idStr, which is passed on to PopWinPayClose when the user closes the sheet.
     */
    public PopWinPay(Context context,int intentType,String payIdStr,String priceStr,String pidStr,String idStr) {
        super(context);
        mContext = context;
        mIntentType=intentType;
        mPayIdStr=payIdStr;
        mPriceStr=priceStr;
        mPidStr=pidStr;
        MyApplication.wx_mPidStr=pidStr;
        mIdStr=idStr;
        tv_pay_text.setText(payStr);
        setData();
    }
    private void setData() {
        // ""+mPriceStr turns a null price into the text "null". setTextStyle then gets three
        // pipe-separated segments with sizes 14, 36 and 14, all bold.
        tv_price.setText(""+mPriceStr);
        tv_price.setTextStyle(""+mPriceStr,"¥||.00", "14|36|14").setTextStyle("bold|bold|bold");
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and wires the close icon, pay button and channel row to onClick. The
        // constructors and setData write into the fields set here.
        view = createPopupById(R.layout.popwin_bottom_pay);
        tv_price= (ColorFontTextView) view.findViewById(R.id.tv_price);
        img_close = (ImageView) view.findViewById(R.id.img_close);
        tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        tv_pay_text = (TextView) view.findViewById(R.id.tv_pay_text);
        layout_pay_select = (LinearLayout) view.findViewById(R.id.layout_pay_select);
        img_close.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        layout_pay_select.setOnClickListener(this);
        return view;
    }

    //******支付接口
    private void getData() {
        // For example, payStr "微信" gives "wechat" and "支付宝" gives "alipay". Any reply code other
        // than "200" ends the flow with nothing shown.
        String payType = payStr.trim().contains("微信") ? "wechat" : "alipay";
        HttpNet.user_ql_tm_pay_choose_net(mContext,payType,"app",mPayIdStr,new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retSuccessJson) {
                if (retCode.equals("200")) {
                    pays(retSuccessJson);
                }
            }
        });
    }
    //微信或支付宝支付
    private void pays(String str) {
        Gson gson = new Gson();
        // Uses the same contains test as getData, so the bean type matches the channel the server
        // was asked for.
        if(payStr.trim().contains("微信") ) {
            //============================微信支付接口
            //支付返回时使用
            MyApplication.wx_mContext=mContext;
            MyApplication.wx_mIntentType=mIntentType;
            MyApplication.wx_tv_priceStr=tv_price.getText().toString().trim().replace("¥", "");
            //=====

            wxPayBean wxPayBean = gson.fromJson(str, wxPayBean.class);
            // The signing fields are read from data.data of the server reply and copied unchanged
            // into the PayReq below.
            String appid=wxPayBean.getData().getData().getAppid();
            String partnerid=wxPayBean.getData().getData().getPartnerid();
            String prepayid=wxPayBean.getData().getData().getPrepayid();
            String packageValue=wxPayBean.getData().getData().getPackageX();
            String noncestr=wxPayBean.getData().getData().getNoncestr();
            String timestamp=wxPayBean.getData().getData().getTimestamp();
            String sign=wxPayBean.getData().getData().getSign();

            // The app registers with the local Configurations.APPID, while the request carries the
            // appid from the server. sendReq only hands the request to WeChat, whose result does
            // not return through mHandler, which is why the values above are stored in
            // MyApplication.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
            // 将该app注册到微信
            msgApi.registerApp(Configurations.APPID);
            PayReq request = new PayReq();
            request.appId=appid;
            request.partnerId=partnerid;
            request.prepayId=prepayid;
            request.packageValue=packageValue;
            request.nonceStr=noncestr;
            request.timeStamp=timestamp;
            request.sign=sign;

            msgApi.sendReq(request);
        }else{
            //****阿里支付
            zfbPayBean zfbPayBean = gson.fromJson(str, zfbPayBean.class);
            // The signed order string in data.data is passed unchanged to payV2. It is final so
            // the Runnable can capture it.
            final String orderInfo=zfbPayBean.getData().getData();
            String pay_type=zfbPayBean.getData().getPay_type();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask((Activity) mContext);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // payV2 blocks until the user finishes in Alipay. Its result map is wrapped in
                    // an SDK_PAY_FLAG message and handled in mHandler.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
    //***获取link 并跳转订单详情
    private void getData_link() {
        // Looks up the trade linked to mPidStr. Only on "200" with a non-empty trade id does it
        // open MyOrderInfoActivity with that id under "id"; otherwise nothing happens.
        HttpNet.user_trade_pay_get_link_net(getContext(),mPidStr, new NetListener() {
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
        // Close and pay both dismiss this popup. The request started by getData still completes
        // after the dismissal, because its callback uses only fields and mContext.
        switch (view.getId()) {
            case R.id.img_close:
                //关闭  选择 取消支付
                showPayPopClose();
                // The cancel popup gets the same intent type, pay id, price and id, so its pay
                // button can rebuild this sheet.
                dismiss();
                break;
            case R.id.layout_pay_select:
                // Passes the current channel label so the selection popup can pre-check the
                // matching radio button.
                showPaySelectPop(tv_pay_text.getText().toString().trim());
                break;
            case R.id.tv_pay:
                //支付跳转
                getData();
                dismiss();
                break;
        }
    }

    private void showPaySelectPop(String str) {
        PopWinPaySelect pop = new PopWinPaySelect(mContext, str, new PopSelectListener() {
            @Override
            public void getSelectInfo(String str) {
                // Writes the chosen button's text into both the label and payStr, so the next tap
                // on pay uses the new channel.
                tv_pay_text.setText(str);
                payStr=tv_pay_text.getText().toString();//全局
            }
        });
        // setData is called after construction, once the radio buttons exist.
        pop.setData(str);
        pop.setBackground(0);//Popwindow背景透明
        // Taps outside do not close the selector; only a radio choice or its close icon does.
        pop.setOutSideDismiss(false);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    //关闭支付界面   弹出支付取消弹窗
    private void showPayPopClose() {
        // Built with the 5-argument constructor, so mIdStr is passed on as is, which is null
        // unless the 6-argument constructor was used.
        PopWinPayClose pop = new PopWinPayClose(mContext,mIntentType,mPayIdStr,mPriceStr,mIdStr);
        pop.setOutSideDismiss(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back does the same as the close icon and returns true to consume the key; any other key
        // returns false and is passed on.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                //关闭  选择 取消支付
                showPayPopClose();
                dismiss();
                return true;
            }
            default:
                return false;
        }
    }

}
