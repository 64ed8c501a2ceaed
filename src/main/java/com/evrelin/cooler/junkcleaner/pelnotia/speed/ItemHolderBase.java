/*
 * Reads a poster card's text and poster fields from its options, with empty strings and 0 for
 * missing keys; the poster comes either from the URL fields or from a drawable resource id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

/**
 * A poster card: a text card with a description, a caption and a poster image given by URL
 * ("poster_url" with sizes for one and two columns) or by a local drawable.
 */
public class ItemHolderBase extends TextCard {

    private int posterResId;

    public ItemHolderBase(AdOptions adOptions) {
        super(adOptions);
    }

    public String getDescription() {
        return options.getString("desc", "");
    }

    public String getCaption() {
        return options.getString("caption", "");
    }

    public String getSummary() {
        return options.getString("summary", "");
    }

    public String getPosterUrl() {
        return options.getString("poster_url", "");
    }

    public boolean hasPosterUrl() {
        // False for a missing or empty URL.
        return !TextUtils.isEmpty(getPosterUrl());
    }

    public int getPosterWidth(boolean twoColumns) {
        // twoColumns picks the _2 keys; 0 means no size was given.
        return options.getInt(twoColumns ? "poster_width_2" : "poster_width", 0);
    }

    public int getPosterHeight(boolean twoColumns) {
        return options.getInt(twoColumns ? "poster_height_2" : "poster_height", 0);
    }

    public boolean hasPosterResource() {
        return posterResId != 0;
    }

    public int getPosterResId(boolean twoColumns) {
        // The same resource serves both layouts; twoColumns is not used.
        return posterResId;
    }

    public int getPosterResource(boolean twoColumns) {
        return getPosterResId(twoColumns);
    }
}
