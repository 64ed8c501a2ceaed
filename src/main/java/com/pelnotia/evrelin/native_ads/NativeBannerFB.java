/*
 * Requests a Facebook Audience Network native banner ad and, once it loads, inflates the
 * native_banner_fb layout into the caller's RelativeLayout and fills it from the ad's metadata.
 * loadNativeFB2 stores each new ad in the static nativeBannerAd, so the listener of an older
 * request sees a different object and skips inflation. inflateAd adds the ad-options view, sets
 * the call-to-action, advertiser name, social context and sponsored label, and registers views for
 * clicks. Layouts and view ids are resolved by name at runtime, so they must exist in the host
 * app's resources.
 */
package com.pelnotia.evrelin.native_ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotia.evrelin.ConfigFlurry;
import com.pelnotia.evrelin.ToolsAll;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerFB {

    /**
     * Holds the last inflated ad view; the next inflateAd passes it as the inflate root, which
     * only supplies layout params because attachToRoot is false.
     */
    private static NativeAdLayout nativeAdLayout;


    /**
     * getIdentifier returns 0 when the package has no id of that name.
     */
    public static int findViewId(Context context, String nameId) {
        return context.getResources().getIdentifier(nameId, "id", context.getPackageName());
    }

    /**
     * Each loadNativeFB2 call replaces this, which lets the listeners of older requests recognize
     * their ad as stale.
     */
    public static NativeBannerAd nativeBannerAd;

    public static void loadNativeFB2(final Activity activity, final RelativeLayout layoutAds) {
        nativeBannerAd = new NativeBannerAd(activity, getIDNative(activity));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure is only logged, and layoutAds is left untouched.
                Log.e("AdsDebug", "Native_FB_onError");
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Only inflate the ad belonging to the current request
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd, activity, layoutAds);
                }
                Log.e("AdsDebug", "Native_FB_onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("AdsDebug", "Native_FB_onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("AdsDebug", "onLoggingImpression");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("AdsDebug", "Native_FB_onMediaDownloaded");
            }
        });
        // Request an ad
        nativeBannerAd.loadAd();

    }

    public static String getIDNative(Activity activity) {
        return ConfigFlurry.getIdNative(activity);
    }


    private static void inflateAd(NativeBannerAd nativeBannerAd, Activity context, RelativeLayout layout_ads) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // On the first call the root is null, so the layout's own layout_ attributes are dropped
        // and addView applies RelativeLayout defaults.
        nativeAdLayout = (NativeAdLayout) LayoutInflater.from(context).inflate(
                ToolsAll.getIdLayout(context,"native_banner_fb"), nativeAdLayout, false
        );
        layout_ads.addView(nativeAdLayout);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = (RelativeLayout) nativeAdLayout.findViewById(findViewId(context,"ad_choices_container"));
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        // Clears any earlier options view before adding the new one at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) nativeAdLayout.findViewById(findViewId(context,"native_ad_title"));
        TextView nativeAdSocialContext = (TextView) nativeAdLayout.findViewById(findViewId(context,"native_ad_social_context"));
        TextView sponsoredLabel = (TextView) nativeAdLayout.findViewById(findViewId(context,"native_ad_sponsored_label"));
        AdIconView nativeAdIconView = (AdIconView) nativeAdLayout.findViewById(findViewId(context,"native_icon_view"));
        Button nativeAdCallToAction = (Button) nativeAdLayout.findViewById(findViewId(context,"native_ad_call_to_action"));

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the layout does not shift when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are clickable; registration passes the outer layout_ads as
        // the ad view and nativeAdIconView as the icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                layout_ads,
                nativeAdIconView,
                clickableViews);
    }


}
