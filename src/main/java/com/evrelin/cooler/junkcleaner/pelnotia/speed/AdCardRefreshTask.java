/*
 * When its callback runs, whatever the exception argument, it makes the listener's feed manager
 * put the newly loaded ad into the feed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class AdCardRefreshTask extends AsyncCallback {
    final AdLoadListener3 listener;

    AdCardRefreshTask(AdLoadListener3 adLoadListener) {
        super();
        this.listener = adLoadListener;
    }

    @Override
    public void callback(Exception exc) {
        this.listener.reloadManager.updateAdCard();
    }
}
