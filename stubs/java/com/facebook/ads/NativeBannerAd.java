// Stand-in for com.facebook.ads.NativeBannerAd of Facebook Audience Network 5.x (outside code; no
// network).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native banner ad: texts and an icon, no media.
 */
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, AdIconView adIconView,
                                           List<View> clickableViews) {
        // This stub puts a placeholder in the icon view and loads no icon, unlike Audience
        // Network, which shows the ad's downloaded icon.
        if (adIconView != null) {
            adIconView.showPlaceholder();
        }
        registerClickableViews(clickableViews);
    }
}
