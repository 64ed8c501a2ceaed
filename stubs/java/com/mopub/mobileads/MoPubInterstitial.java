// Stand-in for com.mopub.mobileads.MoPubInterstitial of the MoPub SDK (outside code). It calls no
// ad server: a load answers at once with a plain interstitial made from the ad unit id, and show
// puts it on screen as a dialog. The SDK takes an Activity; the app's loader has only a Context.
package com.mopub.mobileads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A full-screen ad for one ad unit: load it, then show it once.
 */
public class MoPubInterstitial {

    /**
     * Hears whether a load brought an interstitial.
     */
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
    }

    private final Context context;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // This stub fails with NO_FILL only for a null or empty ad unit id and answers at once, on
        // the calling thread, where MoPub asks its ad server and reports later.
        ready = adUnitId != null && !adUnitId.isEmpty();
        if (ready) {
            listener.onInterstitialLoaded(this);
        } else {
            listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        }
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        // This stub shows a dialog, where MoPub shows a full-screen ad.
        new AlertDialog.Builder(context).setTitle("Ad " + adUnitId).setIcon(android.R.drawable.sym_def_app_icon)
                .setMessage("A plain interstitial for the ad unit " + adUnitId + ".")
                .setPositiveButton("Install", null).show();
        return true;
    }
}
