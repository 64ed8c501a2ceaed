/*
 * Reads each field from the wrapped JSON on every call, so a missing key yields an empty string or
 * zero instead of an error.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONObject;

/**
 * One entry inside a multi-entry card (the poster grid, the three-image card): its own id,
 * texts, image and action, read from a JSON object of the card's "items".
 */
public class FeedItem {

    private final JSONObject json;
    /**
     * Supplied by the creator, not read from the JSON.
     */
    private final int position;

    public FeedItem(JSONObject json, int position) {
        this.json = json;
        this.position = position;
    }

    public String getId() {
        return json.optString("id");
    }

    public int getPosition() {
        return position;
    }

    public String getAbtest() {
        return json.optString("abtest");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("desc");
    }

    /**
     * Same value as getDescription, the "desc" key.
     */
    public String getSubtitle() {
        return getDescription();
    }

    public String getImageUrl() {
        return json.optString("img_url");
    }

    public int getActionType() {
        return json.optInt("action_type");
    }

    /**
     * Same value as getActionType.
     */
    public int getClickAction() {
        return getActionType();
    }
}
