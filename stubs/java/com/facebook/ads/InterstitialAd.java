// Stand-in for com.facebook.ads.InterstitialAd of Facebook Audience Network 5.x (outside code). It
// loads nothing from the network: a load answers at once with a plain interstitial made from the
// placement id, and show puts it on screen as a dialog.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A full-screen ad for one placement: load it, then show it once.
 */
public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = true;
        // This stub answers at once on the calling thread and throws NullPointerException when no
        // listener is set; Audience Network answers after a network load.
        adListener.onAdLoaded(this);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new AlertDialog.Builder(context).setTitle("Ad " + placementId).setIcon(android.R.drawable.sym_def_app_icon)
                .setMessage("A plain interstitial for the placement " + placementId + ".")
                .setPositiveButton("Install", null).show();
        return true;
    }
}
