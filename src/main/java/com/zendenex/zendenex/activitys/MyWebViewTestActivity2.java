/*
 * Hosts a WebView page and, when Urls.isAppPage accepts the starting URL, exposes this activity to
 * the page's JavaScript as the object "mobiles". The page calls the @JavascriptInterface methods
 * to read the platform, app version, status bar height and login data, to change the status bar
 * icon colour, to close the screen, or to start WeChat shares. Bridge methods that touch views
 * move to the UI thread first. Native code talks back to the page by loading javascript: URLs or
 * calling evaluateJavascript on the same wv_web, in every case posted to the view or UI thread.
 * The intent must carry "urlStr" and "titleStr", and the bridge is removed before the WebView is
 * destroyed.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.PackageUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MyWebViewTestActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Set in init(). Every native-to-page call and onDestroy use it, so they assume onCreate has
     * already run.
     */
    private WebView wv_web;

    private TextView tv111;

    private TextView tv222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_test_view);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        setTitleTV(this,true,"","",null);

        init();
    }

    private void init() {
        tv111 = findViewById(R.id.tv111);
        tv222 = findViewById(R.id.tv222);
        tv111.setOnClickListener(this);
        tv222.setOnClickListener(this);

        wv_web = findViewById(R.id.wv_web);
        wv_web.setWebChromeClient(new WebChromeClient());

        // The bridge is added before the first loadUrl, so the object exists when the page loads.
        // Pages that Urls.isAppPage rejects never see "mobiles".
        if (Urls.isAppPage(getIntent().getStringExtra("urlStr"))) {
            wv_web.addJavascriptInterface(MyWebViewTestActivity2.this, "mobiles");
        }

        WebSettings settings = wv_web.getSettings();
        wv_web.getSettings().setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        Intent intent = getIntent();
        String titleStr = intent.getStringExtra("titleStr");
        setTle(titleStr);
        String urlStr = intent.getStringExtra("urlStr");
        // The initial load does not pass through shouldOverrideUrlLoading. Only links followed
        // inside the page reach the client set below.
        wv_web.loadUrl(urlStr);
        wv_web.setWebViewClient(new WebViewClient() {
            // Both branches return true, so the WebView never navigates on its own. Links that
            // stay in app pages load in place through view.loadUrl. For example, if the start page
            // is one isAppPage rejects, every link loads here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge is only on the app's own pages, so a link off them opens in the browser.
                if (!Urls.isAppPage(urlStr) || Urls.isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    IntentUtils.goBrowser(MyWebViewTestActivity2.this, url);
                }
                return true;
            }
        });
    }

    @JavascriptInterface
    public void closeWebViewActivity() {
        // Called from page JavaScript. Ending the activity leads to onDestroy, which tears down
        // the WebView and the bridge.
        finish();
    }

    /**
     *  设置颜色
     * @param isBlack true黑色字号图标 false白色字号图标
     */
    @JavascriptInterface
    public void setAndroidNativeLight(final boolean isBlack) {
        // Bridge calls arrive on a WebView background thread, so the window change is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SetBgUtils.setAndroidNativeLightStatusBarsss(MyWebViewTestActivity2.this, isBlack);
            }
        });
    }

    @JavascriptInterface
    //获取底部栏高度
    public int getFooterBarHeight() {
        // A fixed 0 on every device, so the page reserves no bottom space.
        return 0;
    }

    @JavascriptInterface
    //获取状态栏高度来适配
    public int getStateBarHeight() {
        // Model "ELS-AN00" gets 50dp and every other model gets 35dp. Each value is converted
        // through DensityUtil.dip2px with this activity's context.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            return DensityUtil.dip2px(this, 50);
        } else {
            return DensityUtil.dip2px(this, 35);
        }
    }

    @JavascriptInterface
    //获取平台类型
    public String getPlatform() {
        return "android";
    }

    @JavascriptInterface
    //获取App版本号
    public String getVersions() {
        String version = PackageUtils.getVersionName(MyApplication.getInstance().getApplicationContext());
        System.out.println("H5调用原生获取版本号：" + version);
        return version;
    }

    @JavascriptInterface
    //获取AuthKey 原生向H5提供
    public String getAuthKeys() {
        // Reads the login preference twice. When it holds no data, the page gets an empty string
        // rather than null. getSessionIds follows the same pattern.
        return SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData() != null ?
                SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey() : "";
    }

    @JavascriptInterface
    //获取SessionId 原生向H5提供
    public String getSessionIds() {
        return SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData() != null ?
                SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSessionId() : "";
    }

    @JavascriptInterface
    //打印H5传来的分享参数
    public void getShare(final String jsonStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println(jsonStr);
            }
        });
    }

    @JavascriptInterface
    //分享网页到微信
    public void miniShare(final String urlStr) {
        // Posts to the UI thread and hands the URL to share(), which builds a webpage message
        // rather than a mini program message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                share(urlStr);
            }
        });
    }

    @JavascriptInterface
    //分享小程序到微信
    public void miniShare2(final String urlStr,final String userNameStr,final String pathStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                miniWeiXinShare(urlStr,userNameStr,pathStr);
            }
        });
    }

    //向H5传递定位信息
    public void androidToJs_getLocation(final String latStr,final String lngStr,final String cityStr) {
        // Not annotated as a bridge method, so only native code can call it. The three values
        // become a JSON object: for example, lat "30.1", lng "120.2" and city "X" give
        // {"lat":"30.1","lng":"120.2","city":"X"}, though HashMap order may vary. That text is
        // wrapped in single quotes, so the page's getLocation receives it as a string.
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("lat", latStr);
                map.put("lng", lngStr);
                map.put("city", cityStr);
                String json = new Gson().toJson(map);
                System.out.print("androidToJs_getPay_json=" + json);
                wv_web.loadUrl("javascript:getLocation('" + json + "')");
            }
        });
    }

        //调用H5里的helloWrold函数
    @JavascriptInterface
        public void androidToJs_helloWrold() {
            // Bridge calls arrive off the UI thread, and loadUrl must run on the WebView's thread,
            // so the call is posted.
            wv_web.post(new Runnable() {
                @Override
                public void run() {
                    wv_web.loadUrl("javascript:helloWrold()");
                }
            });
        }

    //把参数传给H5里的sendParams函数
    @JavascriptInterface
    public void androidToJs_sendParams(final String str) {
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                // Gson turns the string into a quoted JSON literal. For example, ab becomes "ab",
                // so the page runs sendParams("ab"), and a null argument becomes sendParams(null).
                wv_web.loadUrl("javascript:sendParams(" + new Gson().toJson(str) + ")");
            }
        });
    }

    @JavascriptInterface
    public void showAlerts() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript returns the script's result as a JSON-encoded string, which
                // is shown in a long toast. A function that returns nothing shows the text null.
                wv_web.evaluateJavascript("javascript:helloWorld()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        ToastUtils.showLong(s);
                    }
                });
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
                case R.id.tv111:
                    showAlerts();
                    break;
                case R.id.tv222:
                    wv_web.post(new Runnable() {
                        @Override
                        public void run() {
                            // The tv222 button calls the page's native.alertParams with a fixed
                            // argument.
                            wv_web.loadUrl("javascript:native.alertParams('哈哈')");
                        }
                    });
                    break;
            }
    }

    @Override
    protected void onDestroy() {
        // The bridge is detached before the WebView is destroyed, and only then does BaseActivity
        // run its own teardown.
        wv_web.removeJavascriptInterface("mobiles");
        wv_web.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the page is asked to handle it through native.pageBack() and a toast is shown.
        // The method returns false for every key, including back, so no key is reported as handled
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            wv_web.post(new Runnable() {
                @Override
                public void run() {
                    wv_web.loadUrl("javascript:native.pageBack()");
                }
            });
            ToastUtils.showLong("点击了返回");
        }
        return false;
    }

    /**
     * Encodes the whole bitmap as PNG into memory. PNG is lossless, so the quality value of 100
     * does not change the output. bmp is not recycled here, so the caller keeps ownership of it.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    private void miniWeiXinShare(final String webpageUrl,final String userName,final String path) {

        final WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;       //兼容低版本的网页链接
        miniProgram.userName = userName;           // 小程序原始id
        miniProgram.path = path;                   //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = "cgw miniProgram";                    // 小程序消息title
        msg.description = "this is miniProgram's description";               // 小程序消息desc

        // The logo is decoded at full size and scaled to a 200x200 thumbnail. The full bitmap is
        // then recycled before the thumbnail is encoded.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.blue_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);  //小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //分享到会话
        // A new IWXAPI is built with Configurations.APPID for each share. sendReq hands the
        // request to WeChat with a chat session as the target.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, Configurations.APPID);
        api.sendReq(req);
    }

    private void share(final String webpageUrl) {
        System.out.println("分享链接地址：" + webpageUrl);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;

        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = "小程序分享";
        wxMediaMessage.description = "我的星桥，一个属于我的平台。探索充满创新的世界，创造属于我的价值。一起让工作更有价值，生活更有味道，学习更有乐趣；万物互融，价值共创，让世界更美好";
        // Unlike in miniWeiXinShare, the logo is encoded at its decoded size with no scaling.
        wxMediaMessage.thumbData = bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.blue_logo));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current milliseconds, so each request gets
        // its own tag. miniWeiXinShare sends an empty one instead.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession; //分享到会话
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Configurations.APPID);
        wxapi.sendReq(req);
    }

}
