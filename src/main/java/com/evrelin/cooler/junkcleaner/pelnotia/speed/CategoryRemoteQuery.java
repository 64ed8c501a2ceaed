/*
 * Marks a category query as not local, reports connectivity from the two flags
 * AppConfig.getNetworkState returns, and supplies the request parameters that name the page.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * The query of the app's feed pages: it uses the cached server layout of a page when there is
 * one, else the page's built-in layout.
 */
public class CategoryRemoteQuery extends CategoryQuery {

    public CategoryRemoteQuery(Context context, String name) {
        super(context, name);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    /** Whether the device is online, so a layout may be fetched. */
    public boolean isRemote() {
        Pair<Boolean, Boolean> state = AppConfig.getNetworkState(getContext());
        // The device counts as online when either flag is true. When both are false, no layout is
        // fetched.
        return state.first || state.second;
    }

    public Map<String, String> getParams() {
        // A new map is built on each call, holding only the page name under "name".
        Map<String, String> params = new HashMap<>();
        params.put("name", getName());
        return params;
    }
}
