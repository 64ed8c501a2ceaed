/*
 * Builds the first screen of the device-info feed under a fixed page key. execute gets the page
 * data, reports a page-showed stat and loads up to a count argument of 10 into adList. callback
 * rebuilds the ad index, replaces every adapter card and then either tracks exposure or registers
 * for connectivity changes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.IntentFilter;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoLoadResultTask extends BackgroundTask {

    final DeviceInfoFeedView feedView;
    private List<CardItem> adList = new ArrayList();

    public DeviceInfoLoadResultTask(DeviceInfoFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        DeviceInfoFeedView.setFeedData(this.feedView, FeedCardRegistry.getRegistry().getPageData("device_info_page_1738"));
        FeedStatsReporter.collectPageShowed(this.feedView.context, "device_info_page_1738", DeviceInfoFeedView.getFeedInfo(this.feedView).toString());
        // The code returned by this load is ignored; callback shows whatever cards reached adList.
        FeedCardRegistry.getRegistry().loadPage(feedView.feedData, adList, 10);
    }

    @Override
    public void callback(Exception ex) {
        DeviceInfoFeedView.getAdIndex(feedView).clear();
        DeviceInfoFeedView.indexAdsFor(feedView, adList);
        feedView.adapter.setPageType("device_info_page_1738");
        // A footer is added only when more than one card loaded. With 0 or 1 cards, the list has
        // no footer for the load-more task to keep at the end.
        if (adList.size() > 1) {
            adList.add(DeviceInfoFeedView.buildFooter(feedView));
        }

        feedView.adapter.replaceCards(adList);
        adList.clear();
        Pair connectivity = AppConfig.getNetworkState(this.feedView.context);
        if (((Boolean) connectivity.first).booleanValue() || ((Boolean) connectivity.second).booleanValue()) {
            this.feedView.trackExposure(200);
            return;
        }
        // No network yet: wait for a connectivity change before tracking
        if (!DeviceInfoFeedView.isReceiverRegistered(this.feedView)) {
            // The flag is set before registering, which stops a repeat offline callback from
            // registering the receiver twice.
            DeviceInfoFeedView.setReceiverRegistered(this.feedView, true);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.feedView.context.registerReceiver(DeviceInfoFeedView.getScreenReceiver(this.feedView), filter);
        }
    }
}
