/*
 * Waits for a junk scan to finish, then removes itself from GroupHelper, reads the total junk size
 * and builds a DialogCard. The card is delivered only when the size is at least 102400 bytes. The
 * per-group and progress callbacks are empty, so only the finish callback has any effect.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.List;

class JunkScanListener implements ProgressListener {
    final JunkFeedProvider provider;
    final AdOptions adOptions;
    final AdItem2 adItem;

    JunkScanListener(JunkFeedProvider provider, AdOptions options, AdItem2 adItem) {
        this.provider = provider;
        this.adOptions = options;
        this.adItem = adItem;
    }

    @Override
    public void onGroupScanned(int status, CleanGroup group) {
    }

    @Override
    public void onScanInfo(ScanInfo info) {
    }

    @Override
    public void onScanFinished(List<CleanGroup> groups, List<List<CleanItem>> lists) {
        GroupHelper.INSTANCE.get("CleanJunkViewHolder.checkBackgroundRubbish").removeListener(this);
        long size = GroupHelper.INSTANCE.get("CleanJunkViewHolder.checkBackgroundRubbish").getJunkSize();
        DialogCard card = new DialogCard(adOptions);
        // The junk size is stored through setDismissTime; for example, 150000 bytes passes the
        // 102400 check and is delivered, while 50000 bytes is built but never delivered.
        card.setDismissTime(size);
        if (size >= 102400L) {
            adItem.getCallback().onCardLoaded(adItem, card, 0L);
        }
    }
}
