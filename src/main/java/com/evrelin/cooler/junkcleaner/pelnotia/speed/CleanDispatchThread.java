/*
 * Runs on its own thread: adds a JunkIndexer built from the provider's context to the provider's
 * handler list, then calls onCreate on each listed handler.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.cleandata.provider.CleanDataProvider;

import java.util.ArrayList;

public class CleanDispatchThread extends Thread {

    final CleanDataProvider provider;

    public CleanDispatchThread(CleanDataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {

        CleanDataProvider.getHandlers(provider).add(new JunkIndexer(provider.getContext()));

        ArrayList<CleanStep> handlers = CleanDataProvider.getHandlers(provider);

        // Every onCreate runs here on this thread rather than on the starting thread.
        for (CleanStep clean : handlers) {
            clean.onCreate();
        }
    }

}
