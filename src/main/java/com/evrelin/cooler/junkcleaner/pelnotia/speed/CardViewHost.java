/*
 * Lets a card delegate act on one card: it sets the background drawable, shadow padding and
 * minimum size, and reads the compat-padding and corner-overlap flags.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card view a card delegate draws for (a copy of androidx.cardview's package-private
 * CardViewDelegate): its background, its view, its padding settings.
 */
public interface CardViewHost {
    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    View getCardView();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setMinWidthHeight(int width, int height);
}
