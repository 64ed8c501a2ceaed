// Stand-in for the unified native ad of the renamed Google Mobile Ads SDK (outside code; no
// network). Its plain ad is made from the ad unit id; the icon is an image of the Android
// framework.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

/**
 * A loaded native ad: a headline, a body, a call-to-action text and an icon.
 */
public class NativeAd {

    private final String adUnitId;
    private final AdListener adListener;

    /**
     * Hears each native ad an AdLoader loads.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        // These are fixed texts built from the ad unit id, and getIcon is a framework icon, where
        // the SDK gives what the ad network served.
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "A plain ad for the ad unit " + adUnitId + ".";
    }

    public String getCallToAction() {
        return "Install";
    }

    public AdImage getIcon() {
        return new AdImage(Uri.parse("android.resource://android/drawable/sym_def_app_icon"));
    }

    void recordImpression() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
