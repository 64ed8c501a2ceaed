/*
 * Assigns view type numbers lazily from a process-wide map, so a number holds within one run only.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each card style ("ps_summary", "icon", "mopub_small", …) a fixed view type number for
 * the adapter, in the order styles are first asked for.
 */
public final class CardTypes {

    private static final Map<String, Integer> TYPES = new HashMap<>();

    private CardTypes() {
    }

    public static synchronized int typeOf(String style) {
        String key = style == null ? "" : style;
        Integer type = TYPES.get(key);
        if (type == null) {
            // Numbers start at 1 and grow by one: "icon" asked for before "ps_summary" gets 1 and
            // "ps_summary" gets 2. A null style shares the number of "".
            type = TYPES.size() + 1;
            TYPES.put(key, type);
        }
        return type;
    }

    public static int getViewType(String style) {
        return typeOf(style);
    }
}
