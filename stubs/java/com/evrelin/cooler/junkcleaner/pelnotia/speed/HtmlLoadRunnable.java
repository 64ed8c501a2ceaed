// Stand-in for the ShareMob ad SDK's local HTML loader of a JS ad view (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.talnero.ads.sharemob.views.JSSMAdView;

/**
 * Loads a local HTML creative for a JS ad view off the main thread: hands it back to the view's web
 * view on the main thread.
 */
public class HtmlLoadRunnable implements Runnable {
    final JSSMAdView view;
    final String html;
    final WebViewClient client;
    final RelativeLayout.LayoutParams params;

    public HtmlLoadRunnable(JSSMAdView view, String html, WebViewClient client, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.html = html;
        this.client = client;
        this.params = params;
    }

    @Override
    public void run() {
        Logger.d("AdsHonor.JsAdView", "local creative of " + view.getPlacementId() + ": " + html.length() + " chars");
        new Handler(Looper.getMainLooper()).post(() -> view.loadContent(html, client, params));
    }
}
