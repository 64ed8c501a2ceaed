/*
 * Collects the settings of an indeterminate progress arc through chained setters and hands them to
 * a new ProgressDrawable on each build call; values are stored as given, with no range checks.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Builds the spinning arc of CircularProgressBar from its sweep and rotation speeds, stroke width,
 * sweep angle range and colours. In edit mode it builds a plain arc with fixed values.
 */
public class IndeterminateDrawableBuilder {

    /**
     * Defaults: one colour, both speeds at 1, and a sweep ranging from 20 to 300.
     */
    private int[] colors = {Color.parseColor("#33b5e5")};
    private float sweepSpeed = 1f;
    private float rotationSpeed = 1f;
    private float strokeWidth;
    private int minSweepAngle = 20;
    private int maxSweepAngle = 300;

    public IndeterminateDrawableBuilder(Context context) {
        this(context, false);
    }

    public IndeterminateDrawableBuilder(Context context, boolean editMode) {
        // The stroke starts at 4 dp converted to pixels with the display's density, so at density
        // 2.0 it is 8 px; strokeWidth later replaces it with a raw value.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    public IndeterminateDrawableBuilder sweepSpeed(float sweepSpeed) {
        this.sweepSpeed = sweepSpeed;
        return this;
    }

    public IndeterminateDrawableBuilder rotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public IndeterminateDrawableBuilder strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public IndeterminateDrawableBuilder minSweepAngle(int minSweepAngle) {
        this.minSweepAngle = minSweepAngle;
        return this;
    }

    public IndeterminateDrawableBuilder maxSweepAngle(int maxSweepAngle) {
        this.maxSweepAngle = maxSweepAngle;
        return this;
    }

    public IndeterminateDrawableBuilder colors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public IndeterminateDrawableBuilder color(int color) {
        // Replaces any colour array with a one-element array.
        this.colors = new int[] {color};
        return this;
    }

    public ProgressDrawable build() {
        // Arguments go in this order; each call makes a new drawable from the current settings, so
        // the builder can be reused.
        return new ProgressDrawable(colors, strokeWidth, sweepSpeed, rotationSpeed, minSweepAngle, maxSweepAngle);
    }
}
