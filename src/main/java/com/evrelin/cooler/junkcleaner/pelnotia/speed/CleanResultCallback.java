/*
 * CleanResultCallbackStub implements this as a Binder, so the callback can be handed over as an
 * IBinder and recovered with asInterface within the same process.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

import com.talnero.cleansdk.service.callback.DeleteItem;

/**
 * Binder callback of ICleanService.deleteItems: told of each item once it is deleted, then once
 * when the whole request is done.
 */
public interface CleanResultCallback extends IInterface {

    void onItemDeleted(DeleteItem item);

    void onFinished();
}
