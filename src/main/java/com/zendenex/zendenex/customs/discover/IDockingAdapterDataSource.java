/*
 * Contract a docking list adapter uses to get group and child counts, items and row views by
 * position; DemoDockingAdapterDataSource implements it for discover-search results.
 */
package com.zendenex.zendenex.customs.discover;

import android.view.View;
import android.view.ViewGroup;

public interface IDockingAdapterDataSource {
    View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent);

    View getChildView(int groupPosition, int childPosition, boolean isExpand, View convertView, ViewGroup parent);

    int getGroupCount();

    int getChildCount(int groupPosition);

    Object getGroup(int groupPosition);

    Object getChild(int groupPosition, int childPosition);
}
