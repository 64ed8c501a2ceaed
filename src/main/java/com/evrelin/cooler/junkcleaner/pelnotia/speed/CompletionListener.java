/*
 * Exactly one of the two methods is called for each button press.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told how a confirmation ended: confirmed or cancelled.
 */
public interface CompletionListener {

    void onConfirm();

    void onCancel();
}
