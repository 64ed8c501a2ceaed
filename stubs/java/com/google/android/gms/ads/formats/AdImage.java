// Stand-in for the image of a native ad (NativeAd.Image) of the renamed Google Mobile Ads SDK
// (outside code).
package com.google.android.gms.ads.formats;

import android.net.Uri;

/**
 * One image of a native ad, by its address.
 */
public class AdImage {

    private final Uri uri;

    AdImage(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
