// Stand-in for com.facebook.ads.MediaView of Facebook Audience Network 5.x (outside code).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows an ad's media; the stand-in's media is a plain placeholder image.
 */
public class MediaView extends RelativeLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void showPlaceholder() {
        // A light grey image takes the place of the ad's media, which Audience Network downloads
        // and shows.
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
