// Stand-in for com.mopub.nativeads.BaseNativeAd of the MoPub SDK (outside code; no network).
package com.mopub.nativeads;

import android.view.View;

/**
 * A MoPub native ad: it is prepared on the view that shows it, cleared from it and destroyed.
 */
public abstract class BaseNativeAd {

    public abstract void prepare(View view);

    public abstract void clear(View view);

    public abstract void destroy();
}
