/*
 * Fetches the next page of the device-info feed from the registry in execute, with a count
 * argument of 10. callback then reads the stored result code and the cards in adList, so it
 * depends on execute having run first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.feed.ui.DeviceInfoFeedView;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoLoadMoreTask extends BackgroundTask {

    final DeviceInfoFeedView feedView;
    private List<CardItem> adList = new ArrayList();
    private int loadResultCode;

    public DeviceInfoLoadMoreTask(DeviceInfoFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public void execute() {
        loadResultCode = FeedCardRegistry.getRegistry().loadPage(feedView.feedData, adList, 10);
    }

    @Override
    public void callback(Exception ex) {
        // Codes -1 and -2 end paging: load-more is turned off, eof is set, the last card is
        // checked as the footer, the trailing card is trimmed and the last item is redrawn. Code 0
        // adds the page. Other codes change nothing.
        switch (loadResultCode) {
            case -2:
            case -1:
                DeviceInfoFeedView.setCanLoadMore(feedView, false);
                DeviceInfoFeedView.setEof(feedView, true);
                DeviceInfoFeedView.setFooter(feedView, (SwitchCard) feedView.adapter.getCard(feedView.adapter.getItemCount() - 1));
                DeviceInfoFeedView.getFooter(feedView).setChecked(DeviceInfoFeedView.isEof(feedView));
                feedView.adapter.trimTrailingCard();
                feedView.adapter.notifyItemChanged(feedView.adapter.getItemCount() - 1);
                break;
            case 0:
                DeviceInfoFeedView.indexAdsFor(feedView, adList);
                // Inserting at itemCount - 1 keeps the last item at the end. With 5 items, the
                // page goes in from position 4.
                feedView.adapter.insertCards(feedView.adapter.getItemCount() - 1, adList);
                DeviceInfoFeedView.setCanLoadMore(feedView, true);
                DeviceInfoFeedView.setEof(feedView, false);
                break;
        }

    }
}
