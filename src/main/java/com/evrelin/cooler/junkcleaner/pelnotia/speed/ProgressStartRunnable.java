/*
 * Computes the largest arc diameter that fits the laid-out bar and stores it, then redraws.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.ArcProgressBar;

/**
 * Runs once ArcProgressBar is laid out: sizes its arc to the room it got (less the thicker stroke
 * and the thumb) and draws it.
 */
public class ProgressStartRunnable implements Runnable {
    final ArcProgressBar bar;

    public ProgressStartRunnable(ArcProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        // Uses the thicker of the two strokes so that neither is clipped.
        int stroke = Math.max(ArcProgressBar.bgStrokeWidthOf(bar), ArcProgressBar.barStrokeWidthOf(bar));
        double sin = Math.sin(Math.toRadians(ArcProgressBar.startAngleOf(bar)));
        double byWidth = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - stroke;
        // An arc opening at startAngle uses only (sin + 1) / 2 of its diameter in height, so the
        // height is scaled up by 2 / (sin + 1). Example: startAngle 30 gives sin 0.5, so 300 px of
        // height allows 400 px, less the stroke.
        double byHeight = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * 2 / (sin + 1.0) - stroke;
        // Removes the thumb's diameter; a negative result is clamped to 0 on the next line.
        int diameter = (int) Math.min(byWidth, byHeight) - ArcProgressBar.thumbRadiusOf(bar) * 2;
        ArcProgressBar.storeDiameter(bar, Math.max(diameter, 0));
        bar.invalidate();
    }
}
