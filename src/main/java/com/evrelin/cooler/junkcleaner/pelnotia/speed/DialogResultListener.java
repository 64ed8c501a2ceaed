/*
 * Routes the dialog's two callbacks to static entry points of the battery saver screen, and keeps
 * that screen referenced for as long as the listener lives.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

/**
 * Answer to the battery saver's question after the accessibility settings: "Try again" starts the
 * clean once more (through the service if it is on now); "Stop without it" stops the apps without
 * it.
 */
public class DialogResultListener implements CompletionListener {
    final BatterySaverActivity activity;

    public DialogResultListener(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BatterySaverActivity.runStartClean(activity);
    }

    @Override
    public void onCancel() {
        // Calls the fallback path directly, without another attempt through the accessibility
        // service.
        BatterySaverActivity.runStartFallbackClean(activity);
    }
}
