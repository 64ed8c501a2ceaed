// Stand-in for the ShareMob ad SDK's handler of a JS ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Gets the load results of a JS ad view on the main thread: 1 loaded (its HTML goes to the view's
 * web view and the listener hears the load), 2 failed (the listener hears the error; none means no
 * network, 1000).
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
        AdLoadListener listener = JSSMAdView.adListenerOf(view);
        if (msg.what == 1) {
            view.loadWebView(new JsAdWebViewClient(view));
            if (listener != null) {
                listener.onHtmlAdLoaded(view);
            }
        } else if (msg.what == 2 && listener != null) {
            AdError error = (AdError) msg.obj;
            listener.onAdError2(null, error == null ? new AdError2(1000, "no network")
                    : new AdError2(error.getErrorCode(), error.getErrorMessage()));
        }
    }
}
