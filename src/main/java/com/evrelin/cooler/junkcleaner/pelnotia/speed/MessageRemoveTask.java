/*
 * Ignores its error. clearAnimation drops the offset that the slide-up kept, and GONE then frees
 * the banner's space, so this must run after MessageHideTask's slide has finished.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.View;

/**
 * Takes the message centre's hint banner away once it has slid up.
 */
public class MessageRemoveTask extends AsyncCallback {
    private final View view;

    public MessageRemoveTask(View view) {
        this.view = view;
    }

    @Override
    public void callback(Exception error) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
