/*
 * Ties a feed slot to its later content. A provider loads it once, guarded by startLoad, and
 * reports through the AdListener3 set with setCallback. The loaded card then lands in the children
 * list, whose first entry is the active card. Separately, the item keeps cards by name and decides
 * on a refresh from the shown flag of its child. Several methods are aliases over the same list
 * and listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A placeholder card in the feed whose real card comes later: a scan result (junk, memory,
 * cooling, battery) or a loaded ad. The provider that made it is asked to load it; the loaded
 * card is handed to {@link #getCallback()} and then shown as this card's child, the active card.
 */
public class AdItem2 extends CardItem {

    private final List<CardItem> children = new ArrayList<>();
    /**
     * Named cards are kept apart from the children; putCard with an existing key replaces the
     * card.
     */
    private final Map<String, CardItem> namedCards = new HashMap<>();
    private AdListener3 callback;
    /**
     * Never reset, so a placeholder loads only once unless a new one is made.
     */
    private boolean loadStarted;

    public AdItem2(AdOptions adOptions) {
        super(adOptions);
    }

    public void setLoadId(String loadId) {
        setPlacement(loadId);
    }

    /** The tag this placeholder was made for. */
    public String getBucketId() {
        return getType();
    }

    /**
     * 1 for placeholders of local work (scans), loaded as soon as the page shows; 0 for ads,
     * loaded when their card comes near the screen.
     */
    public int getLoadType() {
        // Example: feed type "ad" gives 0, while any other type, including null, gives 1, because
        // equals is called on the literal.
        return "ad".equals(getFeedType()) ? 0 : 1;
    }

    public AdListener3 getCallback() {
        return callback;
    }

    public AdListener3 getLoadListener() {
        return callback;
    }

    public void setCallback(AdListener3 callback) {
        this.callback = callback;
    }

    /** Marks the load as started; true only for the first call. */
    public boolean startLoad() {
        // A second call returns false, so the caller that got true is the one that runs the load.
        if (loadStarted) {
            return false;
        }
        loadStarted = true;
        return true;
    }

    public List<CardItem> getChildren() {
        return children;
    }

    public List<CardItem> getSubItems() {
        return children;
    }

    public List<CardItem> getChildCards() {
        return children;
    }

    public CardItem getChildCard() {
        return children.isEmpty() ? null : children.get(0);
    }

    public CardItem getActiveCard() {
        return getChildCard();
    }

    public void putCard(String key, CardItem card) {
        namedCards.put(key, card);
    }

    public CardItem getCard(String key) {
        return namedCards.get(key);
    }

    /** An ad whose card has been shown may be replaced by a fresh one. */
    public boolean needsRefresh() {
        CardItem child = getChildCard();
        // Returns false when there is no child or the child lacks the isHasShow flag.
        return child != null && child.getBooleanExtra("isHasShow", false);
    }

    public boolean isRefreshable() {
        return needsRefresh();
    }
}
