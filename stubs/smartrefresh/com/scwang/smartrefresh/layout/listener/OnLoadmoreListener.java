/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnLoadmoreListener (1.0.x spelling), written from the
 * app's anonymous implementations.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
