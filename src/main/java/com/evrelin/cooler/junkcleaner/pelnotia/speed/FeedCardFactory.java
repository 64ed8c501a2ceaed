package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Maps the home, rate and summary styles to feed cards and leaves other styles to the base
 * factory.
 */
public final class FeedCardFactory extends CardFactory {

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
