/*
 * Callback that DelayedNotifier runs on each listener's executor when a scheduled delay expires.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface TimerListener {
    void onTimeout();
}
