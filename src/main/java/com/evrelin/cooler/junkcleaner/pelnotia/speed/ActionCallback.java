/*
 * Has a single method, so a lambda can implement it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Run when the user confirms a dialog's action.
 */
public interface ActionCallback {

    void onAction();
}
