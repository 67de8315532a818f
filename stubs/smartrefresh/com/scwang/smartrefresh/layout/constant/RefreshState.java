/*
 * Stand-in for SmartRefreshLayout 1.0.x: the states the stand-in layout passes to its header and
 * footer. Written for the stand-in; the app does not name it.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
