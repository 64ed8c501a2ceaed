/*
 * Copies a finished scan's groups and their item lists into the shared DataManager lists, attaches
 * each group's items to that group, and then hands both lists to the model's result handler.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

class ScanResultsCallback extends AsyncCallback {
    final CleanScanCallback owner;
    final List scanResults;
    final List groupedResults;

    ScanResultsCallback(CleanScanCallback cleanScanCallback, List groups,
                        List items) {
        super();
        this.owner = cleanScanCallback;
        this.scanResults = groups;
        this.groupedResults = items;
    }

    @Override
    public void callback(Exception exc) {
        // Both lists are cleared and refilled together so that group i stays paired with item list
        // i. groupItems needs at least as many entries as groups, or get(i) throws.
        owner.model.groups.clear();
        owner.model.groupItems.clear();
        owner.model.groups.addAll(scanResults);
        owner.model.groupItems.addAll(groupedResults);
        int i = 0;
        while (i < owner.model.groups.size()) {
            DataManager.attachItems(owner.model.groups.get(i),
                    (List) owner.model.groupItems.get(i));
            i++;
        }
        DataManager.handleScanResults(owner.model, owner.model.groups,
                owner.model.groupItems);
    }
}
