/*
 * Stand-in for JPush's cn.jpush.android.api.TagAliasCallback, written from the app's calls (the
 * JPush push service is an outside service that can't be had here).
 * responseCode 0 means the alias and tags were set.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
