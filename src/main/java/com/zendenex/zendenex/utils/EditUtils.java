package com.zendenex.zendenex.utils;

/**
 * 输入框字数统计
 */
public class EditUtils {

    /**
     * 按“字符”计长度：汉字等非 ASCII 字符算 2，英文、数字、符号算 1。
     * 如 "ab" → 2，"巧鹿" → 4；null 为 0。
     */
    public static int getTrueLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }
}
