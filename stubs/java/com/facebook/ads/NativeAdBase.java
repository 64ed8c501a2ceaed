// Stand-in for com.facebook.ads.NativeAdBase of Facebook Audience Network 5.x (outside code). It
// loads nothing from the network: a load answers with a plain ad made from the placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts native and native banner ads share: the load, the ad's texts, and the registered
 * views whose clicks go to the listener.
 */
public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener adListener;
    private boolean loaded;
    private final List<View> clickableViews = new ArrayList<>();

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers at once with the plain ad; the listener hears the load and the media download.
     */
    public void loadAd() {
        loaded = true;
        if (adListener != null) {
            // Both callbacks come at once on the calling thread; Audience Network calls them after
            // the network load and the media download.
            adListener.onAdLoaded(this);
            adListener.onMediaDownloaded(this);
        }
    }

    public String getAdvertiserName() {
        return loaded ? "Ad " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "A plain ad for the placement " + placementId + "." : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdSocialContext() {
        return loaded ? "Plain ad" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Clicks on the given views go to the listener; the registration logs the impression.
     */
    void registerClickableViews(List<View> views) {
        unregisterView();
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) {
                        adListener.onAdClicked(NativeAdBase.this);
                    }
                }
            });
            clickableViews.add(view);
        }
        if (adListener != null) {
            // The impression is logged at registration here, even if the views never show;
            // Audience Network logs it once the ad is seen.
            adListener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
