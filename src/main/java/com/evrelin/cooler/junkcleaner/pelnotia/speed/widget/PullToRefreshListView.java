/*
 * Every gesture goes through onTouchEvent, which records the down point and then decides on each
 * move and release. A vertical move while the header row is visible resizes the header and is
 * consumed. A release after such a pull either starts a refresh or closes the header. Any other
 * release with a wide enough horizontal move shows or hides the delete button of the row under the
 * down point. Only startRefresh and stopRefresh change refreshing, and header states 0, 1 and 2
 * are set alongside pullHeight.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.RefreshListener;

/**
 * A list with pull-to-refresh and swipe-to-delete. Pulling down at the top opens a
 * PullListViewHeader; released beyond its trigger height it shows loading and calls the refresh
 * listener until stopRefresh. Swiping a row to the left reveals the row's delete button
 * (R.id.message_delete), styled as setDeleteStyle says; swiping right hides it.
 */
public class PullToRefreshListView extends ListView {
    /**
     * Added as the first, non-selectable header row, so list position 0 is always this header.
     */
    private final PullListViewHeader header;
    private final int triggerHeight;
    private final int touchSlop;
    private RefreshListener refreshListener;
    /**
     * While true, pulls are ignored and startRefresh returns at once, so onRefresh is called once
     * per refresh until stopRefresh.
     */
    private boolean refreshing;
    private int pullHeight;
    private float downX;
    private float downY;
    private float lastY;
    private boolean pulling;
    private int deleteIcon;
    private int deleteBackground;
    private int deleteTextColor;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new PullListViewHeader(context);
        addHeaderView(header, null, false);
        // 60 dp in pixels: density 2.0 gives 120 px, and a pull must go past this to refresh.
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Three times this slop is the minimum horizontal travel for a swipe.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /** The delete button's icon and background resources and its text colour. */
    public void setDeleteStyle(int iconRes, int backgroundRes, int textColor) {
        this.deleteIcon = iconRes;
        this.deleteBackground = backgroundRes;
        this.deleteTextColor = textColor;
    }

    public int getDeleteIcon() {
        return deleteIcon;
    }

    public int getDeleteBackground() {
        return deleteBackground;
    }

    public int getDeleteTextColor() {
        return deleteTextColor;
    }

    /** Starts a refresh as a release beyond the trigger height does. */
    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        // Holds the header open at exactly the trigger height while loading.
        setPullHeight(triggerHeight);
        // State 2 is set only here, while refreshing; moves set 1 past the trigger and 0 below it.
        header.setState(2);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Closes the refresh header once the new data is in. */
    public void stopRefresh() {
        // Also safe to call with no refresh running; it only closes the header.
        refreshing = false;
        header.setState(0);
        setPullHeight(0);
    }

    private void setPullHeight(int height) {
        // Floors at 0, so pushing up during a pull closes the header and never gives a negative
        // height.
        pullHeight = Math.max(0, height);
        header.setVisiableHeight(pullHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // lastY follows each move for per-move deltas, while downX and downY keep the
                // start point for the direction and swipe tests.
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A pull needs the header row on screen and overall travel more vertical than
                // horizontal. It starts with a downward move, and once the header is open, upward
                // moves count too, so the header can be pushed back.
                if (!refreshing && getFirstVisiblePosition() == 0 && (pullHeight > 0 || dy > 0)
                        && Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    pulling = true;
                    // Damped: each pixel of finger travel adds 1 / 1.8 pixel, so a 180 px drag
                    // from closed opens 100 px. The sum is truncated on every move, so a downward
                    // move under 1.8 px adds nothing.
                    setPullHeight((int) (pullHeight + dy / 1.8f));
                    header.setState(pullHeight > triggerHeight ? 1 : 0);
                    // Consumed, so the list does not scroll while the header is being pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // With a 120 px trigger, a release at 130 refreshes, while a release at 120 or
                    // less snaps the header shut.
                    if (pullHeight > triggerHeight) {
                        startRefresh();
                    } else {
                        setPullHeight(0);
                    }
                    return true;
                }
                // Checked only on release, so the delete button appears after the swipe ends, not
                // during it.
                float dx = ev.getX() - downX;
                // With an 8 px slop, a 30 px swipe to the left with 10 px of vertical drift counts
                // as a swipe.
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // A swipe to the left (dx < 0) shows the button and one to the right hides it;
                    // the row is the one under the down point.
                    showDeleteButton(pointToPosition((int) downX, (int) downY), dx < 0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void showDeleteButton(int position, boolean show) {
        if (position == INVALID_POSITION) {
            return;
        }
        // Turns the list position into a child index among the visible rows; it is null when that
        // row is not on screen.
        View row = getChildAt(position - getFirstVisiblePosition());
        // Rows without a delete view are left alone.
        View deleteButton = row == null ? null : row.findViewById(R.id.message_delete);
        if (deleteButton != null) {
            deleteButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
