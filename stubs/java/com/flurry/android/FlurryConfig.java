// Stand-in for com.flurry.android.FlurryConfig, Flurry's remote config (outside code). It fetches
// nothing from the network: it answers from a plain built-in config, whose more-apps list points
// at images of the Android framework.
package com.flurry.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config values by key; a key the config lacks answers the caller's default.
 */
public class FlurryConfig {

    private static FlurryConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FlurryConfig() {
        values.put("more_app", "{\"apps\":["
                + "{\"pkm\":\"com.example.moreapp.notes\",\"title\":\"Notes\",\"icon\":\"android.resource://android/drawable/sym_def_app_icon\","
                + "\"des\":\"A plain note pad.\",\"cover\":\"android.resource://android/drawable/ic_menu_gallery\",\"priority\":\"1\"},"
                + "{\"pkm\":\"com.example.moreapp.weather\",\"title\":\"Weather\",\"icon\":\"android.resource://android/drawable/sym_def_app_icon\","
                + "\"des\":\"Today's weather at a glance.\",\"cover\":\"android.resource://android/drawable/ic_menu_gallery\",\"priority\":\"2\"}"
                + "]}");
    }

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
