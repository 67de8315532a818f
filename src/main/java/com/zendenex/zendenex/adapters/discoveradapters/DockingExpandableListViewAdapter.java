/*
 * Expandable-list adapter that forwards counts, items and views to an IDockingAdapterDataSource.
 * It also computes the docking header state for the first visible row of the
 * DockingExpandableListView it was given. Group and child ids are simply their positions, so they
 * do not stay stable across data changes.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zendenex.zendenex.customs.discover.DockingExpandableListView;
import com.zendenex.zendenex.customs.discover.IDockingAdapterDataSource;
import com.zendenex.zendenex.customs.discover.IDockingController;

/**
 * 吸顶列表的适配器：分组、子项和它们的视图都交给数据源，自己只算出吸顶头部的状态。
 */
public class DockingExpandableListViewAdapter extends BaseExpandableListAdapter implements IDockingController {
    private Context mContext;
    private DockingExpandableListView mListView;
    private IDockingAdapterDataSource mSource;

    public DockingExpandableListViewAdapter(Context context, DockingExpandableListView listView, IDockingAdapterDataSource source) {
        mContext = context;
        mListView = listView;
        mSource = source;
    }

    @Override
    public int getGroupCount() {
        return mSource.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mSource.getChildCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mSource.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mSource.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return mSource.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mSource.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 第一个可见项是展开分组的最后一个子项时头部被推出（DOCKING），
     * 是收起的分组时不显示，其余情况固定在顶部。
     */
    @Override
    public int getDockingState(int firstVisibleItem, int headerOffset) {
        // A negative first-visible position, or no groups at all, means no header.
        if (firstVisibleItem < 0 || getGroupCount() == 0) {
            return DOCKING_HEADER_HIDDEN;
        }
        // The flat list position becomes a packed group/child pair, and a child value of -1 means
        // the row is a group header.
        long packed = mListView.getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packed);
        int childPosition = ExpandableListView.getPackedPositionChild(packed);
        // A group value of -1 means the row is neither a group nor a child, so no header is shown.
        if (groupPosition < 0) {
            return DOCKING_HEADER_HIDDEN;
        }
        // A collapsed group at the top has nothing under it for a header to stay above.
        if (childPosition == -1 && !mListView.isGroupExpanded(groupPosition)) {
            return DOCKING_HEADER_HIDDEN;
        }
        // For example, a group with 3 children whose child 2 is at the top gives 2 == 3 - 1, so
        // the header is being pushed. An expanded group with no children also lands here, since -1
        // == 0 - 1.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return DOCKING_HEADER_DOCKING;
        }
        return DOCKING_HEADER_DOCKED;
    }
}
