/*
 * Shows a sort-and-filter popup anchored below a view, whose rows all report clicks to the one
 * listener given at construction. show builds the PopupWindow lazily and keeps it in popup until
 * it is dismissed. On each call it then chooses the visible rows from the group argument, attaches
 * the listener and shows the window. dismiss and PopupDismissListener both reset popup to null, so
 * the next show inflates a new layout.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Locale;

public class SortPopupMenu {
	private View typeRowA;
	private View typeRowB;
	private View typeRowC;
	private View typeRowD;
	private View typeRowE;
    private View contentView;
    private View.OnClickListener clickListener;
    /**
     * Package-private so PopupDismissListener can clear it; null means no window is currently
     * built.
     */
    PopupWindow popup;

	public SortPopupMenu(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	public void show(Context context, View anchor, int group, int sortType) {
		// The layout, the row lookups and the sortType-based page visibility are set only when a
		// new popup is built; later calls with a different sortType leave those pages unchanged
		// until the popup is dismissed.
		if (this.popup == null) {
			this.contentView = View.inflate(context, R.layout.popup_window_sort, null);
			this.typeRowA = this.contentView.findViewById(R.id.popup_sort_type_row_a);
			this.typeRowB = this.contentView.findViewById(R.id.popup_sort_type_row_b);
			this.typeRowC = this.contentView.findViewById(R.id.popup_sort_type_row_c);
			this.typeRowD = this.contentView.findViewById(R.id.popup_sort_type_row_d);
			this.typeRowE = this.contentView.findViewById(R.id.popup_sort_type_row_e);
			this.contentView.findViewById(R.id.popup_sort_type_adapter_page).
					setVisibility(sortType == 10 ? View.VISIBLE : View.GONE);
			this.contentView.findViewById(R.id.popup_sort_type_split_page).
					setVisibility(sortType == 11 ? View.VISIBLE : View.GONE);
			this.popup = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Given a background drawable along with outside-touchable, so that touches outside
			// the window can close it.
			this.popup.setBackgroundDrawable(new BitmapDrawable());
			this.popup.setOutsideTouchable(true);
			this.popup.setOnDismissListener(new PopupDismissListener(this));
			// Focusable in touch mode so the content view can receive key events for
			// MenuKeyListener.
			this.contentView.setFocusableInTouchMode(true);
			this.contentView.setOnKeyListener(new MenuKeyListener(this, context));
		}

		// A group outside 0 to 4 changes no visibility and keeps whatever an earlier call left.
		switch (group) {
			case 0:
				this.typeRowA.setVisibility(View.VISIBLE);
				this.typeRowB.setVisibility(View.GONE);
				this.contentView.findViewById(R.id.popup_sort_type_row_split).setVisibility(View.GONE);
				// For groups 0 and 1, row C and the bottom row appear only on Lollipop (API 21)
				// and later.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					this.typeRowC.setVisibility(View.VISIBLE);
					this.contentView.findViewById(R.id.popup_sort_type_row_bottom).setVisibility(View.VISIBLE);
				} else {
					this.typeRowC.setVisibility(View.GONE);
					this.contentView.findViewById(R.id.popup_sort_type_row_bottom).setVisibility(View.GONE);
				}
                break;
			case 1:
				this.typeRowB.setVisibility(View.VISIBLE);
				this.typeRowA.setVisibility(View.GONE);
				this.contentView.findViewById(R.id.popup_sort_type_row_split).setVisibility(View.GONE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					this.typeRowC.setVisibility(View.VISIBLE);
					this.contentView.findViewById(R.id.popup_sort_type_row_bottom).setVisibility(View.VISIBLE);
				} else {
					this.typeRowC.setVisibility(View.GONE);
					this.contentView.findViewById(R.id.popup_sort_type_row_bottom).setVisibility(View.GONE);
				}
                break;
			// Group 2 shows rows A and B together and hides row C whatever the API level.
			case 2:
				this.typeRowA.setVisibility(View.VISIBLE);
				this.typeRowB.setVisibility(View.VISIBLE);
				this.typeRowC.setVisibility(View.GONE);
				this.contentView.findViewById(R.id.popup_sort_type_row_split).setVisibility(View.GONE);
                this.contentView.findViewById(R.id.popup_sort_type_row_bottom).setVisibility(View.VISIBLE);
                break;
			// Groups 3 and 4 only swap rows D and E and the show-hidden and hide-hidden rows,
			// leaving rows A, B and C as an earlier call set them; group 4 shows the pair that
			// group 3 hides.
			case 3:
				this.typeRowD.setVisibility(View.GONE);
				this.typeRowE.setVisibility(View.VISIBLE);
				this.contentView.findViewById(R.id.popup_sort_type_row_show_hidden).setVisibility(View.GONE);
				this.contentView.findViewById(R.id.popup_sort_type_row_hide_hidden).setVisibility(View.VISIBLE);
                break;
			case 4:
				this.typeRowD.setVisibility(View.VISIBLE);
				this.typeRowE.setVisibility(View.GONE);
				this.contentView.findViewById(R.id.popup_sort_type_row_show_hidden).setVisibility(View.VISIBLE);
				this.contentView.findViewById(R.id.popup_sort_type_row_hide_hidden).setVisibility(View.GONE);
                break;
        }
        // Listeners are reattached on every call; each null check skips a row the layout lacks.
        if (this.typeRowA != null) {
            this.typeRowA.setOnClickListener(this.clickListener);
        }

        if (this.typeRowB != null) {
            this.typeRowB.setOnClickListener(this.clickListener);
        }

        if (this.typeRowC != null) {
            this.typeRowC.setOnClickListener(this.clickListener);
        }

        if (this.typeRowE != null) {
            this.typeRowE.setOnClickListener(this.clickListener);
        }

        if (this.typeRowD != null) {
            this.typeRowD.setOnClickListener(this.clickListener);
        }
        showAnchored(context, anchor);
    }

    /**
     * Removes focus before dismissing, and clearing popup here means a later show rebuilds the
     * window.
     */
    public void dismiss() {
        if (this.popup == null) {
            return;
        }
        this.popup.setFocusable(false);
        this.popup.dismiss();
        this.popup = null;
    }

    /**
     * Requires popup to be non-null, which show ensures before calling it; the vertical offset
     * comes from a dimension resource, in pixels.
     */
    final void showAnchored(Context context, View anchor) {
        int offset = context.getResources().getDimensionPixelSize(R.dimen.app_popup_y_offset);
        int horOffset = 0;
        // In right-to-left locales the popup is shifted left by the anchor's width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            horOffset = -anchor.getWidth();
        }
        this.popup.showAsDropDown(anchor, horOffset, offset);
        // Focus is given only once the window is showing, and dismiss takes it away again.
        this.popup.setFocusable(true);
    }
}
