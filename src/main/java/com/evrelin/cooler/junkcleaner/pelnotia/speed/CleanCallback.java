/*
 * Two outcomes of CleanConfirmDialog: onCleanFinished follows OK, and onCleanCancelled follows any
 * other click.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Answer of the media clean confirmation: the user confirmed the clean or backed out of it.
 */
public interface CleanCallback {
    void onCleanFinished();

    void onCleanCancelled();
}
