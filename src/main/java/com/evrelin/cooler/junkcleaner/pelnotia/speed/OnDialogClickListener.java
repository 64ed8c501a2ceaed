/*
 * One callback with no arguments; the implementer decides what the press does.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Called when the action button of a notification dialog is pressed.
 */
public interface OnDialogClickListener {
    void onClick();
}
