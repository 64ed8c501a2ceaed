/*
 * ConfirmDialog calls this from its OK button only; cancelling is not reported.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told when the user confirms a ConfirmDialog.
 */
public interface ConfirmListener {
    void onConfirmed();
}
