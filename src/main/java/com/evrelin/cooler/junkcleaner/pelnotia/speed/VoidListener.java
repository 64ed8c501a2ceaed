/*
 * Event callback with no arguments, fanned out by VoidListenerDispatcher.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface VoidListener {
    void onEvent();
}
