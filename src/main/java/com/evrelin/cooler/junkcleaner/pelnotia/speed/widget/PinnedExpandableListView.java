/*
 * Keeps one header view and the group it belongs to, built through the adapter once the list
 * scrolls into that group's children. setAdapter passes the list to a BaseExpandableAdapter and
 * drops the old header. Every scroll calls updateHeader, which rebuilds the header only when the
 * group changes, and dispatchDraw paints it over the rows. removeItemAt and updateGroupHeader let
 * the adapter force a rebuild after its data changes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseExpandableAdapter;

/**
 * An ExpandableListView that keeps the header of the group being scrolled through pinned at its
 * top, drawn from the adapter's getHeaderView.
 */
public class PinnedExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private BaseExpandableAdapter pinnedAdapter;
    private View headerView;
    /**
     * -1 means nothing is pinned; dispatchDraw then draws nothing even if headerView is still
     * held.
     */
    private int headerGroup = -1;

    public PinnedExpandableListView(Context context) {
        super(context);
        // The list is its own scroll listener; a caller's later setOnScrollListener would replace
        // it and stop the header from updating.
        setOnScrollListener(this);
    }

    public PinnedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Only a BaseExpandableAdapter can supply header views.
        if (adapter instanceof BaseExpandableAdapter) {
            pinnedAdapter = (BaseExpandableAdapter) adapter;
            pinnedAdapter.setListView(this);
        }
        // The old header reflects the previous data, so it is dropped and rebuilt on the next
        // update.
        headerView = null;
        headerGroup = -1;
    }

    public boolean expandGroupAt(int groupPosition) {
        return expandGroup(groupPosition);
    }

    /** A row of the group at this position was removed: the pinned header is built again. */
    public void removeItemAt(int groupPosition) {
        // Only the header of the changed group is dropped; if another group is pinned, its view is
        // kept and reused.
        if (groupPosition == headerGroup) {
            headerView = null;
            headerGroup = -1;
        }
        updateHeader(getFirstVisiblePosition());
    }

    /** The selection of the group at this position changed: its pinned header is built again. */
    public void updateGroupHeader(int groupPosition) {
        removeItemAt(groupPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader(firstVisibleItem);
    }

    /**
     * The header shows the group of the first visible row once that row is one of its children.
     */
    private void updateHeader(int firstVisibleItem) {
        // With no rows laid out there is nothing to pin over.
        if (pinnedAdapter == null || getChildCount() == 0) {
            headerGroup = -1;
            return;
        }
        // firstVisibleItem is a flat position. With group 0 collapsed and group 1 expanded, flat 0
        // is group 0, flat 1 is group 1's row and flat 2 is its first child, so first visible 2
        // gives group 1 of type child.
        long position = getExpandableListPosition(firstVisibleItem);
        int group = getPackedPositionGroup(position);
        // While a group row itself is first visible, nothing is pinned, since that row already
        // shows the group; the bounds check covers a position left over from changed data.
        if (getPackedPositionType(position) != PACKED_POSITION_TYPE_CHILD || group < 0
                || group >= pinnedAdapter.getGroupCount()) {
            headerGroup = -1;
            return;
        }
        // Passing the old view lets the adapter reuse it instead of inflating a new one.
        if (group != headerGroup || headerView == null) {
            headerView = pinnedAdapter.getHeaderView(group, headerView, this);
            headerGroup = group;
            // Measured at the list's full width with unlimited height, then laid out at the
            // top-left, so drawChild paints it at the top of the list.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            headerView.measure(widthSpec, heightSpec);
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
        // Invalidates on every update, even when the header is reused, so the overlay is redrawn
        // over the moved rows.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerGroup >= 0) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
