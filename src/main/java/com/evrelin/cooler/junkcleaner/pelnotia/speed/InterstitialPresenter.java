/*
 * Wraps a network's interstitial behind the AdPresenter interface: showing runs the given action,
 * while the view, size, video and format queries return null or 0, and bind and destroy do
 * nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zztw;

/**
 * The presenter of a network's loaded interstitial: it has no view of its own, and show puts the
 * network's full-screen ad on screen.
 */
final class InterstitialPresenter extends AdPresenter {

    private final Runnable showAction;

    InterstitialPresenter(Runnable showAction) {
        // The base gets an empty AdContext; all behaviour lives in the action.
        super(new AdContext() { });
        this.showAction = showAction;
    }

    @Override
    public void show(boolean ignoreAppForeground, Context context) {
        // Both arguments are ignored, and every call runs the action again.
        showAction.run();
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void bindView(ViewGroup parent, zztw size) {
    }

    @Override
    public VideoController getVideoController() {
        return null;
    }

    @Override
    public AdSize getAdSize() {
        return null;
    }

    @Override
    public int getFormat() {
        return 0;
    }

    @Override
    public void destroy() {
    }
}
