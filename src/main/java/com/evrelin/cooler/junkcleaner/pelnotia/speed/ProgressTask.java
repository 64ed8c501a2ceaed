/*
 * An AsyncCallback that ignores its error argument and starts the timer of the view's point view.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatteryClearProgressView;

/**
 * Starts the particles of the battery saver's progress view once it is on screen.
 */
public class ProgressTask extends AsyncCallback {
    final BatteryClearProgressView view;

    public ProgressTask(BatteryClearProgressView view) {
        this.view = view;
    }

    @Override
    public void callback(Exception error) {
        BatteryClearProgressView.getPointView(view).startTimer();
    }
}
