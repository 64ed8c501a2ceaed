// Stand-in for the mobile-ads SDK's AR web view delegate (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

/**
 * Runs an ad's web view.
 */
public interface WebViewDelegate {
    void initialize(Activity activity, WebView webView);

    void loadData(String origin, String html);

    WebView getWebView();

    View getView();

    void onPageStarted(WebView webView, String url, Bitmap bitmap);
}
