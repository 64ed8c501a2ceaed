package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Receives an action code as an int.
 */
public interface ScanActionCallback
{

    void onAction(int i);
}
