/*
 * Builds a storage card for the placement "device_info:space_master" and fills it with four
 * concurrent scans. startLoad stores the card and submits four scanners to TaskScheduler, each
 * paired with its own callback. Each callback writes a count, a size and a done flag into this
 * provider's package-private fields, then calls publishIfReady. publishIfReady reads currentCard,
 * so startLoad must set it before any scan reports.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SpaceMasterProvider extends BaseFeedProvider {
    private final String cardKey = "feed_clean_space_master";

    private final int cardVersion = 10;
    long apkSize;
    int apkCount;

    private AdItem2 currentCard;
    ExtendedScanCallback apkCallback;


    long cacheSize;
    int cacheCount;

    ExtendedScanCallback junkCallback;


    long junkSize;
    int junkCount;

    ExtendedScanCallback cacheCallback;

    long residueSize;
    int residueCount;

    ExtendedScanCallback residueCallback;

    /**
     * Each flag is set by its own callback's onScanDone, and publishIfReady waits until all four
     * are true.
     */
    boolean apkDone;
    boolean cacheDone;
    boolean junkDone;
    boolean residueDone;

    public SpaceMasterProvider(CategoryQuery query) {
        super(query);

        junkCount = 0;
        cacheCount = 0;
        residueCount = 0;
        apkCount = 0;

        junkSize = 0;
        cacheSize = 0;
        residueSize = 0;
        apkSize = 0;

        // Callbacks are created once and reused by every load. Each one writes only its own count
        // and size pair.
        junkCallback = new JunkScanCallback2(this);
        cacheCallback = new CacheScanCallback(this);
        residueCallback = new ResidueScanCallback(this);
        apkCallback = new ApkScanCallback(this);
    }


    @Override
    public boolean isSupported(String placementId) {
        return !TextUtils.isEmpty(placementId) && placementId.equals("device_info:space_master");
    }

    @Override
    protected List<CardItem> createCards(List<String> cacheKeys, String cardId, String placementId, int nid) {
        List<CardItem> result = new ArrayList<>();
        // Exactly one plain card is returned, with the fixed id feed_clean_space_master and
        // version 10.
        AdOptions options = buildOptions("feed_clean_space_master", "device_info", placementId, "space_master", this.cardVersion);
        AdItem2 card = new AdItem2(options);
        card.setCardId(cardId);
        result.add(card);
        return result;
    }


    /**
     * Only the space master id starts scans. Any other card is still stored as currentCard but
     * gets no load result from here.
     */
    @Override
    public void startLoad(AdItem2 card) {
        this.currentCard = card;
        if ("feed_clean_space_master".equalsIgnoreCase(card.getId())) {
            // The junk callback goes to the video scanner, the cache callback to the audio
            // scanner, the residue callback to the image scanner and the apk callback to the
            // large-file scanner.
            VideoScanner videoScanner = new VideoScanner(this.junkCallback);
            AudioJunkScanner audioScanner = new AudioJunkScanner(this.cacheCallback);
            ImageBucketScanner imageBucketScanner = new ImageBucketScanner(this.residueCallback);
            LargeFileScanner largeFileScanner = new LargeFileScanner(this.apkCallback);
            TaskScheduler.execute(videoScanner);
            TaskScheduler.execute(audioScanner);
            TaskScheduler.execute(imageBucketScanner);
            TaskScheduler.execute(largeFileScanner);
        }
    }

    // Delivers the stats card only once all four scans have reported back.
    final void publishIfReady() {
        if (this.apkDone && this.residueDone && this.cacheDone && this.junkDone) {
            AdOptions options = buildOptions(this.currentCard.getId(), "device_info", this.currentCard.getPlacementId(), "space_master", this.cardVersion);
            CardStats stats = new CardStats(options);
            // The scan results travel in the stats fields: residue, cache, apk and junk counts
            // fill the dismiss, click, retry and show counts, and the four sizes fill the time
            // fields.
            stats.setDismissCount(this.residueCount);
            stats.setClickCount(this.cacheCount);
            stats.setRetryCount(this.apkCount);
            stats.setShowCount(this.junkCount);
            stats.setLastShownTime(this.cacheSize);
            stats.setFirstShownTime(this.junkSize);
            stats.setLastClickTime(this.apkSize);
            stats.setFirstClickTime(this.residueSize);
            this.currentCard.getLoadListener().onCardLoaded(this.currentCard, stats, 0L);
        }
    }
}
