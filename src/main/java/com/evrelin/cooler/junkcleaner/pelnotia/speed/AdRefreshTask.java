/*
 * A scheduled pass that asks FeedCardRegistry to refresh each ad key in the manager's adCache.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class AdRefreshTask extends AsyncCallback {
    final AdRefreshManager manager;

    AdRefreshTask(AdRefreshManager manager) {
        this.manager = manager;
    }

    @Override public void callback(Exception exception) {
        // The loop runs over a copy, so changes to adCache during refreshAd leave it unaffected.
        HashMap map = new HashMap();
        map.putAll(this.manager.adCache);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            FeedCardRegistry.getRegistry().refreshAd((AdItem2) entry.getKey());
        }
    }
}
