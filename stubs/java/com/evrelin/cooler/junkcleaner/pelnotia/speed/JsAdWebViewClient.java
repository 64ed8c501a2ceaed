// Stand-in for the ShareMob ad SDK's web view client of a JS ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.webkit.WebViewClient;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * The web view client of a JS ad view.
 */
public class JsAdWebViewClient extends WebViewClient {
    final JSSMAdView view;

    public JsAdWebViewClient(JSSMAdView view) {
        this.view = view;
    }
}
