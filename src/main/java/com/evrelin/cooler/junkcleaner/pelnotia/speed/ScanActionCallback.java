package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told by the scan result list that a row was removed, with the row's group position.
 */
public interface ScanActionCallback
{

    void onItemRemoved(int position);
}
