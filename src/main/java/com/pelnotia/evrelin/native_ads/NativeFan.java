package com.pelnotia.evrelin.native_ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotia.evrelin.ConfigFlurry;
import com.pelnotia.evrelin.ToolsAll;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a Facebook Audience Network native ad into the native_ad_container of either an activity
 * or a fragment root view.
 */
public class NativeFan {


    /**
     * Shared by both loaders, so starting one request makes the responses of the other request
     * ignored.
     */
    public static NativeAd nativeAd;
    public static NativeAdLayout nativeAdLayout;
    public static LinearLayout adView;

    /**
     * The activity's layout must include native_ad_container, or inflateAd fails with a null
     * view.
     */
    public static void loadNativeFan(final Activity activity) {
        nativeAd = new NativeAd(activity, getIdNativeFan(activity));
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("AdsDebug", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("AdsDebug", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("AdsDebug", "Native ad is loaded and ready to be displayed!");
                // Only inflate the ad belonging to the current request
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("AdsDebug", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("AdsDebug", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * Same as loadNativeFan, but the container is looked up under rootView, for layouts that
     * belong to a fragment.
     */
    public static void loadNativeFanFragment(final View rootView, final Activity activity) {
        nativeAd = new NativeAd(activity, getIdNativeFan(activity));
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("AdsDebug", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("AdsDebug", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("AdsDebug", "Native ad is loaded and ready to be displayed!");
                // Only inflate the ad belonging to the current request
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAdFragment(nativeAd, activity, rootView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("AdsDebug", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("AdsDebug", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();

    }

    /**
     * Adds a new ad view on every load, so repeated loads pile up views in the container.
     */
    public static void inflateAdFragment(NativeAd nativeAd, Activity context, View rootV) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = (NativeAdLayout) rootV.findViewById(ToolsAll.findViewId(context,"native_ad_container"));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(ToolsAll.getIdLayout(context,"native_ad_layout"), nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(ToolsAll.findViewId(context,"ad_choices_container"));
        // Cleared before adding, so reloads keep exactly one options view in this container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_icon"));
        TextView nativeAdTitle = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_title"));
        MediaView nativeAdMedia = (MediaView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_media"));
        TextView nativeAdSocialContext = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_social_context"));
        TextView nativeAdBody = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_body"));
        TextView sponsoredLabel = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_sponsored_label"));
        Button nativeAdCallToAction = (Button) adView.findViewById(ToolsAll.findViewId(context,"native_ad_call_to_action"));

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button respond to clicks; the media, body and icon do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Activity version of inflateAdFragment; every view is found through the activity or the
     * inflated adView.
     */
    public static void inflateAd(NativeAd nativeAd, Activity context) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = (NativeAdLayout) context.findViewById(ToolsAll.findViewId(context,"native_ad_container"));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(ToolsAll.getIdLayout(context,"native_ad_layout"), nativeAdLayout, false);
        // Adds to whatever is already in the container; earlier ad views are not removed.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(ToolsAll.findViewId(context,"ad_choices_container"));
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_icon"));
        TextView nativeAdTitle = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_title"));
        MediaView nativeAdMedia = (MediaView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_media"));
        TextView nativeAdSocialContext = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_social_context"));
        TextView nativeAdBody = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_body"));
        TextView sponsoredLabel = (TextView) adView.findViewById(ToolsAll.findViewId(context,"native_ad_sponsored_label"));
        Button nativeAdCallToAction = (Button) adView.findViewById(ToolsAll.findViewId(context,"native_ad_call_to_action"));

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Both native loaders use the same placement id from ConfigFlurry.
     */
    private static String getIdNativeFan(Activity activity) {
        return ConfigFlurry.getIdNative(activity);
    }

}
