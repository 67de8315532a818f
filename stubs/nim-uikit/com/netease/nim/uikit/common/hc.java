/*
 * Stand-in for a class of the app's own fork of the NetEase NIM UIKit, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * A static the app writes: the title to give the next group chat (the fork's chat screen read it).
 */
package com.netease.nim.uikit.common;

public class hc {

    public static String m_th_group_title;
}
