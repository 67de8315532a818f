/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface, written from the app's calls (the JPush
 * push service is an outside service that can't be had here).
 * Keeps the alias this device would be pushed to; no push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private static String alias;

    /** alias null leaves the alias as it is, "" clears it. The app sends no tags. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) {
                JPushInterface.alias = alias.isEmpty() ? null : alias;
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    /** The alias set last, or null. */
    public static synchronized String getAlias() {
        return alias;
    }
}
