/*
 * Holds a map from feed type to card count. The map is filled from every key of a JSON object or
 * from put calls one at a time.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * How many cards of each feed type ("home", "memory", "ad", …) a page may hold, from the server's
 * JSON object of counts or from a built-in table.
 */
public class CategorySet {

    private final Map<String, Integer> counts = new HashMap<>();

    public CategorySet() {
    }

    public CategorySet(JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optInt turns a non-numeric value into 0, so that type is still present with a count
            // of 0.
            counts.put(key, json.optInt(key, 0));
        }
    }

    public boolean contains(String category) {
        // This tests whether the key is present, not whether its count is above 0. A type stored
        // with 0 still counts as contained.
        return counts.containsKey(category);
    }

    public void put(String category, int count) {
        counts.put(category, count);
    }
}
