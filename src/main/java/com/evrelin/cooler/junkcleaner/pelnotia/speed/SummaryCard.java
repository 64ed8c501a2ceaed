/*
 * Text card with a settable summary text that caches its title and message after the first
 * non-empty read.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

public class SummaryCard extends TextCard {


    private String summaryText;
    private String cachedTitle;
    private String cachedMessage;

    public SummaryCard(AdOptions adOptions) {
        super(adOptions);
    }

    public String getSummaryText() {
        return summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    @Override
    public String getTitle() {
        // An empty cached value is fetched again on each call, so a parent that returns null or
        // empty is asked again next time.
        if (TextUtils.isEmpty(cachedTitle))
            cachedTitle = super.getTitle();
        return cachedTitle;
    }

    @Override
    public String getMessage() {
        if (TextUtils.isEmpty(cachedMessage))
            cachedMessage = super.getMessage();
        return cachedMessage;
    }

}
