// Stand-in for com.facebook.ads.AdIconView of Facebook Audience Network 5.x (outside code).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows an ad's icon; the stand-in's icon is a plain placeholder image.
 */
public class AdIconView extends MediaView {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
