/*
 * Receives ad events for the device-info feed and schedules each ad, its card and the time value
 * as a task that holds this listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

public class DeviceInfoLoadListener implements AdListener3 {

    final DeviceInfoFeedView feedView;

    public DeviceInfoLoadListener(DeviceInfoFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void onAdEvent(AdItem2 ad, CardItem card, long timeDiff) {
        TaskScheduler.schedule(new DeviceInfoEventTask(this, ad, card, timeDiff));
    }
}
