/*
 * Static fields hold values shared across the whole process, read and written directly without
 * getters or synchronization.
 */
package com.zendenex.zendenex;

import android.graphics.Bitmap;

/**
 * 内存中缓存的数据，不做持久化存储
 */
public class CacheDatas {
    public static Bitmap mBitmap;
    public static Boolean bool = false;
    public static String nicknameStr = ""; //用户昵称
    public static String headimgurlStr = "";  //用户头像，String类型
    public static String unionidStr = "";  //用户唯一标识
}
