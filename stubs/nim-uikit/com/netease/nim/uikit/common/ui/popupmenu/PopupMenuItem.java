/*
 * Stand-in for the NetEase NIM UIKit's PopupMenuItem, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * The app only declares a field of this type.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

public class PopupMenuItem {
}
