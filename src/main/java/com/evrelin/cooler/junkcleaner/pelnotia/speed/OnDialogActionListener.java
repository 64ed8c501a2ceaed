/*
 * One callback with no arguments; the implementer decides what the chosen action does.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Called when the action of the install-clean dialog is chosen.
 */
public interface OnDialogActionListener {
    void onAction();
}
