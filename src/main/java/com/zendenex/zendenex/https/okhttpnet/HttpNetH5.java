/*
 * Sends H5 uploads as form-data requests and runs every successful response through one shared
 * handler. That handler shows a toast, passes the code and raw body to the listener, and hides the
 * loading indicator. It then checks for an expired login or a version-update code. Code "102"
 * parses the body into a VersionUpdateBean and shows a bottom popup, and confirming that popup
 * starts an APK download. The static popup and update URL are shared: showVersionUpdatePop writes
 * the URL that getDataVersion later downloads.
 */
package com.zendenex.zendenex.https.okhttpnet;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.StartsActivity;
import com.zendenex.zendenex.beans.mybeans.VersionUpdateBean;
import com.zendenex.zendenex.customs.mys.PopWinVersionUpdate;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ShowUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

//H5专用网络请求接口
public class HttpNetH5 {
    /**
     * Kept across calls so that a second update response, arriving while the popup is still
     * showing, does not open another popup.
     */
    private static PopWinVersionUpdate popWinVersionUpdate;
    /**
     * Default download address, replaced by the server's url whenever an update response carries
     * data; getDataVersion reads it only when the user confirms.
     */
    private static String mUpdateUrl = "http://m.youdao.com/requestlog?c=MOBILE_DOWNLOAD&keyfrom=soft.download.web&url=youdaodict_android.apk&wid=AAAAAFP%2Fhz0";


    /**
     * @param activity
     * @param wapUrl   以参数中name的值为键放入的内容
     * @param paramMap 参数
     * @param listener 返回的数据接
     */
//H5专用
    public static void h5_ql_upload_net(Context activity, String wapUrl, HashMap<String, String> paramMap,
                                        NetListener listener) {

        ((BaseActivity) activity).showLodding();
        // The activity must be a BaseActivity, because it is cast to show and hide the loading
        // indicator.
        String url = Urls.ql_upload_url;
        // The value stored under "name" becomes a new key that holds wapUrl, so name=photo adds
        // photo -> wapUrl, and that same name is handed to formDataJsonRequest.
        paramMap.put(paramMap.get("name"), wapUrl);
        OkHttp3Utils.formDataJsonRequest(url, paramMap, paramMap.get("name"), new OkHttp3Utils.DataCallBack() {


            @Override
            public void requestSuccess(String result) throws Exception {
                SuccessRequest(activity, result, url, listener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(activity, request);
            }
        });

    }


    //回调成功success
    private static void SuccessRequest(Context activity, String result, String url, NetListener listener) {
        System.out.println("后台返回数据" + result);
        JsonElement jsonElement = new JsonParser().parse(result);
        // The body must be a JSON object with a "code" field, because Gson's get returns null for
        // an absent field and getAsString would then throw.
        String code = jsonElement.getAsJsonObject().get("code").getAsString();
        String msg = "";
        if (jsonElement.getAsJsonObject().get("msg") != null) {
            msg = jsonElement.getAsJsonObject().get("msg").getAsString();
        } else {
            msg = "";
        }
        //无查看权限的提示不弹出

        if (msg == null || !msg.equals("该事件无查看权限")) {
            ShowUtils.showLogAndToast(result, msg, code, url);
        }

        if (listener != null) {

            // The listener gets the code and the full body before the loading indicator is hidden.
            listener.getRetCodeString(code, result);
        }

        if (activity != null) {
            ((BaseActivity) activity).hideLodding();
        }

        //处理登录失效和版本更新
        allExitGoLogin(activity, code, msg, result);
    }

    //回调失败failure

    private static void FailureRequest(Context activity, Request request) {
        // Only logs the request; the listener is not called, so callers get no failure callback.
        System.out.println(request.toString());

        if (activity != null) {
            ((BaseActivity) activity).hideLodding();
        }
    }


    //登录失效时退出所有页面并清除登录信息，返回启动页
    public static void allExitGoLogin(Context activity, String code, String object, String result) {
        // Login expiry is detected by matching the message text, not the code.
        if (object.equals("登录已失效")) {

            ActivityManager.exit();
            // Clears the stored login before StartsActivity is launched.
            SharedPreferenceUtils.deleteLoginSp(activity);
            Intent intent = new Intent(activity, StartsActivity.class);
            activity.startActivity(intent);

        }
        if (code.equals("102")) {       //app版本更新
            System.out.println("打印监听输出---app版本更新");
            Gson g = new Gson();
            VersionUpdateBean versionUpdateBean = g.fromJson(result, VersionUpdateBean.class);
            showVersionUpdatePop(activity, versionUpdateBean);
        }


    }

    private static void showVersionUpdatePop(Context context, VersionUpdateBean versionUpdateBean) {

        // When data is missing, the defaults are status 2 with an empty description, which makes
        // the popup dismissable by an outside tap.
        int status = 2;
        String desc = "";
        if (versionUpdateBean != null && versionUpdateBean.getData() != null) {
            status = versionUpdateBean.getData().getStatus();
            desc = versionUpdateBean.getData().getDesc();
            mUpdateUrl = versionUpdateBean.getData().getUrl();
        }

        if (popWinVersionUpdate == null || !popWinVersionUpdate.isShowing()) {
            popWinVersionUpdate = new PopWinVersionUpdate(context, status, desc, new IsSelectListener() {
                @Override
                public void getBoolType(boolean b) {

                    // The boolean is ignored, so any selection starts the download.
                    getDataVersion(context);
                }
            });

            //status=-1时点击弹窗外部不消失
            if (status == -1) {
                popWinVersionUpdate.setOutSideDismiss(false);
            } else {
                popWinVersionUpdate.setOutSideDismiss(true);
            }


            popWinVersionUpdate.setPopupGravity(Gravity.BOTTOM);
            popWinVersionUpdate.showPopupWindow();
        }
    }

    private static void getDataVersion(Context context) {
        ToastUtils.showLong("版本更新");
        DownloadManager manager = DownloadManager.getInstance(context);
        // Prevents a second download from starting while one is already running.
        if (manager.isDownloading()) {
            ToastUtils.showLong("当前正在后台下载, 请稍等...");
        } else {
            manager.setApkName("zendenex.apk")
                    .setApkUrl(mUpdateUrl)
                    .setSmallIcon(R.drawable.blue_logo)
                    .download();
        }
    }


}
