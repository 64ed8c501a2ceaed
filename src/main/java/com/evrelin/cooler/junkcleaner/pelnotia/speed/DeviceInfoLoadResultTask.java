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
        // Uses a fixed page key in place of one read from the view.
        DeviceInfoFeedView.setFeedData(this.feedView, FeedCardRegistry.getRegistry().getPageData("device_info_page_1738"));
        FeedStatsReporter.collectPageShowed(DeviceInfoFeedView.getContextForTask(this.feedView), "device_info_page_1738", DeviceInfoFeedView.getFeedInfo(this.feedView).toString());
        FeedCardRegistry.getRegistry().loadPage(DeviceInfoFeedView.getFeedDataForPoll(feedView), adList, 10);
    }

    @Override
    public void callback(Exception ex) {
        DeviceInfoFeedView.getAdIndex(feedView).clear();
        DeviceInfoFeedView.indexAdsFor(feedView, adList);
        DeviceInfoFeedView.getAdapterForPollTask(feedView).setPageKey("device_info_page_1738");
        // The footer is added only when more than one card loaded, so a list with one card or none
        // has no footer.
        if (adList.size() > 1) {
            adList.add(DeviceInfoFeedView.buildFooter(feedView));
        }

        // Replaces all adapter items; the ad index was rebuilt above to match.
        DeviceInfoFeedView.getAdapterForScrollTask(feedView).setItems(adList);
        adList.clear();
        Pair connectivity = AppConfig.getNetworkState(DeviceInfoFeedView.getContextForBroadcast(this.feedView));
        if (((Boolean) connectivity.first).booleanValue() || ((Boolean) connectivity.second).booleanValue()) {
            this.feedView.trackExposure(200);
            return;
        }
        // No network yet: wait for a connectivity change before tracking
        if (!DeviceInfoFeedView.isReceiverRegistered(this.feedView)) {
            DeviceInfoFeedView.setReceiverRegistered(this.feedView, true);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            DeviceInfoFeedView.getContextForReceiver2(this.feedView).registerReceiver(DeviceInfoFeedView.getScreenReceiver(this.feedView), filter);
        }
    }
}
