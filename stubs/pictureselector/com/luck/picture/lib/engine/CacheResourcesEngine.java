/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.engine.CacheResourcesEngine): gives the
 * local cache file of a remote resource. Written from the app's engine (customs.GlideCacheEngine).
 */
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {

    /** Path of the cached copy of url, fetching it if needed; call off the main thread. */
    String onCachePath(Context context, String url);
}
