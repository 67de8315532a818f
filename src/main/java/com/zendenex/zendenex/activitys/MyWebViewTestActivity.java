package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondConfirmOrderActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.beans.H5COnfirmOrderObjectBean;
import com.zendenex.zendenex.beans.H5UpdateImgBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.GlideEngine;
import com.zendenex.zendenex.customs.tools.brandpond.PopWinPayBrand;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.https.okhttpnet.HttpNetH5;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AlibabaUtils;
import com.zendenex.zendenex.utils.AppUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.ImgUtils;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.JsonToMapUtils;
import com.zendenex.zendenex.utils.PackageUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.zendenex.zendenex.utils.UrlUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.camera.PreviewCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWebViewTestActivity extends BaseActivity implements View.OnClickListener {

    //文件选择器返回值
    public static final int FILE_SELECTOR_CODE = 6;
    private static final String TAG = PreviewCallback.class.getSimpleName();

    private TextView tv111 , tv222 , tv333;
    private WebView wv_web;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_test_view);
        SetBgUtils.setAndroidNativeLightStatusBarsss(MyWebViewTestActivity.this, true);
        setTitleTV(MyWebViewTestActivity.this, true, "", "", null);
        init();
    }

    //上传头像的操作
    private String mJsonStr = "";
    private boolean isSelectPhotos = false;
    private ImageView img;

    @Override
    protected void onResume()
    {
        super.onResume();
        if(isRefresh && !isSelectPhotos)
        {
            //附带刷新业务回调
            androidToJs_changeNativeBack("");
        }
        else
        {
            isRefresh = true;
            isSelectPhotos = false;
        }
    }

    private void init()
    {
        tv111 = findViewById(R.id.tv111);
        tv222 = findViewById(R.id.tv222);
        tv333 = findViewById(R.id.tv333);
        img = findViewById(R.id.img);

        tv111.setOnClickListener(this);
        tv222.setOnClickListener(this);
        tv333.setOnClickListener(this);



        wv_web = findViewById(R.id.wv_web);
        wv_web.setWebChromeClient(new WebChromeClient());
        if (Urls.isAppPage(getIntent().getStringExtra("urlStr"))) {
            wv_web.addJavascriptInterface(this,"mobiles");
        }

        WebSettings settings = wv_web.getSettings();
        wv_web.getSettings().setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        //设置本地存储
        settings.setDomStorageEnabled(true);

        Intent intent = getIntent();
        setTle(intent.getStringExtra("titleStr"));
        String urlStr = intent.getStringExtra("urlStr");
        wv_web.loadUrl(urlStr);

        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The bridge is only on the app's own pages, so a link off them opens in the browser.
                if (!Urls.isAppPage(urlStr) || Urls.isAppPage(url)) {
                    view.loadUrl(url);  //使用当前的WebView访问地址
                } else {
                    IntentUtils.goBrowser(MyWebViewTestActivity.this, url);
                }
                return true; //返回true
            }
        });
    }

    @JavascriptInterface
    public void getTrademarkParameters(final String jsonStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("确认订单所需的参数=" + jsonStr);

                Gson gson = new Gson();
                H5COnfirmOrderObjectBean bean = gson.fromJson(jsonStr,H5COnfirmOrderObjectBean.class);

                String balanceParamsJsonStr = AlibabaUtils.ObjectToString(bean.getBalanceParams());
                String createParamsJsonStr = AlibabaUtils.ObjectToString(bean.getCreateParams());
                js_to_ConfirmOrderActivity(balanceParamsJsonStr,createParamsJsonStr);
            }
        });

    }

    @JavascriptInterface
    public void closeWebViewActivity()
    {
        finish();
    }

    @JavascriptInterface
    public int getFooterBarHeight() {
        return 0;
    }

    @JavascriptInterface
    public int getStateBarHeight() {
        if(SystemUtils.getSystemModel().equals("ELS-AN00"))
        {
            return DensityUtil.dip2px(this,50);
        }
        else
        {
            return DensityUtil.dip2px(this,35);
        }
    }

    @JavascriptInterface
    public void setAndroidNativeLight(final String blackIntStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SetBgUtils.setAndroidNativeLightStatusBarsss(MyWebViewTestActivity.this, blackIntStr.equals("1"));
            }
        });
    }

    @JavascriptInterface
    public String getVersions()
    {
        String str = PackageUtils.getVersionName(MyApplication.getInstance().getApplicationContext());
        System.out.println("H5调用原生获取版本号：" + str);
        return str;
    }

    @JavascriptInterface
    public String getPlatform()
    {
        String str = "android";
        return str;
    }

    @JavascriptInterface
    public String getAuthKeys()
    {
        String authKeyStr = "";
        if(SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData() != null)
        {
            authKeyStr = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey();
        }
        return authKeyStr;
    }

    @JavascriptInterface
    public String getSessionIds()
    {
        String sessionIds = "";
        if(SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData() != null)
        {
            sessionIds = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSessionId();
        }
        return sessionIds;
    }

    @JavascriptInterface
    public void getShare(final String jsonStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println(jsonStr);
            }
        });
    }

    @JavascriptInterface
    public void miniShare(final String urlStr)
    {
        //urlStr 为转发地址
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                share(urlStr);
            }
        });
    }

    @JavascriptInterface
    public void miniShare2(final String urlStr, final String userNameStr, final String pathStr)
    {
        //分享小程序
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                miniWeiXinShare(urlStr,userNameStr,pathStr);
            }
        });
    }

    //拨打电话
    @JavascriptInterface
    public void callPhone(final String phoneNumStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.callPhone(MyWebViewTestActivity.this,phoneNumStr);
            }
        });
    }

    //跳转到确认订单
    @JavascriptInterface
    public void js_to_ConfirmOrderActivity(String balanceParamsJsonStr,String createParamsJsonStr)
    {
        Intent intent = new Intent(MyWebViewTestActivity.this, BrandPondConfirmOrderActivity.class);
        intent.putExtra("intentType",3);
        intent.putExtra("balanceParamsJsonStr",balanceParamsJsonStr);//订单余额参数
        intent.putExtra("createParamsJsonStr",createParamsJsonStr);//合同参数
        startActivity(intent);
    }

    /**
     * =====================
     *显示品牌在付款
     * ======================
     */
    private void showWinPayBrandPop(String dataStr)
    {
        // 弹出PopupWindow
        PopWinPayBrand popWinPayBrand = new PopWinPayBrand(this,dataStr);
        popWinPayBrand.setOutSideDismiss(true);
        popWinPayBrand.setPopupGravity(Gravity.BOTTOM);
        popWinPayBrand.showPopupWindow();
    }

    //跳转到工具详情
    @JavascriptInterface
    public void js_to_UnitInfoActivity(final String lscStr, final String lidStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MyWebViewTestActivity.this, DiscoverSearchListUnitInfoActivity2.class);
                intent.putExtra("lsc",lscStr);
                intent.putExtra("id",lidStr);
                startActivity(intent);
            }
        });

    }

    //跳转到搜索页面
    @JavascriptInterface
    public void js_to_DiscoverSearchActivity(final String typeStr, final String selectPositiionStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MyWebViewTestActivity.this, DiscoverSearchActivity.class);
                intent.putExtra("typeStr",typeStr);
                intent.putExtra("selectPositiionStr",selectPositiionStr);
                startActivity(intent);
            }
        });
    }

    //跳转到品牌池列表
    @JavascriptInterface
    public void js_to_BrandPondListActivity()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntentUtils.goIntent(MyWebViewTestActivity.this, BrandPondListActivity.class);
            }
        });
    }

    //跳转到商标
    @JavascriptInterface
    public void js_to_DiscoverSearchListInfoActivity(final String idStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MyWebViewTestActivity.this, DiscoverSearchListInfoActivity.class);
                intent.putExtra("id",idStr);
                startActivity(intent);
            }
        });

    }

    //打开相册
    private boolean isRefresh = true;
    @JavascriptInterface
    public void openPhotos(final String jsonStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyWebViewTestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mJsonStr = jsonStr;
                        isSelectPhotos = true;
                        selectPhoto("0");
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void js_to_RefreshActivity()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wv_web.reload();
            }
        });

    }

    //下载图片保存到相册
    @JavascriptInterface
    public void js_to_SaveImg(final String imgUrlStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong("正在下载图片保存到相册中...");

                Glide.with(MyWebViewTestActivity.this).asBitmap().load(imgUrlStr).into(new ImageViewTarget<Bitmap>(img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if(resource != null)
                        {
                            if(ImgUtils.saveImageToGallery(MyWebViewTestActivity.this,resource))
                            {
                                ToastUtils.showLong("保存图片成功！");
                            }
                        }
                    }
                });
            }
        });
    }

    //选择文件上传给H5
    private String th_fileJsonStr = "";
    @JavascriptInterface
    public void js_to_SelectFile(final String fileJsonStr)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                th_fileJsonStr = fileJsonStr;
                isSelectPhotos = true;
                System.out.println("文件上传所需的参数=" + th_fileJsonStr);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent,FILE_SELECTOR_CODE);
            }
        });

    }

    //关闭页面
    @JavascriptInterface
    public void js_to_SaveRefreshActivity()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyWebViewTestActivity.this.finish();
            }
        });

    }

    //转义后放入 JS 单引号字符串中
    private static String escapeJs(String str)
    {
        if(str == null)
        {
            return "null";
        }
        return str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     *=====================
     * 向Js发送参数
     *======================
     */
    //更改按钮
    @JavascriptInterface
    public void androidToJs_changeNativeBack(final String backStr)
    {
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                wv_web.loadUrl("javascript:native.changeNativeBack('" + escapeJs(backStr) + "')");
            }
        });
    }

    //Android向JS发送参数
    public void androidToJs_getLocation(final String latStr, final String lngStr, final String cityStr)
    {
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("lat", latStr);
                map.put("lng", lngStr);
                map.put("city", cityStr);

                Gson gson = new Gson();
                String resultStr = gson.toJson(map);

                System.out.print("androidToJs_getPay_json=" + resultStr);
                wv_web.loadUrl("javascript:getLocation('" + escapeJs(resultStr) + "')");
            }
        });
    }

    @JavascriptInterface
    public void androidToJs_helloWrold()
    {
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                wv_web.loadUrl("javascript:helloWrold()");
            }
        });
    }

    @JavascriptInterface
    public void androidToJs_sendParams(final String paramsStr)
    {
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                wv_web.loadUrl("javascript:sendParams('" + escapeJs(paramsStr) + "')");
            }
        });
    }

    @JavascriptInterface
    public void showAlerts()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wv_web.evaluateJavascript("javascript:helloWorld()",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        ToastUtils.showLong(value);
                    }
                });
            }
        });
    }

    //回传图片给前端
    @JavascriptInterface
    public void androidToJs_receivePhoto(final String urlStr)
    {
        wv_web.post(new Runnable() {
            @Override
            public void run() {
                wv_web.loadUrl("javascript:native.receivePhoto('" + escapeJs(urlStr) + "')");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv111)
        {
            showAlerts();
        }
        else if (id == R.id.tv222)
        {
            wv_web.post(new Runnable() {
                @Override
                public void run() {
                    wv_web.loadUrl("javascript:native.alertParams('哈哈')");
                }
            });
        }
        else if (id == R.id.tv333)
        {
            js_to_SaveImg("https://appapi.example/v1.0.3/pbc/generate_contract/3993/5?authKey=YOUR_AUTH_KEY");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == 4)
        {
            String urlStr = getIntent().getStringExtra("urlStr");
            if(urlStr == null || urlStr.equals("")
                    || !urlStr.contains("h5.service.example") && !urlStr.contains("192.168.1.173:8082") && !urlStr.contains("192.168.1.115:8082"))
            {
                finish();
            }
            wv_web.post(new Runnable() {
                @Override
                public void run() {
                    wv_web.loadUrl("javascript:native.pageBack()");
                }
            });

        }
        return false;
    }

    /**
     * Bitmap 转 PNG 字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        return result;
    }

    private void miniWeiXinShare(String webpageUrl,String userName,String path) {
        //初始化一个WXMiniProgramObject，填写xcx原始id
        WXMiniProgramObject miniObj = new WXMiniProgramObject();
        //兼容低版本的网页链接 下级页面要用
        miniObj.webpageUrl=webpageUrl;
        //小程序原始id
        miniObj.userName=userName;
        //小程序页面路径
        miniObj.path=path;

        //初始化WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(miniObj);

        msg.title = "小程序分享";
        msg.description = "我的云帆，一个属于我的平台。探索充满创新的世界，创造属于我的价值。一起让工作更有价值，生活更有味道，学习更有乐趣；万物互融，价值共创，让世界更美好";

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_bg);
        // 设置大小宽度
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp); // 设置缩略图


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        //目前只支持会话 填SendMessageToWX.Req.WXSceneSession
        req.scene=SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        IWXAPI api = WXAPIFactory.createWXAPI(MyWebViewTestActivity.this,Configurations.APPID);
        api.sendReq(req);
    }

    private void share(String webpageUrl)
    {
        System.out.println("分享链接地址：" + webpageUrl);
        //初始化一个WXWebPageObject，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        //填写网页标题、描述
        msg.title = "小程序分享";
        msg.description = "我的云帆，一个属于我的平台。探索充满创新的世界，创造属于我的价值。一起让工作更有价值，生活更有味道，学习更有乐趣；万物互融，价值共创，让世界更美好";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.blue_logo);
        msg.thumbData = bmpToByteArray(thumb);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        //WXSceneSession 表示发送给朋友，WXSceneTimeline 表示发送到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        IWXAPI api = WXAPIFactory.createWXAPI(MyWebViewTestActivity.this,Configurations.APPID);
        api.sendReq(req);
    }

    private void share(String url, String userName, String path)
    {
        System.out.println("进入到分享");

        IWXAPI api = WXAPIFactory.createWXAPI(this, Configurations.APPID);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url;// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "小程序消息Title";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage"+ System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    //另外配置一个更新头像的方法
    private void getDataUpdateImg(String jsonStr, String filePath)
    {
        Gson gson = new Gson();
        H5UpdateImgBean bean = gson.fromJson(jsonStr,H5UpdateImgBean.class);
        String id = bean.getId();
        String lid = bean.getLid();
        String lsc = bean.getLsc();
        String name = bean.getName();

        HttpNet.new_ql_upload_net(MyWebViewTestActivity.this, id, lid, lsc, name, filePath, new NetListener() {
            @Override
            public void getRetCodeString(String type, String retString) {
                androidToJs_receivePhoto(retString);
            }
        });
    }

    private void selectPhoto(final String selectionType) {

        PictureSelector.create(MyWebViewTestActivity.this)
                .openGallery(PictureMimeType.ofImage())//图片类型
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)// 微信风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否每页50条分页
                .isWithVideoImage(true)// 影响：R.numberStyle风格 即图片与视频是否同时显示 图片者视频有一个自定类型即可 false仅显示自定类型
                .isMaxSelectEnabledMask(true)// 最大图片选择数量后是否显示遮罩
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 选择样式数量 int
                .isReturnEmpty(false)// 未选择时是否可以点确定返回
                .closeAndroidQChangeWH(true)//裁剪或压缩是否扩大Android Q图片宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q() ? true : false)//Android是否拉伸视频宽高
                .setRequestedOrientation(-1)//屏幕方向：未设置，默认-1，是否其他 ActivityInfo.SCREEN_ORIENTATION_* 作为来控制旋转屏幕方向 选择ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED 未指定旋转屏幕方向跟随系统设置
                .isOriginalImageControl(false)//是否有原图控制
                .selectionMode(selectionType.equals("1") ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 单选或多选 PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .isSingleDirectReturn(false)
                .isPreviewImage(true)// 选择图片时是否开启预览 true false
                .isPreviewVideo(false)// 选择视频是否启用xx播放器 true false
                .isEnablePreviewAudio(true) // 是否启用播放音频
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击缩放效果 true or false
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1,1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int,int
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isOpenClickSound(true)// 拍照是否开启点击声音 true or false
                .cutOutQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于xx kb的图片不会压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);              //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true 注意：音视频除外
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true 注意：音视频除外
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList)
                    {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        System.out.println("打印监听输出---相册图片路径=" + media.getCompressPath());
                        getDataUpdateImg(mJsonStr,media.getCompressPath());
                        isRefresh = false;
                    }
                    break;
                case FILE_SELECTOR_CODE:
                    Uri fData = data.getData();
                    try {
                        String realPath = UrlUtils.getPath(this, fData);
                        HashMap<String,String> map = JsonToMapUtils.stringToMap(th_fileJsonStr);
                        HttpNetH5.h5_ql_upload_net(MyWebViewTestActivity.this, realPath ,map, new NetListener() {
                            @Override
                            public void getRetCodeString(String type, String retString) {
                                //回传给前端结果
                                androidToJs_receivePhoto(retString);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isRefresh = false;
                    break;
            }

        }
    }
}
