// Stand-in for the obfuscated mobile-ads AR web view zzczn of Play services ads (outside code).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The view that holds an ad's web view.
 */
public class zzczn extends FrameLayout {
    private final WebView webView;

    public zzczn(Activity activity, WebView webView) {
        super(activity);
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Told that the web view started loading a page. */
    public void a(WebView webView, String url, Bitmap favicon) {
    }
}
