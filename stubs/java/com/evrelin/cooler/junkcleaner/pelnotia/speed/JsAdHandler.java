// Stand-in for the ShareMob ad SDK's handler of a JS ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Gets the load results of a JS ad view on the main thread: 1 loaded, 2 failed.
 */
public class JsAdHandler extends Handler {
    final JSSMAdView view;

    public JsAdHandler(JSSMAdView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.d("AdsHonor.JsAdView", "load result " + msg.what + " for " + view.getPlacementId());
    }
}
