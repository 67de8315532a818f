/*
 * Loads the URL from the launching intent in a WebView with script, zoom, wide viewport, app cache
 * and DOM storage enabled, and keeps every link inside that WebView. onCreate runs init,
 * getIntentInfo and showWebView in that order. The settings are therefore in place before loading,
 * and showWebView reads the urlStr that getIntentInfo fills. callH5 calls the page's baoming3
 * function on the UI thread.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.utils.SetBgUtils;

/**
 * description：自定义WebView
 */
public class MyWebViewInteractionActivity extends BaseActivity {

    private WebView wv_web;
    /**
     * These start as empty strings, but getIntentInfo overwrites them with getStringExtra, which
     * gives null for a missing extra.
     */
    private String titleStr="",urlStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view_interaction);
        //将状态栏设置为白色
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        //设置标题栏为固定高度
        setTitleTV(MyWebViewInteractionActivity.this,true,"", "",null);

        init();
        getIntentInfo();
        showWebView();
    }
    private void init() {
        wv_web=findViewById(R.id.wv_web);
        WebSettings webSettings = wv_web.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);// 支持放大、缩小
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setLoadWithOverviewMode(true); // 设置自适应屏幕，两者合用
        webSettings.setAppCacheEnabled(true);//是否使用缓存  支持离线浏览
        webSettings.setDomStorageEnabled(true);//DOM Storage
    }
    private void getIntentInfo() {
        Intent intent = getIntent();
        titleStr = intent.getStringExtra("titleStr");
        urlStr = intent.getStringExtra("urlStr");
        setTle(titleStr);
    }

    private void showWebView() {
        wv_web.loadUrl(urlStr);
        //设置链接结果从WebView中打开
        wv_web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    //Android调用H5方法
    private void callH5(){
        //调用JS,必须用主线程去执行
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                wv_web.loadUrl("javascript:baoming3()");
            }
        });
    }

}
