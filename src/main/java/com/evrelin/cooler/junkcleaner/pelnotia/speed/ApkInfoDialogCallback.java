/*
 * The dialog calls these after it has dismissed itself; the method called depends on the button
 * that was pressed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Actions chosen in ApkInfoDialogFragment for one APK row: install or open it, delete it, or
 * refresh the row after its installed package was uninstalled.
 */
public interface ApkInfoDialogCallback {
    void onOpen();

    void onRefresh();

    void onDelete();
}
