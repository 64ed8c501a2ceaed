// Stand-in for the ShareMob ad SDK's loading timeout of a JS ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.TimerTask;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Fires when a JS ad's web view takes too long to load.
 */
public class LoadingTimeoutTask extends TimerTask {
    final JSSMAdView view;

    public LoadingTimeoutTask(JSSMAdView view, Object unused) {
        this.view = view;
    }

    @Override
    public void run() {
        Logger.d("AdsHonor.JsAdView", "loading timed out for " + view.getPlacementId());
    }
}
