/*
 * loadNativeAdmob builds an AdLoader for the unit id from the remote config, and the result
 * arrives in listeners. A loaded ad is inflated unless the activity is finishing. A failure is
 * only logged and leaves the layout as it was. inflateAd inflates the ad layout, registers its
 * parts with the ad view, fills them from the ad, swaps the layout's children for the ad view and
 * hands the ad over last.
 */
package com.pelnotia.evrelin;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads an AdMob native ad and shows it as a banner (icon, headline, body, call to action) in a
 * caller-supplied RelativeLayout, in place of what the layout held.
 */
public class NativeBannerAdmob {

    public static void loadNativeAdmob(final Activity activity, final RelativeLayout layoutAds) {
        // Every call builds a new loader and request, so each successful load replaces the
        // layout's content again.
        AdLoader adLoader = new AdLoader.Builder(activity, ConfigFlurry.getIdNativeAdmob(activity))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Leaves the layout of an activity that is already closing untouched.
                        if (activity.isFinishing()) {
                            return;
                        }
                        inflateAd(nativeAd, activity, layoutAds);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logs only the error code. There is no retry, and the layout keeps its
                        // earlier content.
                        Log.e("AdsDebug", "Native_Admob_onAdFailedToLoad: " + errorCode);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void inflateAd(NativeAd nativeAd, Activity activity, RelativeLayout layoutAds) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.native_banner_admob, layoutAds, false);

        TextView headlineView = adView.findViewById(R.id.native_ad_title);
        TextView bodyView = adView.findViewById(R.id.native_ad_body);
        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        Button callToActionView = adView.findViewById(R.id.native_ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setIconView(iconView);
        // Registering these views lets the ad view track impressions and clicks on them.
        adView.setCallToActionView(callToActionView);

        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        // The icon is optional: without one, or without a URI, the icon view keeps whatever its
        // layout gave it.
        if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
            // Picasso loads the icon image into the view asynchronously.
            Picasso.with(activity).load(nativeAd.getIcon().getUri()).into(iconView);
        }

        layoutAds.removeAllViews();
        layoutAds.addView(adView);
        // The ad is handed over only after its views are registered and the ad view is attached.
        adView.setNativeAd(nativeAd);
    }
}
