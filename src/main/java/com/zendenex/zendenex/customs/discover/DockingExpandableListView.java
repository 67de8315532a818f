/*
 * Draws a pinned group header over an ExpandableListView. The list is its own scroll listener, and
 * on each scroll updateDockingHeader asks the adapter, which must implement IDockingController,
 * for a docking state. The listener then fills the header for the current group, and the header is
 * laid out at the top or pushed up and marked visible. dispatchDraw paints it after the rows so it
 * sits above them. The header is measured, laid out and drawn by this class itself.
 */
package com.zendenex.zendenex.customs.discover;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组吸顶的 ExpandableListView：滚动时把当前分组的头部画在列表顶端，
 * 下一个分组顶上来时把它推出去。头部的状态由适配器（IDockingController）给出，
 * 内容由 IDockingHeaderUpdateListener 更新。
 */
public class DockingExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private View mDockingHeader;
    /**
     * Taken from the last onMeasure, and reused by updateDockingHeader as the header's fixed size.
     */
    private int mDockingHeaderWidth;
    private int mDockingHeaderHeight;
    /**
     * Set only by updateDockingHeader and read by dispatchDraw to decide whether the header is
     * painted.
     */
    private boolean mDockingHeaderVisible;
    private IDockingHeaderUpdateListener mListener;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list is its own scroll listener, so another call to setOnScrollListener would
        // replace it and stop the header from updating.
        setOnScrollListener(this);
    }

    /**
     * 设置吸顶的头部（一般与分组的布局相同）和它的更新监听
     */
    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mDockingHeader = header;
        mListener = listener;
        // Requests layout so the new header gets measured and laid out before it is drawn.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDockingHeader != null) {
            // measureChild reads the header's LayoutParams, so the header must carry them, for
            // example from inflating it with a parent but attachToRoot false.
            measureChild(mDockingHeader, widthMeasureSpec, heightMeasureSpec);
            mDockingHeaderWidth = mDockingHeader.getMeasuredWidth();
            mDockingHeaderHeight = mDockingHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mDockingHeader != null) {
            // The default spot is the top-left. updateDockingHeader may re-lay it with an offset.
            mDockingHeader.layout(0, 0, mDockingHeaderWidth, mDockingHeaderHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDockingHeaderVisible) {
            // Drawn after super so it covers the list rows, even though it is not one of the
            // list's children.
            drawChild(canvas, mDockingHeader, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateDockingHeader(firstVisibleItem);
    }

    private void updateDockingHeader(int firstVisibleItem) {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (mDockingHeader == null || !(adapter instanceof IDockingController)) {
            mDockingHeaderVisible = false;
            return;
        }
        // The adapter decides from the first visible flat position and the header height. The list
        // only acts on the docked and docking states.
        int state = ((IDockingController) adapter).getDockingState(firstVisibleItem, mDockingHeaderHeight);
        // Converts the flat position to a packed one and takes its group. For a child row this is
        // the parent group.
        int groupPosition = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
        switch (state) {
            case IDockingController.DOCKING_HEADER_DOCKED:
                if (mListener != null) {
                    mListener.onUpdate(mDockingHeader, groupPosition, isGroupExpanded(groupPosition));
                }
                // The header is measured again at the stored exact size because onUpdate may have
                // changed its content.
                mDockingHeader.measure(MeasureSpec.makeMeasureSpec(mDockingHeaderWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mDockingHeaderHeight, MeasureSpec.EXACTLY));
                mDockingHeader.layout(0, 0, mDockingHeaderWidth, mDockingHeaderHeight);
                mDockingHeaderVisible = true;
                break;
            case IDockingController.DOCKING_HEADER_DOCKING:
                if (mListener != null) {
                    mListener.onUpdate(mDockingHeader, groupPosition, isGroupExpanded(groupPosition));
                }
                // 分组的最后一项正在滚出：头部跟着它的底边往上推
                View firstView = getChildAt(0);
                int offset = 0;
                // Example: with a 100 px header and the first row's bottom at 60, offset = -40, so
                // the header spans -40 to 60 and its bottom follows the row. A bottom at 100 or
                // more keeps offset 0.
                if (firstView != null && firstView.getBottom() < mDockingHeaderHeight) {
                    offset = firstView.getBottom() - mDockingHeaderHeight;
                }
                mDockingHeader.measure(MeasureSpec.makeMeasureSpec(mDockingHeaderWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mDockingHeaderHeight, MeasureSpec.EXACTLY));
                mDockingHeader.layout(0, offset, mDockingHeaderWidth, mDockingHeaderHeight + offset);
                mDockingHeaderVisible = true;
                break;
            default:
                // Every other state hides the header. The invalidate below redraws in either case.
                mDockingHeaderVisible = false;
                break;
        }
        // Invalidates so dispatchDraw runs with the new visibility and position.
        invalidate();
    }
}
