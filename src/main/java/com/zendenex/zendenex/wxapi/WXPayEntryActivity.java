/*
 * Receives the WeChat pay callback and turns it into in-app navigation using state left in static
 * MyApplication fields. It returns no result to any caller and finishes itself after every onResp,
 * whatever the response type.
 */
package com.zendenex.zendenex.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.activitys.PaySuccessActivity;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.utils.ToastUtils;

/**
 * 微信支付结果页：微信把支付结果交给本页（WXAPIFactory.handleIntent → onResp）。
 * PopWinPay 调起微信支付前在 MyApplication.wx_* 里留下来源页面、支付类型和金额，
 * 这里照支付宝的处理：成功（errCode 0）打开 PaySuccessActivity，类型 3、4 时关闭来源页面；
 * 失败或取消时只提示。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Configurations.APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent keeps getIntent() in step with the callback being handled when this instance
        // is reused.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // With no stored source page this activity is used, and the type 3 or 4 finish step
            // then just closes this page, which happens at the end anyway.
            Context context = MyApplication.wx_mContext != null ? MyApplication.wx_mContext : this;
            int intentType = MyApplication.wx_mIntentType;
            // errCode 0 is BaseResp.ErrCode.ERR_OK.
            if (resp.errCode == 0) {
                ToastUtils.showLong("支付成功");
                Intent intent = new Intent(context, PaySuccessActivity.class);
                // The stored type and price text are passed on as the extras intentType and price.
                intent.putExtra("intentType", intentType);
                intent.putExtra("price", MyApplication.wx_tv_priceStr);
                context.startActivity(intent);
                //结束来源界面
                if ((intentType == 3 || intentType == 4) && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else {
                // Only ERR_USER_CANCEL gets its own message; every other non-zero code shows the
                // generic failure toast.
                ToastUtils.showLong(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        // Runs for every response, including non-pay types, so the page never stays open after
        // onResp.
        finish();
    }
}
