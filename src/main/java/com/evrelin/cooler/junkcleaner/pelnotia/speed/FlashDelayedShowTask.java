/*
 * When run, fires the FlashCallback with canToApp true. It passes the content view when ad data
 * exists but no ad is loaded, and the container view otherwise.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash.FlashView;

public class FlashDelayedShowTask extends AsyncCallback {
    final FlashView flashView;
    final long startTime;

    public FlashDelayedShowTask(FlashView sFlashView, long start) {
        flashView = sFlashView;
        startTime = start;
    }

    @Override
    public void callback(Exception e) {
        // A startTime of 0 skips this gate; otherwise the task stops unless the view is a pro user
        // and not paused.
        if (startTime != 0 && (!FlashView.isProUser(flashView) || FlashView.isPaused(flashView))) {
            return;
        }
        if (FlashView.getAdData(flashView) != null && FlashView.getAdData(flashView).exists() && !FlashView.isAdLoaded(flashView)) {
            // A flash callback must already be set, since neither branch checks it for null.
            FlashView.getFlashCallback(flashView).onFlashAction(FlashView.getContentView(flashView), true);
        } else FlashView.getFlashCallback(flashView).onFlashAction(FlashView.getContainerView(flashView), true);
    }
}
