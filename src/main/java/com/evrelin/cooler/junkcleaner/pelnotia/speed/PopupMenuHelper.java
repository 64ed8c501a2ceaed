/*
 * show builds a new PopupWindow on each call and keeps it in a field so that dismiss can close it.
 * The listener given at construction handles the row's tap, so the caller decides what selecting
 * does.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The file manager's header menu: one row reading "Select all" or "Deselect all" under the
 * anchor, whose tap goes to the given listener.
 */
public class PopupMenuHelper {
    private final View.OnClickListener listener;
    private PopupWindow popup;

    public PopupMenuHelper(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View anchor, boolean selectAll) {
        // Inflated with a null parent because the popup's content has no parent view.
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_file_select, null);
        TextView row = content.findViewById(R.id.file_manage_select_all);
        // true shows the select-all text and false shows the deselect-all text.
        row.setText(selectAll ? R.string.select_all : R.string.deselect_all);
        row.setOnClickListener(listener);
        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set together with outside-touchable so that a tap outside the popup
        // closes it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    /**
     * Does nothing when no popup is held. It clears the field, so a second call is a no-op.
     */
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
