/*
 * Shows a payment-success screen with the paid amount from the intent and sends the usual exits
 * through goIntent(). The intent supplies "intentType", "price" and "inputType". The back image,
 * tv_right, tv_btn2 and the hardware back key all call goIntent() and then finish(). tv_btn1 opens
 * MainActivity through IntentUtils and does not call finish() here.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener{

    private ImageView leftBreakImg;
    private TextView tv_right;
    private ColorFontTextView tv_price;
    private TextView tv_btn1;
    private TextView tv_btn2;

    //1、订单列表 2、订单详情  3、商标池确认订单 4、喜欢列表 5、订阅详情
    private int intentType = -1;

    private String priceStr = "";

    private int inputType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        init();
    }

    private void init() {

        Intent intent = getIntent();
        // Defaults to -1 when no type is passed, and goIntent treats -1 as unknown.
        intentType = intent.getIntExtra("intentType",-1);
        priceStr = intent.getStringExtra("price");
        inputType = intent.getIntExtra("inputType",0);

        leftBreakImg = findViewById(R.id.leftBreakImg);
        tv_right = findViewById(R.id.tv_right);
        tv_price = findViewById(R.id.tv_price);
        tv_btn1 = findViewById(R.id.tv_btn1);
        tv_btn2 = findViewById(R.id.tv_btn2);

        leftBreakImg.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_btn1.setOnClickListener(this);
        tv_btn2.setOnClickListener(this);

        // The yen sign is put in front of the amount for display. A missing "price" extra gives
        // "¥null".
        priceStr="¥"+priceStr;

        tv_price.setText(priceStr);
        tv_price.setTextStyle(priceStr, "¥||.00", "10|24|10").setTextStyle("bold|bold|bold");
    }

    private void goIntent(){
        // Every type only prints its return target. Types 3, 4, 5 and unknown values also
        // finish(), while types 1 and 2 rely on the caller's finish(). For example, intentType 2
        // prints the order-detail line and returns.
        switch (intentType){
            default:
                System.out.println("支付宝支付成功类型：当前类型未知");
                finish();
                break;
            case 1:
                System.out.println("支付宝支付成功类型：订单列表 <返回到订单列表页面并刷新>");
                break;
            case 2:
                System.out.println("支付宝支付成功类型：订单详情 <返回到订单详情并刷新>");
                break;
            case 3:
                System.out.println("支付宝支付成功类型：商标池确认订单 <返回到商标池列表页面并刷新>");
                finish();
                break;
            case 4:
                System.out.println("支付宝支付成功类型：喜欢列表 <返回到喜欢列表页面并刷新>");
                finish();
                break;
            case 5:
                System.out.println("支付宝支付成功类型：订阅详情 <返回到订阅详情页面并刷新> ");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftBreakImg:
            case R.id.tv_right:
            case R.id.tv_btn2:
                // finish() follows goIntent(), so all three controls close the screen whatever the
                // type is.
                goIntent();
                finish();
                break;
            case R.id.tv_btn1:
                //返回到首页
                IntentUtils.goIntent(this, MainActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // Handled on key up, and returning true keeps super.onKeyUp from running its own back
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            goIntent();
            finish();
            return true;
        }
        return super.onKeyUp(keyCode,event);
    }
}
