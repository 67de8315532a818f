/*
 * Displays an intent-supplied title and URL in a WebView that exposes this activity to page script
 * as mobiles. JavaScript, file access and zoom are on, while app cache and DOM storage are off.
 * Every link the page follows loads in the same WebView.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.utils.SetBgUtils;

/**
 * description：自定义WebView
 */
public class MyWebViewShowActivity extends BaseActivity {

    private WebView wv_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_show_view);
        //将状态栏设置为白色
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        //设置标题栏为固定高度
        setTitleTV(MyWebViewShowActivity.this,true,"", "",null);

        init();
    }
    private void init() {
        wv_web=findViewById(R.id.wv_web);
        wv_web.setWebChromeClient(new WebChromeClient());
        // On API 17 and above, only public methods annotated @JavascriptInterface are reachable
        // through mobiles.
        wv_web.addJavascriptInterface(MyWebViewShowActivity.this,"mobiles");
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

        // titleStr feeds the title bar through setTle, and urlStr is the page shown.
        Intent intent = getIntent();
        String titleStr = intent.getStringExtra("titleStr");
        String urlStr = intent.getStringExtra("urlStr");
        setTle(titleStr);
        wv_web.loadUrl(urlStr);
        //设置链接结果从WebView中打开
        wv_web.setWebViewClient(new WebViewClient(){
            // Loads every requested link in place and returns true, so the WebView does not also
            // handle it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
