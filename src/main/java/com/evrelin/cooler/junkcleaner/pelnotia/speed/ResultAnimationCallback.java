/*
 * Last step of the result page's slide-in: stops the animation and, only on the app cleaner page
 * with a known app name, sets the title to that name.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.animation.Animation;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

/**
 * Runs when the result page's summary has slid in: the animation is let go and the app
 * cleaner's page takes the app's name as its title.
 */
public class ResultAnimationCallback extends AsyncCallback {
    final CompleteActivity activity;
    final Animation animation;

    public ResultAnimationCallback(CompleteActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void callback(Exception error) {
        // The error argument is ignored; the animation is cancelled in every case.
        animation.cancel();
        // The constant comes first, so a null page type just fails the check.
        if ("app_cleaner_result_page_1738".equals(CompleteActivity.getPageType(activity))
                && CompleteActivity.getAppName(activity) != null) {
            CompleteActivity.changeTitleText(activity, CompleteActivity.getAppName(activity));
        }
    }
}
