// Stand-in for com.facebook.ads.NativeAd of Facebook Audience Network 5.x (outside code; no
// network).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad with an icon and a media image.
 */
public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Puts the placeholder image into the media and icon views and sends clicks on the given
     * views to the listener.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
        if (mediaView != null) {
            mediaView.showPlaceholder();
        }
        if (adIconView != null) {
            adIconView.showPlaceholder();
        }
        // The view argument is never used here; Audience Network tracks that view for impressions.
        registerClickableViews(clickableViews);
    }
}
