package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.os.IInterface;

/**
 * Binder callback the clean service keeps for progress reports.
 */
public interface CleanProgressCallback extends IInterface {
}
