/*
 * Keeps a static list of activities that callers register with addActivity, so exit can finish
 * every registered activity at once and closeActivity can finish those of one class.
 */
package com.zendenex.zendenex;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开过的界面，用于一次关闭全部（退出登录）或关闭某一类界面
 */
public class ActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭全部界面
     */
    public static void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared only after the loop, because changing the list during the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }

    /**
     * 关闭某一类的全部界面
     */
    public static void closeActivity(Class<?> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Only an exact class match is closed, so subclasses of cls stay open; removal goes
            // through the iterator so the loop can continue.
            if (activity.getClass().equals(cls)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                iterator.remove();
            }
        }
    }
}
