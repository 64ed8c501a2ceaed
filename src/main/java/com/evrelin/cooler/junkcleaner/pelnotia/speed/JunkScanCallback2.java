package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.Collections;
import java.util.List;

/**
 * Receives the result of the scan that SpaceMasterProvider starts with junkCallback, and records
 * its item count and size on the owner.
 */
class JunkScanCallback2 implements ExtendedScanCallback {
    final SpaceMasterProvider owner;

    JunkScanCallback2(SpaceMasterProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onScanInfo(ScanInfo scanInfo) {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onScanDone(JunkGroup junkGroup) {
        // The count is reset before summing, so a repeated callback does not add to an earlier
        // total.
        this.owner.junkCount = 0;
        this.owner.junkDone = true;
        List<ItemGroup> groups = (List<ItemGroup>) ((ItemGroup) junkGroup).getChildren2();
        if (groups == null) {
            // an empty scan counts nothing and still reports in
            groups = Collections.emptyList();
        }
        for (ItemGroup g : groups) {
            // Counts the leaf items across all groups. For example, groups of 2 and 3 children
            // give 5.
            this.owner.junkCount += g.getChildren().size();
        }
        this.owner.junkSize = junkGroup.getCacheSize();
        this.owner.publishIfReady();
    }
    @Override
    public void onScanFinished(JunkGroup junkGroup) {}
}
