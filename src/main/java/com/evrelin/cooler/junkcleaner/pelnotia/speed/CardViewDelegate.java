/*
 * Every per-card call receives the host it acts on, so the delegate reaches a card's background
 * drawable, padding and minimum size only through CardViewHost; releaseResources alone takes no
 * host.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * How a card view draws its rounded, raised background (a copy of androidx.cardview's
 * package-private CardViewImpl, whose API 21 version is {@link RoundRectCardDelegate}).
 */
public interface CardViewDelegate {
    /**
     * Receives the background colour, corner radius, elevation and maximum elevation for the given
     * host in a single call.
     */
    void initialize(CardViewHost host, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setRadius(CardViewHost host, float radius);

    void updateRadius(CardViewHost host, float maxCardElevation);

    float getRadius(CardViewHost host);

    void setElevation(CardViewHost host, float elevation);

    float getElevation(CardViewHost host);

    float getMinWidth(CardViewHost host);

    float getMinHeight(CardViewHost host);

    void updatePadding(CardViewHost host);

    void releaseResources();

    float getShadowSize(CardViewHost host);

    void resetRadiusPadding(CardViewHost host);

    void resetElevationPadding(CardViewHost host);

    void setBackgroundColor(CardViewHost host, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewHost host);
}
