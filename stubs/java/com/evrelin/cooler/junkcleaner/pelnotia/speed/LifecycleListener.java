// Stand-in for the mobile-ads SDK's lifecycle listener (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears the start, resume, pause and stop of an ad's host.
 */
public interface LifecycleListener {
    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
