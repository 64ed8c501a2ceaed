/*
 * Forwards each ad event to TaskScheduler as a new AdEventTask carrying this handler, the ad, its
 * card and the event time.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class AdEventHandler implements AdListener3 {
    final AdRefreshManager manager;

    AdEventHandler(AdRefreshManager manager) {
        this.manager = manager;
    }

    @Override public void onAdEvent(AdItem2 adItem, CardItem card, long absTime) {
        TaskScheduler.schedule(new AdEventTask(this, adItem, card, absTime));
    }
}
