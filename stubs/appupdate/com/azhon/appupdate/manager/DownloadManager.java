/*
 * Stand-in for AppUpdate 2.x/3.x (com.azhon.appupdate.manager.DownloadManager), which no registry
 * serves. Written from the app's calls: getInstance(Context), isDownloading(), the
 * setApkName/setApkUrl/setSmallIcon chain, and download().
 *
 * download() fetches the apk URL on a worker thread into the app's external cache dir (the
 * internal cache dir when there is none) under the apk name; isDownloading() is true meanwhile.
 * The library's progress notification (with the small icon) and the install prompt at the end are
 * not rebuilt.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager manager;

    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** The file the apk is (being) written to. */
    public File getApkFile() {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, apkName);
    }

    public synchronized void download() {
        if (downloading || apkUrl == null || apkUrl.isEmpty()) {
            return;
        }
        downloading = true;
        final String url = apkUrl;
        final File target = getApkFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, target);
                    Log.i(TAG, "downloaded " + url + " to " + target);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                    target.delete();
                } finally {
                    downloading = false;
                }
            }
        }, "appupdate-download").start();
    }

    private static void fetch(String url, File target) throws Exception {
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new Exception("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
