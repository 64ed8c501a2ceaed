// Stand-in for the mobile-ads SDK's ad presenter (zzbpb) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zztw;

/**
 * Presents one loaded ad: its view, size and video, and how it loads and shows.
 */
public abstract class AdPresenter {
    private final AdContext adContext;

    protected AdPresenter(AdContext adContext) {
        this.adContext = adContext;
    }

    public abstract View getView();

    public abstract void bindView(ViewGroup parent, zztw size);

    public abstract VideoController getVideoController();

    public abstract AdSize getAdSize();

    public abstract int getFormat();

    public abstract void destroy();

    public void load() {
    }

    public void show(boolean ignoreAppForeground, Context context) {
    }
}
