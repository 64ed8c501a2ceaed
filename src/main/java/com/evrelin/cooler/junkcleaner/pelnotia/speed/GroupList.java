/*
 * Builds one CardItem2 per element of the JSON array, in array order, so the list's order is the
 * page's order.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ordered layout of a feed page. A cached server layout is a JSON array whose elements are
 * either a tag or an object {"count": n, "tags": [...]}.
 */
public class GroupList extends ArrayList<CardItem2> {

    public GroupList() {
    }

    public GroupList(JSONArray groups) throws JSONException {
        for (int i = 0; i < groups.length(); i++) {
            Object group = groups.get(i);
            if (group instanceof JSONObject) {
                JSONObject json = (JSONObject) group;
                // A group object without "count" gets a count of 1.
                CardItem2 item = new CardItem2(json.optInt("count", 1));
                // getJSONArray throws when "tags" is missing or not an array, and the
                // JSONException leaves the constructor.
                JSONArray tags = json.getJSONArray("tags");
                for (int j = 0; j < tags.length(); j++) {
                    // setTag is called once per tag, in the array's order.
                    item.setTag(tags.getString(j));
                }
                add(item);
            } else {
                // A plain element becomes a single card whose one tag is the element's text. For
                // example, ["a", {"count":2,"tags":["b","c"]}] gives one card tagged "a" and then
                // a card of count 2 tagged "b" and then "c".
                CardItem2 item = new CardItem2(1);
                item.setTag(group.toString());
                add(item);
            }
        }
    }
}
