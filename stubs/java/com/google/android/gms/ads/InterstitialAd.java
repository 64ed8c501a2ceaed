// Stand-in for com.google.android.gms.ads.InterstitialAd of the renamed Google Mobile Ads SDK
// (outside code). It loads nothing from the network: a load answers at once with a plain
// interstitial made from the ad unit id, and show puts it on screen as a dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A full-screen ad for one ad unit: load it, then show it once.
 */
public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() { };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // This stub always succeeds at once, on the calling thread, unlike the SDK, which loads
        // over the network and may report onAdFailedToLoad.
        loaded = true;
        adListener.onAdLoaded();
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // This stub shows a dialog, where the SDK opens a full-screen ad.
        new AlertDialog.Builder(context).setTitle("Ad " + adUnitId).setIcon(android.R.drawable.sym_def_app_icon)
                .setMessage("A plain interstitial for the ad unit " + adUnitId + ".")
                .setPositiveButton("Install", (dialog, which) -> adListener.onAdClicked()).show();
        adListener.onAdImpression();
    }
}
