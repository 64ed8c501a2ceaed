// Stand-in for the ShareMob ad SDK's web view (outside code).
package com.talnero.ads.sharemob.views;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view a JS ad is shown in.
 */
public class ShareMobWebView extends WebView {
    public ShareMobWebView(Context context) {
        super(context);
    }

    public void initSettings() {
        getSettings().setJavaScriptEnabled(true);
    }
}
