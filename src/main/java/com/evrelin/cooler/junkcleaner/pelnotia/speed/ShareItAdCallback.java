/*
 * An AsyncCallback that holds the CompleteActivity. Its callback ignores the error argument and
 * only touches views: it sets the title string and shows the header and the thumb view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

/**
 * The result page opened from a shareit entry with its ad turned off: the summary shows at once,
 * under the plain result title.
 */
public class ShareItAdCallback extends AsyncCallback {
    final CompleteActivity activity;

    public ShareItAdCallback(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception error) {
        // The title is set through CompleteActivity's static helper. Both views are only made
        // visible, never hidden, so a second run changes nothing.
        CompleteActivity.applyTitle(activity, R.string.phonemaster_result_page_header);
        CompleteActivity.findHeader(activity).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.create_shortcut_keyline_thumb).setVisibility(View.VISIBLE);
    }
}
