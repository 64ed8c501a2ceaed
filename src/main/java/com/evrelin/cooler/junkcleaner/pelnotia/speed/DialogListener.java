/*
 * Neither callback passes any data, so implementers keep whatever state they need themselves.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told which button of a file dialog was pressed: the confirming one or the other one.
 */
public interface DialogListener {

    void onConfirm();

    void onCancel();
}
