/*
 * Passes a memory scanner's events to the owner's listener when one is set, and always hands
 * results to the owner. With no listener, isCancelled reports false, so the scan keeps running.
 * onScanComplete and onScanDone have empty bodies and ignore their arguments.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class ScanDelegate implements MemoryScanListener {

    final ScanOwner owner;

    ScanDelegate(ScanOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onScanInfo(ScanInfo scanInfo) {
        if (owner.listener != null) {
            owner.listener.onScanInfo(scanInfo);
        }
    }

    @Override
    public boolean isCancelled() {
        if (owner.listener != null) {
            return owner.listener.isCancelled();
        }

        return false;
    }

    @Override
    public void onScanComplete(List<CleanGroup> groupList, List<List<JunkItem2>> childList) {

    }

    @Override
    public void onScanDone(JunkGroup junkGroup) {

    }

    @Override
    public void onScanResult(int eventId, CleanGroup group, List<JunkItem2> children) {
        if (owner.listener != null) {
            owner.listener.onScanResult(eventId, group, children);
        }
        // Runs even without a listener, so the owner collects results either way.
        owner.addResults(group, children);
    }
}
