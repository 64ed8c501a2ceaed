/*
 * Text card that keeps a rate style string read from the "cond_rate_style" option.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class RateCard extends TextCard {


    private String rateStyle = RateStyle.FEED.toString();

    public RateCard(AdOptions adOptions) {
        super(adOptions);

        rateStyle = adOptions.getValue("cond_rate_style");
    }

}
