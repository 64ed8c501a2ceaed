/*
 * Receives the result of one scan started by SpaceMasterProvider.startLoad and writes its item
 * count, total size and done flag into that provider's cache fields. It then asks the provider to
 * publish, which happens only once all four scans are done.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.Collections;
import java.util.List;

class CacheScanCallback implements ExtendedScanCallback {
    final SpaceMasterProvider owner;

    CacheScanCallback(SpaceMasterProvider owner) {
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
        // The count is reset before summing, so a second onScanDone overwrites the earlier total
        // instead of adding to it.
        this.owner.cacheCount = 0;
        this.owner.cacheDone = true;
        List<ItemGroup> groups = (List<ItemGroup>) ((ItemGroup) junkGroup).getChildren2();
        if (groups == null) {
            // an empty scan counts nothing and still reports in
            groups = Collections.emptyList();
        }
        // Counts the leaf items, not the groups: two groups with 3 and 5 children give cacheCount
        // 8.
        for (ItemGroup g : groups) {
            this.owner.cacheCount += g.getChildren().size();
        }
        this.owner.cacheSize = junkGroup.getCacheSize();
        this.owner.publishIfReady();
    }
    @Override
    public void onScanFinished(JunkGroup junkGroup) {}
}
