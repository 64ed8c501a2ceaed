/*
 * Keeps card options in insertion order and reads them back leniently. Each typed getter converts
 * whatever is stored (number, text or JSON) and returns the caller's default on absence or a bad
 * value, instead of throwing. Values set with put keep their Java type. The JSON constructor
 * stores org.json values as they are, so a nested group may be a JSONObject or JSON text.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The option bag a feed card is built from: id, tag, style, texts, colours, action and display
 * conditions, as set by a provider or read from a cached server layout (a JSON object).
 */
public class AdOptions {

    /**
     * The LinkedHashMap keeps the order in which keys were put or read from the JSON.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AdOptions() {
    }

    public AdOptions(AdOptions other) {
        // Shallow copy: nested JSONObjects are shared with the source options.
        values.putAll(other.values);
    }

    public AdOptions(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // An explicit JSON null is stored as JSONObject.NULL. has() then returns true for that
            // key, and getString returns "null".
            values.put(key, json.opt(key));
        }
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void putString(String key, Object value) {
        // Stores the value's text, which getInt can still parse later; for example, 12 becomes
        // "12".
        values.put(key, value == null ? null : value.toString());
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        Object value = values.get(key);
        // Non-text values return their toString; for example, a stored 5 gives "5".
        return value == null ? def : value.toString();
    }

    public String optString(String key, String def) {
        return getString(key, def);
    }

    /** The raw text of a key, or null when it is absent. */
    public String getValue(String key) {
        return getString(key, null);
    }

    public int getInt(String key, int def) {
        // Numbers beyond int range are truncated. Text such as " 7 " parses to 7, but "7.5" as
        // text falls back to def, while a stored Double 7.5 gives 7.
        return (int) toLong(values.get(key), def);
    }

    public boolean getBoolean(String key, boolean def) {
        Object value = values.get(key);
        // Only text equal to "true", in any case, gives true; a stored number 1 reads as false.
        return value == null ? def : Boolean.parseBoolean(value.toString());
    }

    /** Reads a colour given as "#rrggbb" text or as a number. */
    public int getColor(String key, int def) {
        Object value = values.get(key);
        if (value instanceof Number) {
            // A number is taken as an ARGB value as it is, for example 0xFF00FF00.
            return ((Number) value).intValue();
        }
        try {
            // Absent or empty text gives def. Malformed text makes Color.parseColor throw
            // IllegalArgumentException, which also yields def.
            return TextUtils.isEmpty(getString(key, "")) ? def : Color.parseColor(getString(key, ""));
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /** Reads a number from a nested group, such as "display_conds" → "cond_min_td". */
    public long getLong(String group, String key, long def) {
        Object groupValue = values.get(group);
        try {
            // The group may be a JSONObject or its JSON text. Any other value that does not parse
            // throws and yields def.
            JSONObject json = groupValue instanceof JSONObject ? (JSONObject) groupValue
                    : groupValue == null ? null : new JSONObject(groupValue.toString());
            // For example, display_conds = {"cond_min_td": "30"} gives 30 through toLong.
            return json == null || !json.has(key) ? def : toLong(json.get(key), def);
        } catch (Exception e) {
            return def;
        }
    }

    public int optInt(String group, String key, int def) {
        // The long from getLong is truncated to int.
        return (int) getLong(group, key, def);
    }

    private static long toLong(Object value, long def) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? def : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
