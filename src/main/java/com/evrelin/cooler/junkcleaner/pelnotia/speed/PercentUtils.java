/*
 * Maps a usage percentage to a main colour, a background colour and a button drawable. All three
 * use the same two thresholds, 60 and 80, so a gauge, its bar and its button always fall in the
 * same tier.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Color;

/**
 * Colours for a usage percentage (0–100): blue while low, orange from 60, red from 80.
 */
public final class PercentUtils {

    /** The colour of a figure that calls for action. */
    public static final String HIGHLIGHT_COLOR = "#ff4c30";

    private PercentUtils() {
    }

    public static int getMainColor(int percent) {
        // The checks run from the top: 85 hits the first branch, 70 falls to the second and 59 to
        // the last. Values outside 0 to 100 still land in the end tiers.
        return percent >= 80 ? Color.parseColor("#FFFF4C30") : percent >= 60 ? Color.parseColor("#FFFFA726") : Color.parseColor("#FF3182FF");
    }

    /** The background behind the main gauge: a light tone of the main colour. */
    public static int getBackgroundColor(int percent) {
        return percent >= 80 ? Color.parseColor("#FFFFE5E0") : percent >= 60 ? Color.parseColor("#FFFFF3E0") : Color.parseColor("#FFEAF3FF");
    }

    /** A percentage held between 0 and 100. */
    public static int toPercent(int value) {
        // Example: -5 gives 0, 130 gives 100, and 42 stays 42.
        return Math.max(0, Math.min(100, value));
    }

    /**
     * The colour an animated gauge shows at {@code value} on its way to {@code maxValue}, where
     * {@code color} is its colour at maxValue: it steps through the same scale (main or background)
     * as the value climbs.
     */
    public static int blendColor(int color, int maxValue, int value) {
        // Chooses the scale by comparing color with maxValue's background colour. If they are
        // equal it returns value's background tier, otherwise value's main tier, so a colour from
        // neither scale is treated as main. Example: blending toward 90 with 90's background
        // colour at value 65 gives the middle background tier.
        return color == getBackgroundColor(maxValue) ? getBackgroundColor(value) : getMainColor(value);
    }

    public static int getBarColor(int percent) {
        return getMainColor(percent);
    }

    public static int getButtonBackground(int percent) {
        // Uses the same thresholds as getMainColor, so the button's drawable matches the gauge's
        // tier.
        return percent >= 80 ? R.drawable.percent_button_high : percent >= 60 ? R.drawable.percent_button_medium : R.drawable.percent_button_low;
    }
}
