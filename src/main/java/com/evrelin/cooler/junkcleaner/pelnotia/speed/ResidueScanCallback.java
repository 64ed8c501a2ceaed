package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.Collections;
import java.util.List;

/**
 * Receives the result of the scan that SpaceMasterProvider starts with residueCallback, and
 * records its item count and size on the owner.
 */
class ResidueScanCallback implements ExtendedScanCallback {
    final SpaceMasterProvider owner;

    ResidueScanCallback(SpaceMasterProvider owner) {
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
        this.owner.residueCount = 0;
        this.owner.residueDone = true;
        List<ItemGroup> groups = (List<ItemGroup>) ((ItemGroup) junkGroup).getChildren2();
        if (groups == null) {
            // an empty scan counts nothing and still reports in
            groups = Collections.emptyList();
        }
        for (ItemGroup g : groups) {
            // Counts the leaf items across all groups. For example, groups of 2 and 2 children
            // give 4.
            this.owner.residueCount += g.getChildren().size();
        }
        this.owner.residueSize = junkGroup.getCacheSize();
        this.owner.publishIfReady();
    }
    @Override
    public void onScanFinished(JunkGroup junkGroup) {}
}
