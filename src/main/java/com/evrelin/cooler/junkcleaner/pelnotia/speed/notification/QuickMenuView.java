/*
 * Rebuilds a horizontal row of icons on every update. It clears the row, adds the six short-menu
 * icons, then appends the six full-menu icons for any nonzero style, picking day or night
 * drawables from parallel arrays.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

/**
 * A preview of the quick-tool menu notification in a feed card: a row of the menu's switch icons,
 * the six of the short menu (style 0) or the twelve of the full menu, in day or night colours.
 */
public class QuickMenuView extends LinearLayout {

    /**
     * Each night array lists the same switches in the same order as its day array, so night mode
     * only changes which array is read.
     */
    private static final int[] SHORT_ICONS = {
            R.drawable.ic_quick_speed_notify_radiobeam, R.drawable.ic_quick_speed_notify_hotspot,
            R.drawable.ic_quick_speed_notify_backlight, R.drawable.ic_quick_speed_notify_torch,
            R.drawable.ic_quick_speed_notify_rotationlock, R.drawable.ic_quick_speed_notify_wifi};
    private static final int[] SHORT_NIGHT_ICONS = {
            R.drawable.ic_quick_speed_notify_night_radiobeam, R.drawable.ic_quick_speed_notify_night_hotspot,
            R.drawable.ic_quick_speed_notify_night_backlight, R.drawable.ic_quick_speed_notify_night_torch,
            R.drawable.ic_quick_speed_notify_night_rotationlock, R.drawable.ic_quick_speed_notify_night_wifi};
    private static final int[] FULL_ICONS = {
            R.drawable.ic_quick_speed_notify_airplanemode, R.drawable.ic_quick_speed_notify_bluetooth,
            R.drawable.ic_quick_speed_notify_cellular, R.drawable.ic_quick_speed_notify_phonestorage,
            R.drawable.ic_quick_speed_notify_sync, R.drawable.ic_quick_speed_notify_volume};
    private static final int[] FULL_NIGHT_ICONS = {
            R.drawable.ic_quick_speed_notify_night_airplanemode, R.drawable.ic_quick_speed_notify_night_bluetooth,
            R.drawable.ic_quick_speed_notify_night_cellular, R.drawable.ic_quick_speed_notify_night_phonestorage,
            R.drawable.ic_quick_speed_notify_night_sync, R.drawable.ic_quick_speed_notify_night_volume};

    public QuickMenuView(Context context) {
        super(context);
        // Icons of differing heights stay centred in the row.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public QuickMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the icons of the menu style (0 short, else full) in day or night colours. */
    public void update(int style, boolean night) {
        // Clearing first keeps repeated updates from piling up icons.
        removeAllViews();
        addIcons(night ? SHORT_NIGHT_ICONS : SHORT_ICONS);
        // Any style other than 0, not just 1, gives the twelve-icon row.
        if (style != 0) {
            addIcons(night ? FULL_NIGHT_ICONS : FULL_ICONS);
        }
    }

    private void addIcons(int[] icons) {
        for (int icon : icons) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(icon);
            // Zero width with weight 1 splits the row evenly. Each icon gets a sixth of the width
            // in the short style and a twelfth in the full one.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
