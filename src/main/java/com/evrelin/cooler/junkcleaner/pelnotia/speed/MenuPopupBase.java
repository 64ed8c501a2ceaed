package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * Base for menu popups that routes list clicks to the menu and measures the width of its items.
 */
abstract class MenuPopupBase implements AdapterView.OnItemClickListener, MenuPresenter, ShowableListMenu {
    private Rect epicenterBounds;

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setAnchorGravity(int gravity);

    public abstract void setVerticalOffset(int verticalOffset);

    public abstract void setMenu(MenuBuilder menu);

    /**
     * Always true by default. Subclasses that keep the menu open over a submenu override it.
     */
    protected boolean closeMenuOnSubMenuOpened() {
        return true;
    }

    public abstract void setHorizontalOffset(int horizontalOffset);

    public abstract void setAnchorView(View anchor);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    public void setEpicenterBounds(Rect bounds) {
        epicenterBounds = bounds;
    }

    public Rect getEpicenterBounds() {
        return epicenterBounds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();

        // Passes 0 when the menu closes on a submenu and 4 (close all) otherwise. Casting the adapter assumes a
        // MenuAdapter, or one wrapped by a header adapter.
        asMenuAdapter(adapter).getAdapterMenu().performItemAction((MenuItem) adapter.getItem(position), this, closeMenuOnSubMenuOpened() ? 0 : 4);
    }

    /**
     * Measures the width of the menu adapter's content.
     *
     * @param adapter The adapter to measure.
     * @param host A mutable host layout, or {@code null} to create one.
     * @param context A context for creating views.
     * @param maxAllowed The maximum width allowed for the menu content.
     * @return The measured width of the content, capped to the maximum allowed.
     */
    protected static int measureContentWidth(ListAdapter adapter, ViewGroup host,
                                             Context context, int maxAllowed) {
        int itemType = 0;
        View itemView = null;
        int maxWidth = 0;

        // Both specs are UNSPECIFIED, so each item reports its natural size with no constraint.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is reused only for items of the same view type, since recycling across types
            // would give the adapter the wrong kind of view.
            if (positionType != itemType) {
                itemType = positionType;

                // Clear the cached itemView for old items.
                itemView = null;
            }

            // The host layout is created lazily, once, and only when items exist. An empty adapter
            // returns 0 without creating it.
            if (host == null) {
                host = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, host);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int width = itemView.getMeasuredWidth();
            // Stops early at the cap, for example with a cap of 300 and an item measuring 320 it
            // returns 300.
            if (width >= maxAllowed) {
                return maxAllowed;
            } else {
                if (width > maxWidth) {
                    maxWidth = width;
                }
            }
        }

        return maxWidth;
    }

    /**
     * Returns the unwrapped adapter, if present.
     *
     * @return the menu adapter
     */
    protected static MenuAdapter asMenuAdapter(ListAdapter adapter) {
        // Unwraps the header adapter that a list view uses when it has headers or footers. Any
        // other adapter type must itself be a MenuAdapter, or the cast throws.
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) adapter)
                    .getWrappedAdapter();
        } else {
            return (MenuAdapter) adapter;
        }
    }

    /**
     * Returns whether a menu contains any visible items with
     * icons.
     *
     * @param menu a menu to test
     * @return {@code true} if the menu contains any visible items
     * with icons
     */
    protected static boolean hasVisibleItemWithIcon(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            // Hidden items are skipped even if they have an icon.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
}
