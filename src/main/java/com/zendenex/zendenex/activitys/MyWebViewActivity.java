/*
 * Shows an intent-supplied page in a WebView. When the starting URL passes Urls.isAppPage, it also
 * exposes this activity to page script as the android object. Through that object, script can read
 * the app version name, the stored auth key and session id, and the platform name, and can ask
 * native code to call page functions back. Every native-to-page call goes through wv_web.post or
 * runOnUiThread, because bridge methods run off the UI thread and WebView methods must run on it.
 * Links stay inside the WebView, except that an app page linking elsewhere opens the external
 * browser.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.PackageUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description：自定义WebView  JS调用Android
 */
public class MyWebViewActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv111,tv222;
    private WebView wv_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        //将状态栏设置为白色
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        //设置标题栏为固定高度
        setTitleTV(MyWebViewActivity.this,true,"", "",null);

        init();
    }
    private void init() {
        tv111=findViewById(R.id.tv111);
        tv222=findViewById(R.id.tv222);
        tv111.setOnClickListener(this);
        tv222.setOnClickListener(this);

        wv_web=findViewById(R.id.wv_web);
        wv_web.setWebChromeClient(new WebChromeClient());
        // This is decided once, from the starting URL; later navigation neither adds nor removes
        // the bridge.
        if (Urls.isAppPage(getIntent().getStringExtra("urlStr"))) {
            wv_web.addJavascriptInterface(MyWebViewActivity.this,"android");
        }
        WebSettings webSettings = wv_web.getSettings();
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //必须设置为true，否则不能够访问本地地址
        wv_web.getSettings().setAllowFileAccess(true);

        webSettings.setSupportZoom(true);// 支持放大、缩小
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setLoadWithOverviewMode(true); // 设置自适应屏幕，两者合用
        webSettings.setAppCacheEnabled(false);//是否使用缓存  暂不支持离线浏览
        webSettings.setDomStorageEnabled(false);//DOM Storage

        // The same urlStr extra that decided the bridge above is loaded here and also drives the
        // link rule below.
        Intent intent = getIntent();
        String titleStr = intent.getStringExtra("titleStr");
        String urlStr = intent.getStringExtra("urlStr");
        setTle(titleStr);
        wv_web.loadUrl(urlStr);
        //设置链接结果从WebView中打开
        wv_web.setWebViewClient(new WebViewClient(){
            // Example: the page started on an app URL and a non-app link is tapped, so
            // isAppPage(urlStr) is true and isAppPage(url) is false, and goBrowser runs. Returning
            // true in every case means the WebView never loads the URL on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge is only on the app's own pages, so a link off them opens in the browser.
                if (!Urls.isAppPage(urlStr) || Urls.isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    IntentUtils.goBrowser(MyWebViewActivity.this, url);
                }
                return true;
            }
        });
    }

    //H5获取Android版本号
    @JavascriptInterface
    public String getVersions(){
        String version_name= PackageUtils.getVersionName(MyApplication.getInstance().getApplicationContext());
        System.out.println("H5调用原生获取版本号："+version_name);
        return  version_name;
    }
    //H5获取AuthKey
    @JavascriptInterface
    public String getAuthKeys(){
        String auth_key;
        // Returns an empty string rather than null when no login data is stored, so a logged-out
        // page still gets a string value.
        if (SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData()!=null){
            auth_key=SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey();
        }else
        {
            auth_key="";
        }
        return  auth_key;
    }
    //H5获取SessionId
    @JavascriptInterface
    public String getSessionIds(){
        String session_id;
        // Same pattern as getAuthKeys, applied to the session id.
        if (SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData()!=null){
            session_id=SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSessionId();
        }else
        {
            session_id="";
        }
        return  session_id;
    }
    //Js调用Android方法
    @JavascriptInterface
    public void getShare(final String jsonStr){
        // Only prints the JSON the page sent, and does so on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println(jsonStr);
            }
        });

    }
    //Android传递数据到H5
    public void androidToJs_getLocation(final String lat, final String lng, final String citys){
        // This method is not annotated, so only native code can call it. The map becomes JSON and
        // is spliced inside single quotes into a javascript: URL, e.g.
        // getLocation('{"lat":"1","lng":"2","city":"x"}').
        wv_web.post(new Runnable() {
            @Override
            public void run() {

                Map<String,String> map=new HashMap<>();
                map.put("lat",lat);
                map.put("lng",lng);
                map.put("city",citys);
                final Gson gson=new Gson();
                String json=gson.toJson(map);
                System.out.print("androidToJs_getPay_json="+json);
                wv_web.loadUrl("javascript:getLocation('"+json+"')");
            }
        });
    }
    //JS获取Android无参数Post方法
    @JavascriptInterface
    public void androidToJs_helloWrold() {
        // Asks the page to run its helloWrold function; post moves the call from the bridge thread
        // onto the UI thread.
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                wv_web.loadUrl("javascript:helloWrold()");
            }
        });
    }
    //JS获取Android有参数Post方法
    @JavascriptInterface
    public void androidToJs_sendParams(final String params) {
        //调用javascript的sendParams方法
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                // Gson turns params into a quoted, escaped JS string literal, so an input like a"b
                // reaches sendParams as the single string argument "a\"b".
                wv_web.evaluateJavascript("sendParams("+new Gson().toJson(params)+")", null);
            }
        });
    }
    //JS弹出消息框
    @JavascriptInterface
    public void showAlerts(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript returns helloWorld's result JSON-encoded, so a returned hi
                // arrives as "hi" with quotes and undefined arrives as null; that text is shown in
                // a long toast. runOnUiThread covers both callers: a tv111 click already on the UI
                // thread, and page script on the bridge thread.
                wv_web.evaluateJavascript("javascript:helloWorld()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        ToastUtils.showLong(value);
                    }
                });
            }
        });

    }

    //H5获取来源平台
    @JavascriptInterface
    public String getSourcefroms(){
        //H5 苹果：iOS  安卓：Android
        return  "Android";
    }


    @Override
    public void onClick(View v) {
        // tv111 takes the same path that page script uses for showAlerts; tv222 calls
        // native.alertParams on the page with a fixed argument.
        switch (v.getId()){
            case R.id.tv111:
                showAlerts();
                break;
            case R.id.tv222:
                wv_web.post(new Runnable() {
                    @Override
                    public void run() {
                        wv_web.loadUrl("javascript:native.alertParams('哈哈')");
                    }
                });
                break;
            default:
        }
    }
}
