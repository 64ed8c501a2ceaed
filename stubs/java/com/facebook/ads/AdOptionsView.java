// Stand-in for com.facebook.ads.AdOptionsView of Facebook Audience Network 5.x (outside code).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The small "AdChoices" mark placed beside a native ad.
 */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // Only a text label here, ignoring the ad and the layout; the Audience Network mark is
        // tappable.
        TextView label = new TextView(context);
        label.setText("AdChoices");
        addView(label);
    }
}
