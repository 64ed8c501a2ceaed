package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Receives a result code as an int.
 */
public interface ScanResultListener
{

    void onResult(int i);
}
