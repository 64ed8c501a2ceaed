/*
 * Lets a framework SharedElementCallback ready listener be used where the androidx
 * OnSharedElementsReadyListener interface is expected, by forwarding the ready signal to it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.SharedElementCallback;

class SharedElementsReadyAdapter implements androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener {

    final SharedElementHost owner;
    final SharedElementCallback.OnSharedElementsReadyListener listener;

    SharedElementsReadyAdapter(SharedElementHost owner, SharedElementCallback.OnSharedElementsReadyListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSharedElementsReady() {
        // The wrapped listener must not be null, or this call throws when it is made.
        this.listener.onSharedElementsReady();
    }
}
