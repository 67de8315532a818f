/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter, written from the app's calls (a footer
 * object handed to setRefreshFooter). It gives the layout its view and hears the state changes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState state);
}
