/*
 * Gives the picture selector a local file for a network image. It asks Glide to download the image
 * into its disk cache and blocks until that finishes. One lazily created instance is shared.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 图片选择器的缓存引擎：用 Glide 的磁盘缓存取得网络图片的本地文件
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            // The second null check inside the class lock stops two threads that both passed the
            // first check from each creating an instance.
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 返回缓存文件路径，需在子线程调用；取不到时返回空字符串
     */
    @Override
    public String onCachePath(Context context, String url) {
        try {
            // get() blocks until the download ends, so this must run off the main thread. Any
            // failure, including interruption, goes to the catch and returns "".
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
