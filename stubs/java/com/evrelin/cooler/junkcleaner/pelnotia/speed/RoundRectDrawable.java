// Stand-in for androidx.cardview's RoundRectDrawableWithShadow, which is package-private there
// (outside code); it draws the card without a shadow.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in the card colour, with padding left for its shadow.
 */
class RoundRectDrawable extends Drawable {
    /** Cos(45 degrees) subtracted from 1: how far a corner reaches into the padding. */
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    static ArcDrawer roundRectRenderer;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF cardBounds = new RectF();
    private ColorStateList background;
    private float cornerRadius;
    private float shadowSize;
    private float maxShadowSize;
    private boolean addPaddingForCorners = true;

    RoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius, float shadowSize, float maxShadowSize) {
        this.cornerRadius = radius;
        this.shadowSize = shadowSize;
        this.maxShadowSize = Math.max(shadowSize, maxShadowSize);
        setColor(backgroundColor);
    }

    /** The horizontal shadow padding of a card with this shadow size and corner radius. */
    static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return (float) (maxShadowSize + (addPaddingForCorners ? (1 - COS_45) * cornerRadius : 0));
    }

    /** The vertical shadow padding: one and a half times the shadow, plus the corner's reach. */
    static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return (float) (maxShadowSize * 1.5f + (addPaddingForCorners ? (1 - COS_45) * cornerRadius : 0));
    }

    void setAddPaddingForCorners(boolean addPaddingForCorners) {
        this.addPaddingForCorners = addPaddingForCorners;
        invalidateSelf();
    }

    void getShadowPadding(Rect into) {
        int vertical = (int) Math.ceil(maxShadowSize * 1.5f + (addPaddingForCorners ? (1 - COS_45) * cornerRadius : 0));
        int horizontal = (int) Math.ceil(maxShadowSize + (addPaddingForCorners ? (1 - COS_45) * cornerRadius : 0));
        into.set(horizontal, vertical, horizontal, vertical);
    }

    void setColor(ColorStateList color) {
        background = color == null ? ColorStateList.valueOf(0) : color;
        // This stub has no onStateChange, so the paint keeps this colour when the drawable's state
        // changes; the cardview class picks the colour again for the new state.
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
        invalidateSelf();
    }

    ColorStateList getColor() {
        return background;
    }

    /**
     * The radius is stored exactly as given here; the cardview class throws
     * IllegalArgumentException for a negative radius and rounds it to a whole number.
     */
    void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    float getCornerRadius() {
        return cornerRadius;
    }

    void setShadowSize(float size) {
        // The size is stored as given; the cardview class rejects a negative size with
        // IllegalArgumentException and rounds the size to an even whole number.
        shadowSize = size;
        invalidateSelf();
    }

    float getShadowSize() {
        return shadowSize;
    }

    void setMaxShadowSize(float size) {
        maxShadowSize = size;
        invalidateSelf();
    }

    float getMaxShadowSize() {
        return maxShadowSize;
    }

    float getMinWidth() {
        return 2 * (Math.max(maxShadowSize, cornerRadius + maxShadowSize / 2) + maxShadowSize);
    }

    float getMinHeight() {
        return 2 * (Math.max(maxShadowSize, cornerRadius + maxShadowSize * 1.5f / 2) + maxShadowSize * 1.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        cardBounds.set(bounds.left + maxShadowSize, bounds.top + maxShadowSize * 1.5f,
                bounds.right - maxShadowSize, bounds.bottom - maxShadowSize * 1.5f);
        if (roundRectRenderer != null) {
            roundRectRenderer.drawArc(canvas, cardBounds, cornerRadius, paint);
        } else {
            canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
