/*
 * Extracts file names and extensions from paths or URLs, and formats byte counts. getFormatName
 * builds on getFileNameWithSuffix, and isImgUrl compares its lower-cased result with IMG_FORMATS.
 */
package com.zendenex.zendenex.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 文件名、扩展名与大小文字
 */
public class FilesUtils {

    private static final String[] IMG_FORMATS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * 扩展名（不含点），如 "/a/b/photo.JPG" → "JPG"，"http://x/y.png?v=1" → "png"；没有扩展名时 ""。
     */
    public static String getFormatName(String path) {
        String name = getFileNameWithSuffix(path);
        int dot = name.lastIndexOf('.');
        // A trailing dot such as "name." gives "". A leading dot such as ".gitignore" has dot 0
        // and gives "gitignore".
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * 路径或链接最后一段的文件名（带扩展名），去掉 ? 和 # 之后的部分；null 为 ""。
     */
    public static String getFileNameWithSuffix(String path) {
        if (path == null) {
            return "";
        }
        String str = path;
        // The query is cut before the fragment, so both "b.png?x" and "b.png#x" reduce to "b.png".
        int q = str.indexOf('?');
        if (q >= 0) {
            str = str.substring(0, q);
        }
        int h = str.indexOf('#');
        if (h >= 0) {
            str = str.substring(0, h);
        }
        // Only '/' separates segments, so backslash paths stay whole.
        int slash = str.lastIndexOf('/');
        return slash >= 0 ? str.substring(slash + 1) : str;
    }

    /**
     * 是否是图片链接 / 路径（看扩展名：jpg、jpeg、png、gif、bmp、webp）。
     */
    public static boolean isImgUrl(String url) {
        // Lower-casing makes "JPG" match "jpg".
        String format = getFormatName(url).toLowerCase(Locale.ROOT);
        for (String f : IMG_FORMATS) {
            if (f.equals(format)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 字节数转文字：1023 → "1023B"，1536 → "1.50KB"，还有 MB、GB。
     */
    public static String byteToString(long size) {
        // DecimalFormat rounds half-even and uses the default locale's symbols. For example,
        // 1048576 gives "1.00MB".
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
