/*
 * A main-thread task that sets the result page's title by page type and then shows its header and
 * the view with id create_shortcut_keyline_thumb.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

/**
 * The battery or memory result page with its ad turned off: the summary shows at once, under
 * the page's own title.
 */
public class BatteryAdCallback extends AsyncCallback {
    final CompleteActivity activity;

    public BatteryAdCallback(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception error) {
        // The constant comes first, so a null page type falls through to the else branch.
        if ("battery_result_page_1738".equals(CompleteActivity.getPageType(activity))) {
            // The battery page goes through updateTitle; every other page goes through showTitle.
            CompleteActivity.updateTitle(activity, R.string.junk_item_name_power_saver);
        } else {
            CompleteActivity.showTitle(activity, R.string.result_menu_ram_booster);
        }
        // The header and that view are made visible in both branches.
        CompleteActivity.getHeader(activity).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.create_shortcut_keyline_thumb).setVisibility(View.VISIBLE);
    }
}
