package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told the type of a group the list has removed.
 */
public interface ScanResultListener
{

    void onGroupRemoved(int groupType);
}
