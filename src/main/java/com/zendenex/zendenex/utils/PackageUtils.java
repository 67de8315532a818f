/*
 * Reads this app's own package entry for its version name, and returns an empty string instead of
 * null when the lookup fails or the name is unset.
 */
package com.zendenex.zendenex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的包信息
 */
public class PackageUtils {

    /** 版本名，如 "1.1.0"；取不到时 "" */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
