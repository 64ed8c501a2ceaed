// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAdView of the renamed Google
// Mobile Ads SDK (outside code).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame of a native ad: it is told which of its views show the headline, body, icon,
 * call to action and media; setNativeAd fills the media and sends clicks on those views to the ad.
 */
public class UnifiedNativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View iconView;
    private View callToActionView;
    private MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(final NativeAd nativeAd) {
        if (mediaView != null) {
            mediaView.showPlaceholder();
        }
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.recordClick();
            }
        };
        // This stub replaces any click listener already on these views and records a click on each
        // tap, unlike the SDK, which tracks clicks itself.
        for (View view : new View[] {headlineView, bodyView, iconView, callToActionView}) {
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
        // This stub records the impression as soon as the ad is set, not when the view is shown on
        // screen as the SDK does.
        nativeAd.recordImpression();
    }
}
