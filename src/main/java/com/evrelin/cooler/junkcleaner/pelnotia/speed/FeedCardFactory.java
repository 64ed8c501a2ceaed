package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Maps the home, rate and summary styles to feed cards and leaves other styles to the base
 * factory.
 */
public final class FeedCardFactory extends CardFactory {

    /**
     * The server layout cached for a page (a JSON array of groups), kept in the cloud configuration
     * under "feed_layout_&lt;key&gt;_&lt;page&gt;"; null when there is none. online tells whether a fresh
     * one could be fetched; the cache serves either way.
     */
    public static String fetchCacheCategory(String key, String pageName, boolean online) {
        return AdPrefs.getValue(AppContext.get(), "feed_layout_" + key + "_" + pageName, null);
    }

    @Override
    public CardItem createCard(AdOptions adOptions) {
        try {
            String style = adOptions.getString("style", "");

            // Home and rate match without regard to case, but summary must match exactly.
            if ("ps_home".equalsIgnoreCase(style)) {
                return new HomeCard(adOptions);
            } else if ("ps_rate".equalsIgnoreCase(style)) {
                return new RateCard(adOptions);
            } else if ("ps_summary".equals(style)) {
                return new SummaryCard(adOptions);
            } else {
                return super.createCard(adOptions);
            }

        } catch (Exception ignored) {
            // Any construction failure is logged and the method returns null.
            LogUtil.log("FEED.CardFactory", ignored.toString());
        }

        return null;
    }
}
