/*
 * Returns the device model from Build, substituting an empty string for null.
 */
package com.zendenex.zendenex.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtils {

    /** 手机型号，如 "ELS-AN00" */
    public static String getSystemModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
