// Stand-in for the mobile-ads SDK's web view ad (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

/**
 * An ad shown in a web view.
 */
public interface WebViewAd {
    View getWebView();

    void destroy();
}
