package com.zendenex.zendenex.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /** null 或 "" 为空 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
