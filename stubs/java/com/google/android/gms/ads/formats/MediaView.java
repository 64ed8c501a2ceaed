// Stand-in for com.google.android.gms.ads.formats.MediaView of the renamed Google Mobile Ads SDK
// (outside code).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a native ad's main image; the stand-in's image is a plain placeholder.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub fills the view with plain grey, where the SDK shows the ad's media content.
     */
    void showPlaceholder() {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
