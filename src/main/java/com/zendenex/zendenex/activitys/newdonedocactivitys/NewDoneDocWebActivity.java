/*
 * Shows one document page in a WebView. getData requests the item's info with type "11" for the id
 * passed in. On success it builds a URL on Urls.address_url that carries the login authKey and
 * sessionId, then setInfo loads it. Pages may call resize through the "mobiles" JavaScript bridge
 * to set the WebView height. Links on the same host stay in the WebView and all others go to an
 * outside app. The "more" popup can either refetch the data or close the screen.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileInfoBean;
import com.zendenex.zendenex.customs.donesdoc.PopWinDoneDocListsInfoSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

/**
 * 功能描述：文档网页单文件夹信息
 */
public class NewDoneDocWebActivity extends BaseActivity implements View.OnClickListener {
    private WebView wv_web;
    private ImageView leftBreakImg, img_cooperation_add, img_more;
    private TextView titleTV,titleTV2;
    private ScrollView scrollview;
    //传本页面值用
    private String folderInfoId = "", folderInfoName = "", urlStr = "";
    /**
     * Null until the first successful response, so the "more" button does nothing before then.
     */
    private DocFileInfoBean.DataBean dataBean;
    private DocFileInfoBean.DataBean.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_web_view);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getIntents();
        getData();
    }

    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_cooperation_add = findViewById(R.id.img_cooperation_add);
        img_more = findViewById(R.id.img_more);
        titleTV = findViewById(R.id.titleTV);
        titleTV2 = findViewById(R.id.titleTV2);
        scrollview = findViewById(R.id.scrollview);
        wv_web = findViewById(R.id.wv_web);
        wv_web.setWebChromeClient(new WebChromeClient());
        //和js交互，前端通过window.mobiles调用
        wv_web.addJavascriptInterface(NewDoneDocWebActivity.this, "mobiles");
        WebSettings mWebsetting = wv_web.getSettings();
        wv_web.getSettings().setAllowFileAccess(true); //设置可以访问文件
        mWebsetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        mWebsetting.setJavaScriptEnabled(true);  //设置WebView是否允许执行JavaScript脚本，默认false，不允许
        mWebsetting.setSupportZoom(true);//支持缩放，默认为true，是android.webkit.WebView.setBuiltInZoomControls设置中的内容
        mWebsetting.setBuiltInZoomControls(true);//设置内置的缩放控件
        mWebsetting.setUseWideViewPort(true);//将webView视图的缩放比例设置成全屏缩放
        mWebsetting.setLoadWithOverviewMode(true);//缩放至屏幕大小
        mWebsetting.setAppCacheEnabled(false);
        mWebsetting.setDomStorageEnabled(false);
        leftBreakImg.setOnClickListener(this);
        img_cooperation_add.setOnClickListener(this);
        img_more.setOnClickListener(this);
    }
    /**
     * Bridge calls arrive off the UI thread, so the layout change is posted to it. Height is
     * scaled by screen density and truncated: 500 at density 3 gives 1500 px. Width is set to the
     * full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wv_web.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    /**
     * Runs after every successful getData, so a refetch reloads the URL and replaces both
     * listeners.
     */
    private void setInfo() {
        // titleTV starts invisible; the scroll listener shows it once the page scrolls past 200
        // px.
        titleTV.setVisibility(View.INVISIBLE);
        titleTV.setText(folderInfoName);
        titleTV2.setText(folderInfoName);
        wv_web.loadUrl(urlStr);
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-host links load in place. Any other URL, including one with no host, is
                // handed to ACTION_VIEW; if no app can open it, the error is only printed. Both
                // paths return true, so the WebView never handles the link itself.
                if (isAddressHost(url)) {
                    view.loadUrl(url);//使用当前webView处理跳转
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });
        wv_web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At scrollY 150 the second title shows; at 250 the first one shows instead.
                if (scrollY<=200){
                    titleTV.setVisibility(View.INVISIBLE);
                    titleTV2.setVisibility(View.VISIBLE);
                }else {
                    titleTV.setVisibility(View.VISIBLE);
                    titleTV2.setVisibility(View.INVISIBLE);
                }
                System.out.println( oldScrollY+"wv_web滚动监听"+scrollY);
            }
        });
    }

    /**
     * Compares hosts ignoring case. A null url, or one with no host such as "mailto:x", returns
     * false, and so does a base URL with no host.
     */
    private boolean isAddressHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(Urls.address_url).getHost();
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
    }

    private void getIntents() {
        Intent intent = getIntent();
        // A missing extra becomes "", and that empty id is still sent in the request.
        folderInfoId = intent.getStringExtra("folderInfoId") == null ? "" : intent.getStringExtra("folderInfoId");
    }
    private void getData() {
        HttpNet.work_content_file_folder_info_net(NewDoneDocWebActivity.this, "11", folderInfoId, "", "", "", new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                if (code.equals("200")) {
                    DocFileInfoBean docFileInfoBean = new Gson().fromJson(msg, DocFileInfoBean.class);
                    dataBean = docFileInfoBean.getData();
                    // A null payload or null info skips setInfo, so the page stays blank.
                    infoBean = dataBean == null ? null : dataBean.getInfo();
                    if ((dataBean != null) &&(infoBean != null)) {
                        folderInfoName = infoBean.getTitle();
                        // With no login data urlStr keeps its previous value, "" on the first
                        // load, and setInfo still loads it.
                        if (SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData() != null) {
                            String authKey = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey();
                            String sessionId = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSessionId();
                            // For example, qcid 42 gives address_url +
                            // "/work/content/document/info/42?authKey=…&sessionId=…"; the two
                            // values are added as they are, without encoding.
                            urlStr = Urls.address_url + "/work/content/document/info/"+infoBean.getQcid()+"?authKey=" + authKey + "&sessionId=" + sessionId;
                        }
                        setInfo();
                    }
                }
            }
        });
    }

    private void showDoneDocListsInfoSelectPop(String nameStr, String timeStr, String biaoshiStr, String
            idStr, String titleStr, String star) {
        PopWinDoneDocListsInfoSelect popWinDoneDocListsInfoSelect = new PopWinDoneDocListsInfoSelect(NewDoneDocWebActivity.this, nameStr, timeStr, biaoshiStr, idStr, titleStr, star, new IsSelectListener() {
            @Override
            public void getBoolType(boolean bool) {
                // true from the popup refetches and reloads the page; false closes this screen.
                if ((bool)) {
                    getData();
                } else {
                    finish();
                }
            }
        });
        popWinDoneDocListsInfoSelect.setOutSideDismiss(true);
        popWinDoneDocListsInfoSelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneDocListsInfoSelect.showPopupWindow();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            //邀请协作者
            case R.id.img_cooperation_add:
                // Sends the current name (still "" before the first response) and the id that came
                // in with the intent.
                Intent intent = new Intent(NewDoneDocWebActivity.this, NewDoneDocCooperationInvitationActivity.class);
                intent.putExtra("nameStr",folderInfoName);
                intent.putExtra("qcidStr",folderInfoId);
                startActivity(intent);
                break;
            case R.id.img_more:
                // Only dataBean is checked; qcid and star are turned into strings by adding "".
                if (dataBean != null){
                    showDoneDocListsInfoSelectPop(dataBean.getInfo().getCreator_name(),
                            dataBean.getInfo().getCreate_time(),
                            dataBean.getWork_type(), dataBean.getInfo().getQcid() + "", dataBean.getInfo().getTitle(), dataBean.getInfo().getStar() + "");
                }
                break;
        }
    }

}
