/*
 * Callbacks of a junk scan: a progress report as ScanInfo, a finished group tagged with its type,
 * and at the end the groups together with lists of their items.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

/**
 * Listener DataManager tells of its junk scan: each progress report, each finished group and the
 * final groups with their items.
 */
public interface ProgressListener {

    void onScanInfo(ScanInfo info);

    void onGroupScanned(int type, CleanGroup group);

    void onScanFinished(List<CleanGroup> groups, List<List<CleanItem>> items);
}
