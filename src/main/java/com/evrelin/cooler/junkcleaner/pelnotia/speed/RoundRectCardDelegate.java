/*
 * Backs a card with a RoundRectDrawable2 that it installs as the host's background and reads back
 * on every call. Radius, color and shadow size all come from that drawable, while elevation goes
 * straight to the platform View. Padding is recomputed from the radius and shadow size whenever
 * updateRadius or either reset runs, keeping the inset in step with the drawable.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class RoundRectCardDelegate implements CardViewDelegate {


  @Override
  public void initialize(CardViewHost host, Context context,
    ColorStateList backgroundColor, float radius,
    float elevation, float maxElevation) {
    // Must be installed before updateRadius below, which reads it back from the host.
    final RoundRectDrawable2 background = new RoundRectDrawable2(backgroundColor, radius);
    host.setCardBackground(background);
    View view = host.getCardView();
    // Outline clipping and elevation use View methods from API 21.
    view.setClipToOutline(true);
    view.setElevation(elevation);
    updateRadius(host, maxElevation);
  }

  @Override
  public void setRadius(CardViewHost host, float radius) {
    getCardBackground(host).setRadius(radius);
  }

  @Override
  public void updateRadius(CardViewHost host, float maxCardElevation) {
    RoundRectDrawable2 rr = getCardBackground(host);
    rr.setRadius(maxCardElevation,
      host.getUseCompatPadding(), host.getPreventCornerOverlap());
    updatePadding(host);
  }

  @Override
  public float getRadius(CardViewHost host) {
    return getCardBackground(host).getRadius();
  }

  @Override
  public void setElevation(CardViewHost host, float elevation) {
    host.getCardView().setElevation(elevation);
  }

  @Override
  public float getElevation(CardViewHost host) {
    return host.getCardView().getElevation();
  }

  @Override
  public float getMinWidth(CardViewHost host) {
    // Twice the shadow size, one shadow's width on each side; getMinHeight uses the same formula.
    return getShadowSize(host) * 2;
  }

  @Override
  public float getMinHeight(CardViewHost host) {
    return getShadowSize(host) * 2;
  }

  @Override
  public void updatePadding(CardViewHost host) {
    // Without compat padding, the card gets no shadow inset at all.
    if (!host.getUseCompatPadding()) {
      host.setShadowPadding(0, 0, 0, 0);
      return;
    }
    float shadowPadding = getShadowSize(host);
    float radius = getRadius(host);
    // Fractional paddings round up, so a computed 4.2 becomes 5 pixels.
    final int hPadding = (int) Math.ceil(
      RoundRectDrawable.calculateHorizontalPadding(radius,
        shadowPadding, host.getPreventCornerOverlap()));
    final int vPadding = (int) Math.ceil(
      RoundRectDrawable.calculateVerticalPadding(radius,
        shadowPadding, host.getPreventCornerOverlap()));
    host.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
  }

  @Override
  public void releaseResources() {
  }

  @Override
  public float getShadowSize(CardViewHost host) {
    return getCardBackground(host).getShadowSize();
  }

  private RoundRectDrawable2 getCardBackground(CardViewHost host) {
    // The cast requires the host to still hold the drawable set in initialize.
    return (RoundRectDrawable2)host.getCardBackground();
  }

  @Override
  public void resetRadiusPadding(CardViewHost host) {
    // Both resets replay updateRadius with the current shadow size as its maxCardElevation argument.
    updateRadius(host, getShadowSize(host));
  }

  @Override
  public void resetElevationPadding(CardViewHost host) {
    updateRadius(host, getShadowSize(host));
  }

  @Override
  public void setBackgroundColor(CardViewHost host, ColorStateList color) {
    getCardBackground(host).setColor(color);
  }

  @Override
  public ColorStateList getBackgroundColor(CardViewHost host) {
    return getCardBackground(host).getColor();
  }
}
