/*
 * Defines the registry-facing methods as pairs in which the first forwards to the second, so a
 * subclass overrides either name and both give the same result. The defaults serve no tag, return
 * no card list and do nothing on load or refresh. The static helpers build the common options
 * every card starts from, and localize rewrites resource-name texts using the host's context.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.List;

/**
 * A source of feed cards for some layout tags. The registry asks each provider whether it serves a
 * tag (isSupported, also called accepts), then for the tag's cards (loadCards, also createCards);
 * a placeholder card it returned is loaded later through pullCard (startLoad) and refreshed
 * through refreshAd (refreshCard). Subclasses override whichever name they use.
 */
public abstract class BaseProvider {

    /** The host, under the three names the providers use. */
    protected final CategoryQuery host;
    /**
     * config and resources are the same object as host.
     */
    protected final CategoryQuery config;
    protected final CategoryQuery resources;

    protected BaseProvider(CategoryQuery host) {
        this.host = host;
        this.config = host;
        this.resources = host;
    }

    public boolean isSupported(String tag) {
        return accepts(tag);
    }

    /**
     * Returns false by default, so a provider that overrides neither name serves no tag.
     */
    public boolean accepts(String tag) {
        return false;
    }

    /**
     * The cards for one tag: filter holds the ids already in the feed, loadId names this load, and
     * count is how many cards the layout entry takes.
     */
    protected List<CardItem> loadCards(List<String> filter, String loadId, String tag, int count) {
        return createCards(filter, loadId, tag, count);
    }

    protected List<CardItem> createCards(List<String> filter, String loadId, String tag, int count) {
        // Returns null, not an empty list, when neither name is overridden.
        return null;
    }

    public void pullCard(AdItem2 item) {
        startLoad(item);
    }

    /**
     * A no-op by default; the refresh hook below is one too.
     */
    public void startLoad(AdItem2 item) {
    }

    public void refreshAd(AdItem2 item) {
        refreshCard(item);
    }

    public void refreshCard(AdItem2 item) {
    }

    /** The options every card starts from. */
    public static AdOptions createOptions(String id, String feedType, String tag, String style, int priority) {
        // Stored under the keys "id", "feed_type", "type", "style" and "priority".
        AdOptions options = new AdOptions();
        options.putString("id", id);
        options.putString("feed_type", feedType);
        options.putString("type", tag);
        options.putString("style", style);
        options.putInt("priority", priority);
        return options;
    }

    public static AdOptions newOptions(String id, String feedType, String tag, String style, int priority) {
        return createOptions(id, feedType, tag, style, priority);
    }

    public static AdOptions buildOptions(String id, String feedType, String tag, String style, int priority) {
        return createOptions(id, feedType, tag, style, priority);
    }

    /**
     * Resolves a text option that names a string resource ("@string/name") to the resource's
     * text; other texts stay as they are.
     */
    protected void localize(AdOptions options, String key) {
        // A missing key reads as "", which fails the prefix test and leaves the options unchanged.
        String value = options.getString(key, "");
        if (!value.startsWith("@string/")) {
            return;
        }
        // substring(8) strips the eight-character "@string/" prefix: "@string/boost_title" looks
        // up the string resource boost_title in the app's own package.
        int resId = host.getContext().getResources().getIdentifier(value.substring(8), "string", host.getContext().getPackageName());
        // getIdentifier returns 0 when no such resource exists; the raw "@string/..." text is then
        // kept.
        if (resId != 0) {
            options.putString(key, host.getString(resId));
        }
    }

    protected void processField(AdOptions options, String key) {
        localize(options, key);
    }

    protected void resolveText(AdOptions options, String key) {
        localize(options, key);
    }

    /**
     * True for both null and "".
     */
    protected static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
