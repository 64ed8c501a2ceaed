/*
 * Receives scanner callbacks for CleanResultFragment; only onScanResult acts, and isCancelled
 * always answers false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class JunkScanCallback implements MemoryScanListener {
    final CleanResultFragment fragment;

    JunkScanCallback(CleanResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces foundItems with the scanned list and redraws through deliverResults; the unchecked
     * cast treats the JunkItem2 list as CleanItem items.
     */
    public void onScanResult(int type, CleanGroup group, List<JunkItem2> items) {
        Logger.e("tag", "onNotifyTypeScanned " + items.size());
        this.fragment.foundItems = (List<CleanItem>) (List)items;
        CleanResultFragment.deliverResults(this.fragment, items);
    }

    public boolean isCancelled() {
        return false;
    }

    public void onScanComplete(List<CleanGroup> groups, List<List<JunkItem2>> items) {
    }

    public void onScanDone(JunkGroup event) {
    }

    public void onScanInfo(ScanInfo info) {
    }
}
