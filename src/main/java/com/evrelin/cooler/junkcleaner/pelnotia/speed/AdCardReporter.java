/*
 * Builds an ordered string map of a card's details and the caller's extras, and sends it as one
 * analytics event.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports that an ad card was shown (action 1) with the card's ids and the caller's extra values.
 */
public final class AdCardReporter {

    private AdCardReporter() {
    }

    public static void report(CardItem card, int action, Map<String, Object> extra) {
        // A LinkedHashMap keeps insertion order, so the base keys come first. An extra with the
        // same key as a base key overwrites the value but keeps its place.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("card_id", card.getId());
        params.put("card_type", card.getType());
        params.put("action", String.valueOf(action));
        if (card instanceof AdCard && ((AdCard) card).getAdHolder() != null) {
            // The network is added only for ad cards whose holder is set.
            params.put("network", ((AdCard) card).getAdHolder().getNetwork());
        }
        if (extra != null) {
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                // Values are turned into text with String.valueOf, so a null value is sent as the
                // word null.
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Stats.reportEventMap(AppContext.get(), "FEED_AdCardShowed", params);
    }
}
