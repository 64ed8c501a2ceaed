/*
 * Builds the set of feed categories, each with a count, for an id. A null query gives a built-in
 * default set, a fallback query gives a wider built-in set, and any other query is sent as a
 * remote request whose JSON reply is parsed into the set. An empty reply or a JSON parse failure
 * falls back to the default set, so these failures still return a set rather than null.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CategorySetFactory extends CategoryFactory {
    @Override
    public CategorySet createCategorySet(CategoryQuery categoryQuery, String id) {
        if (categoryQuery == null)
            return buildDefaultCategories(id);

        if (categoryQuery.isFallback()) {
            return buildFallbackCategories(id);
        } else {
            // A query that is not a fallback must be a CategoryRemoteQuery, or this cast throws.
            CategoryRemoteQuery requester = (CategoryRemoteQuery) categoryQuery;
            String rawJson = CategoryFetcher.load(categoryQuery.getName(), id, requester.getParams());

            // A null or empty reply skips parsing and goes straight to the defaults.
            if (!TextUtils.isEmpty(rawJson)) {
                try {
                    JSONObject json = new JSONObject(rawJson);
                    CategorySet categorySet = new CategorySet(json);

                    // home and game entries always get a default count
                    if (!categorySet.contains("home")) {
                        categorySet.put("home", 1);
                    }
                    if (!categorySet.contains("game")) {
                        categorySet.put("game", 1);
                    }
                    return categorySet;
                } catch (JSONException e) {
                    // Parse errors are only logged; control then drops through to the default set
                    // below.
                    LogUtil.log("FEED.CategorySetFactory", e.toString());
                }
            }

            return buildDefaultCategories(id);
        }
    }

    /**
     * The id does not change the result; counts are fixed, for example "info" maps to 20 and
     * "home" to 1.
     */
    private static CategorySet buildDefaultCategories(String id) {
        CategorySet categorySet = new CategorySet();
        categorySet.put("home", 1);
        categorySet.put("game", 5);
        categorySet.put("device_info", 10);

        categorySet.put("cooling", 5);
        categorySet.put("notification", 2);
        categorySet.put("guide", 2);
        categorySet.put("clone", 1);
        categorySet.put("share", 1);
        categorySet.put("lock", 1);
        categorySet.put("clean", 2);

        categorySet.put("memory", 3);
        categorySet.put("battery", 3);
        categorySet.put("app", 2);
        categorySet.put("summary", 1);
        categorySet.put("achievement", 1);
        categorySet.put("invite", 1);
        categorySet.put("rate", 1);
        categorySet.put("feedback", 1);

        categorySet.put("ad", 10);
        categorySet.put("hot_share", 10);
        categorySet.put("msg", 5);
        categorySet.put("info", 20);

        return categorySet;
    }

    /**
     * Every category gets 10 except ad, hot_share, msg and info at 50; unlike the default set it
     * has no memory, battery, app or invite entries.
     */
    private static CategorySet buildFallbackCategories(String id) {
        CategorySet categorySet = new CategorySet();
        categorySet.put("home", 10);
        categorySet.put("game", 10);
        categorySet.put("device_info", 10);

        categorySet.put("notification", 10);
        categorySet.put("cooling", 10);
        categorySet.put("guide", 10);
        categorySet.put("clone", 10);
        categorySet.put("share", 10);
        categorySet.put("lock", 10);

        categorySet.put("clean", 10);
        categorySet.put("summary", 10);
        categorySet.put("achievement", 10);
        categorySet.put("rate", 10);
        categorySet.put("feedback", 10);

        categorySet.put("ad", 50);
        categorySet.put("hot_share", 50);
        categorySet.put("msg", 50);
        categorySet.put("info", 50);

        return categorySet;
    }
}
