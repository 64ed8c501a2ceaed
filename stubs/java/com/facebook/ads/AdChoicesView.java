// Stand-in for com.facebook.ads.AdChoicesView of Facebook Audience Network 5.x (outside code).
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The "AdChoices" mark of the feed's native ad cards.
 */
public class AdChoicesView extends RelativeLayout {

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        // Only a text label here, ignoring the ad and the expandable flag; the Audience Network
        // mark is tappable.
        TextView label = new TextView(context);
        label.setText("AdChoices");
        addView(label);
    }
}
