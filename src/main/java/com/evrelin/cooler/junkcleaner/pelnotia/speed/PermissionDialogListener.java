/*
 * One callback, fired after the dialog has been dismissed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told when the user chooses to open the storage permission from PermissionDialogFragment.
 */
public interface PermissionDialogListener {
    void onOpen();
}
