/*
 * Shows the app's version and agreement screen and checks the server for a newer build. On
 * creation it sends the installed version name with a fixed code, parses a 200 or 102 reply into
 * versionUpdateBean, and updates the version row for the returned status. Tapping that row opens a
 * bottom popup built from the stored bean. That step also copies the server download URL into
 * mUpdateUrl, so the download started from the popup's callback uses it. The check must have
 * finished before the popup shows server data; otherwise the popup falls back to its defaults. The
 * two text links open agreement pages in the in-app web view.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.MyWebViewActivity;
import com.zendenex.zendenex.beans.mybeans.VersionUpdateBean;
import com.zendenex.zendenex.customs.mys.PopWinVersionUpdate;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.PackageUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

public class MyVersionUpdateActiviny extends BaseActivity implements View.OnClickListener {
    private LinearLayout layout1,layout2;
    private TextView tv1,tv2,tv_version;
    private ImageView img_version;


    /**
     * Download source read by getDataVersion; showVersionUpdatePop overwrites it whenever a parsed
     * reply with data exists, so this initial value only matters when no reply was stored.
     */
    private String mUpdateUrl = "http://m.youdao.com/requestlog?c=MOBILE_DOWNLOAD&keyfrom=soft.download.web&url=youdaodict_android.apk&wid=AAAAAFP%2Fhz0";
    /**
     * Stays null until the check callback parses a 200 or 102 reply; showVersionUpdatePop reads
     * it.
     */
    VersionUpdateBean versionUpdateBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sversion_update_activiny);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(this,true,"","",null);
        // init must run first because the check callback writes to layout2, img_version and
        // tv_version.
        init();
        getDataCheckUpdate();
    }

    private void init() {
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        img_version = (ImageView) findViewById(R.id.img_version);
        tv_version = (TextView) findViewById(R.id.tv_version);
        layout1.setOnClickListener(this);
        tv1.setOnClickListener(this);
        // layout2 gets its click listener only in the check callback, and only for status -1 or 0,
        // so the version row is tappable just when an update was reported.
        tv2.setOnClickListener(this);
    }

    /**
     * 版本更新
     */
    private void showVersionUpdatePop(){
        String version_desc_str = "";
        // With no parsed data the popup receives status 2 and an empty description, and can be
        // dismissed by an outside tap.
        int version_must_num = 2;
        if(versionUpdateBean!=null && versionUpdateBean.getData()!=null){
            version_must_num = versionUpdateBean.getData().getStatus();
            version_desc_str = versionUpdateBean.getData().getDesc();
            mUpdateUrl = versionUpdateBean.getData().getUrl();
        }

        PopWinVersionUpdate version_update_pop = new PopWinVersionUpdate(this, version_must_num, version_desc_str, new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
                // The boolean from the popup is ignored; any callback starts the download.
                getDataVersion();
            }
        });
        // A forced update (-1) blocks dismissal by tapping outside the popup; every other status
        // allows it.
        if(version_must_num==-1){
            version_update_pop.setOutSideDismiss(false);
        }else {
            version_update_pop.setOutSideDismiss(true);
        }
        version_update_pop.setPopupGravity(Gravity.BOTTOM);
        version_update_pop.showPopupWindow();
    }

    /**
     * 检查更新
     */
    private void getDataCheckUpdate(){
        HttpNet.user_app_version_check_update_net(this, "110002", PackageUtils.getVersionName(this), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String str) {
                // Other return codes leave the row as laid out and versionUpdateBean unchanged.
                if (retCode.equals("200") || retCode.equals("102")) {
                    Gson gson = new Gson();
                    versionUpdateBean = gson.fromJson(str,VersionUpdateBean.class);

                    // Status values other than -1, 0 or 1 match no case and leave the row
                    // untouched; status 1 also clears the row's listener, so it stops opening the
                    // popup.
                    switch (versionUpdateBean.getData().getStatus()){
                        case -1://强制更新
                            layout2.setOnClickListener(MyVersionUpdateActiviny.this);
                            img_version.setVisibility(View.VISIBLE);
                            tv_version.setText("发现新版本（点击强制更新）");
                            break;
                        case 0://有新版本
                            layout2.setOnClickListener(MyVersionUpdateActiviny.this);
                            img_version.setVisibility(View.VISIBLE);
                            tv_version.setText("发现新版本");
                            break;
                        case 1://已是最新版本
                            layout2.setOnClickListener(null);
                            img_version.setVisibility(View.GONE);
                            tv_version.setText("当前版本为最新版本");
                            break;
                    }

                }
            }
        });
    }

    private void getDataVersion(){
        ToastUtils.showLong("版本更新");

        DownloadManager manager = DownloadManager.getInstance(this);
        // Only one download runs at a time; a second request while one is in progress shows a
        // toast and returns.
        if (manager.isDownloading()) {
            ToastUtils.showLong("当前正在后台下载, 请稍等...");
            return;
        }
        // The builder sets the saved file name, the source URL and the notification icon before
        // download() starts the transfer.
        manager.setApkName("zendenex.apk")
                .setApkUrl(mUpdateUrl)
                .setSmallIcon(R.drawable.blue_logo)
                .download();
    }

    @Override
    public void onClick(View view) {
        Intent intent ;
        switch (view.getId()){
            // Both agreement links open MyWebViewActivity, passing the page title in "titleStr"
            // and the address in "urlStr".
            case R.id.tv1:
                intent = new Intent(this,MyWebViewActivity.class);
                intent.putExtra("titleStr","服务协议");
                intent.putExtra("urlStr","https://www.shop.example/legal/eula");
                startActivity(intent);
                break;
            case R.id.tv2:
                intent = new Intent(this,MyWebViewActivity.class);
                intent.putExtra("titleStr","隐私协议");
                intent.putExtra("urlStr","Https://www.shop.example/legal/privacy");
                startActivity(intent);
                break;
            case R.id.layout2:
                showVersionUpdatePop();
                break;
        }
    }

}
