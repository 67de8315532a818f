/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader, written from the app's calls (a header
 * object handed to setRefreshHeader). It gives the layout its view and hears the state changes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState state);
}
