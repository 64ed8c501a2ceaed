/*
 * Builds the first screen of the complete-ad feed. execute configures the data source from the
 * view's feed config, fetches page data for the view's page key, reports a page-showed stat and
 * loads results into adList with a count argument of 7. callback rebuilds the ad index and
 * replaces every adapter card with the loaded list plus a footer. It then tracks exposure at once
 * if the network is connected; otherwise it registers the view's receiver for connectivity
 * changes, so tracking waits for a connection.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.IntentFilter;
import android.util.Pair;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.CompleteAdFeedView;

import java.util.ArrayList;
import java.util.List;

public class CompleteAdLoadResultTask extends BackgroundTask {

    final CompleteAdFeedView feedView;
    private List<CardItem> adList = new ArrayList();

    public CompleteAdLoadResultTask(CompleteAdFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        FeedCardRegistry.getDataSource().configure(CompleteAdFeedView.getFeedConfig(this.feedView));
        CompleteAdFeedView.setFeedData(this.feedView, FeedCardRegistry.getRegistry().getPageData(CompleteAdFeedView.getPageKey(this.feedView)));
        FeedStatsReporter.collectPageShowed(this.feedView.context, CompleteAdFeedView.getPageKey(this.feedView), CompleteAdFeedView.getFeedInfo(this.feedView).toString());
        FeedCardManager.provider.getSource("CompleteAdFeedView.mLoadResultDataTask").loadResult(feedView.feedData, adList, 7);
        Logger.error("UI.FeedView", "CompleteAdFeedView mLoadResultDataTask ");
        FeedCardManager.logFeedTypes(adList);
    }

    @Override
    public void callback(Exception ex) {
        // Clearing before indexing means the index that the preload task walks holds only the ads
        // from this load.
        CompleteAdFeedView.getAdIndex(feedView).clear();
        CompleteAdFeedView.indexAdsFor(feedView, adList);
        feedView.adapter.setPageType(CompleteAdFeedView.getPageKey(feedView));
        // The footer goes last, so the load-more task finds it at itemCount - 1 and inserts later
        // pages before it.
        adList.add(CompleteAdFeedView.buildFooter(feedView));
        feedView.adapter.replaceCards(adList);
        adList.clear();
        Pair connectivity = AppConfig.getNetworkState(this.feedView.context);
        // The network counts as connected if either value in the pair is true. Exposure is then
        // tracked with the argument 200.
        if (((Boolean) connectivity.first).booleanValue() || ((Boolean) connectivity.second).booleanValue()) {
            this.feedView.trackExposure(200);
            return;
        }
        // No network yet: wait for a connectivity change before tracking
        if (!CompleteAdFeedView.isReceiverRegistered(this.feedView)) {
            // The flag is set before registering, so a second offline callback does not register
            // the same receiver again. CompleteAdReconnectTask clears the flag when it
            // unregisters.
            CompleteAdFeedView.setReceiverRegistered(this.feedView, true);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.feedView.context.registerReceiver(CompleteAdFeedView.getScreenReceiver(this.feedView), filter);
        }
    }
}
