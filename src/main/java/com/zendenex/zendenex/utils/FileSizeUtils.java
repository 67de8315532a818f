/*
 * Sums the size of a file or of a whole directory tree recursively through getSize, then formats
 * it with FilesUtils.byteToString.
 */
package com.zendenex.zendenex.utils;

import java.io.File;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtils {

    /**
     * 路径所指文件（或整个文件夹）的大小，自动换算单位，如 "1.50KB"；不存在时 "0B"。
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        if (filePath == null) {
            return FilesUtils.byteToString(0);
        }
        return FilesUtils.byteToString(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or without permission, and such a directory
        // counts as 0. Subdirectories are recursed into.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
