/*
 * Scheduled callback that starts a junk scan on the holder's shared DataManager; scheduleScan
 * queues it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class RefreshTask extends AsyncCallback {
    final HomeViewHolder home;

    RefreshTask(HomeViewHolder homeViewHolder) {
        this.home = homeViewHolder;
    }

    @Override
    public void callback(Exception exception) {
        this.home.cleanManager.startScan();
    }
}
