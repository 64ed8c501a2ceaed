/*
 * Shows an indeterminate circular spinner whose stroke width, sweep and rotation speeds, sweep
 * angle bounds and colors come from XML attributes, with resource defaults for any attribute that
 * is missing. The constructor reads these values once, builds a drawable from them and installs it
 * as the indeterminate drawable. In the layout editor it skips the attribute reads and installs a
 * preview drawable instead. setBarColor later recolors the installed drawable, but only when it is
 * a ProgressDrawable.
 */
package com.talnero.ads.circularprogressbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.IndeterminateDrawableBuilder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ProgressDrawable;
import com.talnero.sharead.R;

public class CircularProgressBar extends ProgressBar {

    /**
     * These fields are filled once in the constructor and are not read again after the drawable is
     * built. In edit mode they keep their Java default of 0.
     */
    float strokeWidth;
    float sweepSpeed;
    float rotationSpeed;
    int colorsResId;
    int minSweepAngle;
    int maxSweepAngle;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // Passes R.attr.cpbStyle as the default style attribute, so a theme can supply values that
        // the layout omits.
        this(context, attrs, R.attr.cpbStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Returns before any resource or attribute lookup, so the editor preview never depends on
        // styleable values.
        if (isInEditMode()) {
            setIndeterminateDrawable(new IndeterminateDrawableBuilder(context, true).build());
            return;
        }

        Resources res = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SMCircularProgressBar,
                defStyleAttr, 0);
        int color = typedArray.getColor(R.styleable.SMCircularProgressBar_cpb_color,
                res.getColor(R.color.cpb_default_color));
        strokeWidth = typedArray.getDimension(R.styleable.SMCircularProgressBar_cpb_stroke_width,
                res.getDimension(R.dimen.cpb_default_stroke_width));
        sweepSpeed = typedArray.getFloat(R.styleable.SMCircularProgressBar_cpb_sweep_speed,
                Float.parseFloat(res.getString(R.string.cpb_default_sweep_speed)));
        rotationSpeed = typedArray.getFloat(R.styleable.SMCircularProgressBar_cpb_rotation_speed,
                Float.parseFloat(res.getString(R.string.cpb_default_rotation_speed)));
        // A result of 0 means no color array was given, and the single cpb_color is used instead.
        colorsResId = typedArray.getResourceId(R.styleable.SMCircularProgressBar_cpb_colors, 0);
        minSweepAngle = typedArray.getInteger(R.styleable.SMCircularProgressBar_cpb_min_sweep_angle,
                res.getInteger(R.integer.cpb_default_min_sweep_angle));
        maxSweepAngle = typedArray.getInteger(R.styleable.SMCircularProgressBar_cpb_max_sweep_angle,
                res.getInteger(R.integer.cpb_default_max_sweep_angle));
        // Recycles the array only after every read, because the TypedArray must not be used once
        // it has been recycled.
        typedArray.recycle();

        int[] colors = null;
        if (colorsResId != 0) {
            colors = res.getIntArray(colorsResId);
        }

        IndeterminateDrawableBuilder builder = new IndeterminateDrawableBuilder(context)
                .sweepSpeed(sweepSpeed)
                .rotationSpeed(rotationSpeed)
                .strokeWidth(strokeWidth)
                .minSweepAngle(minSweepAngle)
                .maxSweepAngle(maxSweepAngle);

        // A non-empty array wins over the single color. A missing or empty array falls back to
        // cpb_color.
        if (colors != null && colors.length > 0) {
            builder.colors(colors);
        } else {
            builder.color(color);
        }

        setIndeterminateDrawable(builder.build());
    }

    public void setBarColor(int color) {
        if (isInEditMode()) { return; }

        Drawable drawable = getIndeterminateDrawable();
        // If a drawable of another type has been installed, the call returns without doing
        // anything.
        if (drawable == null || !(drawable instanceof ProgressDrawable)) { return; }

        ProgressDrawable progressDrawable = (ProgressDrawable) drawable;
        progressDrawable.setColor(color);
    }
}
