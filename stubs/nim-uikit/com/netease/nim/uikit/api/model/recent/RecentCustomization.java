/*
 * Stand-in for the NetEase NIM UIKit's RecentCustomization (the recent-chats list), written from the app's calls (NetEase IM is an outside service that can't be had here).
 * The app only declares a field of this type.
 */
package com.netease.nim.uikit.api.model.recent;

public class RecentCustomization {
}
