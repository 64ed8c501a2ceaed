/*
 * Implements the card view contract by painting the card with a RoundRectDrawable set as the
 * host's background. initialize creates and installs that drawable, and every later call fetches
 * it back from the host by cast, so initialize must run first. Changes that affect the card's
 * outer size (radius, the maximum shadow size, corner overlap) are followed by updatePadding,
 * which copies the drawable's minimum size and shadow padding into the host.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundRectDelegate implements CardViewDelegate {

  final RectF bounds = new RectF();

  /**
   * Installs a new RoundRectRenderer bound to this delegate as the static renderer shared by every
   * RoundRectDrawable.
   */
  @Override public void releaseResources() {
    RoundRectDrawable.roundRectRenderer = new RoundRectRenderer(this);
  }

  @Override
  public void initialize(CardViewHost host, Context context, ColorStateList backgroundColor, float radius, float
      elevation, float maxElevation) {
    RoundRectDrawable drawable = createDrawable(context, backgroundColor, radius, elevation, maxElevation);
    drawable.setAddPaddingForCorners(host.getPreventCornerOverlap());
    host.setCardBackground(drawable);
    updatePadding(host);
  }

  private RoundRectDrawable createDrawable(Context context, ColorStateList backgroundColor, float radius, float
      elevation, float maxElevation) {
    return new RoundRectDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
  }

  /**
   * Minimums are rounded up with Math.ceil, so a fractional size such as 20.3 px becomes 21 px
   * rather than being cut to 20.
   */
  @Override public void updatePadding(CardViewHost host) {
    Rect shadowPadding = new Rect();
    getCardDrawable(host).getShadowPadding(shadowPadding);
    int minWidth = (int)Math.ceil(getMinWidth(host));
    int minHeight = (int)Math.ceil(getMinHeight(host));
    host.setMinWidthHeight(minWidth, minHeight);
    host.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
  }

  @Override public void resetRadiusPadding(CardViewHost host) {

  }

  @Override public void resetElevationPadding(CardViewHost host) {
    getCardDrawable(host).setAddPaddingForCorners(host.getPreventCornerOverlap());

    updatePadding(host);
  }

  @Override public void setBackgroundColor(CardViewHost host, ColorStateList color) {
    getCardDrawable(host).setColor(color);
  }

  @Override public ColorStateList getBackgroundColor(CardViewHost host) {
    return getCardDrawable(host).getColor();
  }

  @Override public void setRadius(CardViewHost host, float radius) {
    getCardDrawable(host).setCornerRadius(radius);
    updatePadding(host);
  }

  @Override public float getRadius(CardViewHost host) {
    return getCardDrawable(host).getCornerRadius();
  }

  /**
   * Only the current shadow size changes here, so padding is not recomputed; updateRadius, which
   * sets the maximum shadow size, is the call that refreshes it.
   */
  @Override public void setElevation(CardViewHost host, float size) {
    getCardDrawable(host).setShadowSize(size);
  }

  @Override public float getElevation(CardViewHost host) {
    return getCardDrawable(host).getShadowSize();
  }

  @Override public void updateRadius(CardViewHost host, float size) {
    getCardDrawable(host).setMaxShadowSize(size);
    updatePadding(host);
  }

  @Override public float getShadowSize(CardViewHost host) {
    return getCardDrawable(host).getMaxShadowSize();
  }

  @Override public float getMinWidth(CardViewHost host) {
    return getCardDrawable(host).getMinWidth();
  }

  @Override public float getMinHeight(CardViewHost host) {
    return getCardDrawable(host).getMinHeight();
  }

  private RoundRectDrawable getCardDrawable(CardViewHost host) {
    return (RoundRectDrawable)host.getCardBackground();
  }
}
