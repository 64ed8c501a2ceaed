/*
 * Holds one splash ad inside a full-size child frame that stays hidden until shown, and exposes
 * its state through static accessors that take the view as an argument. The view records its
 * creation time and takes a load cost and an ad from outside. applyContainer publishes its ad to a
 * static slot shared by all instances.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.main.flash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AdHolder;

/**
 * A splash made of a loaded ad: a frame holding the container the ad is shown in, with the time
 * its load started and how long it took. The ad last put on screen is kept app-wide, so a later
 * splash knows whether it is still fresh.
 */
public class FlashAdView extends FrameLayout {
    /**
     * There is one slot for every instance. It is null until the first applyContainer and is
     * replaced by each later call.
     */
    private static AdHolder currentAd;
    private final FrameLayout adContainer;
    /**
     * Wall-clock milliseconds, fixed when the view is constructed.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * This stays 0 until setLoadCost is called, because nothing here measures it.
     */
    private long loadCost;
    private AdHolder adData;

    public FlashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adContainer = new FrameLayout(context);
        adContainer.setVisibility(GONE);
        // The hidden container fills the whole frame.
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static AdHolder getCurrentAd() {
        return currentAd;
    }

    public static long getStartTime(FlashAdView view) {
        return view.startTime;
    }

    public static long getLoadCost(FlashAdView view) {
        return view.loadCost;
    }

    public static void setLoadCost(FlashAdView view, long loadCost) {
        view.loadCost = loadCost;
    }

    public static void setAdData(FlashAdView view, AdHolder ad) {
        view.adData = ad;
    }

    public static View getAdContainer(FlashAdView view) {
        return view.adContainer;
    }

    public static void showView(View container) {
        container.setVisibility(VISIBLE);
    }

    /** Makes the view's loaded ad the one on screen, in the container. */
    public static void applyContainer(FlashAdView view, View container) {
        // The ad is copied even when none was set, which leaves the shared slot null.
        currentAd = view.adData;
        showView(container);
    }
}
