/*
 * Ties ad refreshing to a card list. The constructor registers this manager with the CardAdapter,
 * the listener turns ad events into scheduled tasks, and scheduleRefresh queues an AdRefreshTask
 * that refreshes the ads keyed in adCache.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class AdRefreshManager {
    public AdListener3 listener = new AdEventHandler(this);
    /**
     * Keyed by ad item; only the keys are used when refreshing.
     */
    Map<AdItem2, AdItem2> adCache = new HashMap<>();
    Context context;
    LinearLayoutManager layoutManager;
    CardAdapter adapter;

    public AdRefreshManager(Context context, CardAdapter adapter, LinearLayoutManager layoutManager) {
        this.context = context;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.adapter.setAdManager(this);
    }

    public void scheduleRefresh(int delayMills) {
        // With an empty cache nothing is scheduled, so delayMills is ignored.
        if (adCache.size() == 0) {
            return;
        }
        TaskScheduler.schedule(new AdRefreshTask(this), 0, delayMills);
    }
}
