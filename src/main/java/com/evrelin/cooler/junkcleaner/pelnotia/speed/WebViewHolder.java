/*
 * Wraps a caller-supplied WebView once initialize runs, then uses the wrapper for loading HTML and
 * for page-start callbacks. initialize must succeed first. Until then loadData logs and returns,
 * getWebView and getView return null, and onPageStarted does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzczn;

public final class WebViewHolder implements WebViewDelegate {
  private zzczn arWebView;

  @Override
  public final void initialize(Activity activity, WebView webView) {
    try {
      arWebView = new zzczn(activity, webView);
    } catch (RuntimeException e) {
      String sb =
          " Failed to initialize the internal ArWebView: " + String.valueOf(e);
      AdLogger.error(sb);
    }
  }

  @Override
  public final void loadData(String origin, String html) {
    if (arWebView == null) {
      AdLogger.error("ArWebView is not initialized.");
      return;
    }
    // The HTML is loaded as UTF-8 text/html with the origin as base URL and no history URL.
    arWebView.getWebView().loadDataWithBaseURL(origin, html, "text/html", "UTF-8", null);
  }

  @Override
  public final WebView getWebView() {
    if (arWebView == null) {
      return null;
    }
    return arWebView.getWebView();
  }

  @Override
  public final View getView() {
    // This returns the wrapper itself rather than the inner WebView, and it is null before a
    // successful initialize.
    return arWebView;
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    if (arWebView != null) {
      // The callback's arguments are passed on unchanged only when the wrapper exists.
      arWebView.a(webView, url, bitmap);
    }
  }
}
