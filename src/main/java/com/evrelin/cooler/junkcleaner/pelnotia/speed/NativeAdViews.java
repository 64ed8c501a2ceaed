/*
 * A plain holder with public fields that callers fill after inflating a card; only setWidth has
 * logic.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a native ad card (icon, title, text, main image, call to action), its position in
 * the list and the width its main image is laid out to.
 */
public class NativeAdViews {

    public ViewGroup container;
    public ImageView iconView;
    public TextView titleView;
    public TextView textView;
    public ImageView mainImageView;
    public View ctaView;
    public int position;
    public int width;

    /** Sets the width the main image is laid out to; its height keeps a 1.91:1 ratio. */
    public void setWidth(int width) {
        this.width = width;
        // When the image or its layout params are missing, only the field is stored. Example: 382
        // gives height (int)(382 / 1.91) = 200.
        if (mainImageView != null && mainImageView.getLayoutParams() != null) {
            mainImageView.getLayoutParams().width = width;
            mainImageView.getLayoutParams().height = (int) (width / 1.91f);
        }
    }
}
