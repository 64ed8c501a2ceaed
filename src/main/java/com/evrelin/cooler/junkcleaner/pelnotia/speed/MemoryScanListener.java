/*
 * Callback contract with two result stages: onScanResult once per scanner type as each finishes,
 * then onScanComplete with all groups and their item lists.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Listener of the junk scanners: beside progress, cancellation and the end of one scanner
 * (ScanCallback2), it gets each scanner's result by type and the whole result once all types are in.
 */
public interface MemoryScanListener extends ScanCallback2 {

    void onScanResult(int type, CleanGroup group, List<JunkItem2> items);

    void onScanComplete(List<CleanGroup> groups, List<List<JunkItem2>> items);
}
