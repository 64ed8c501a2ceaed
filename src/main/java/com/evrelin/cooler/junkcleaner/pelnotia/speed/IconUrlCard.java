/*
 * Card that reads an icon style, icon URL and message from its options, defaulting to 0 and empty
 * strings, and exposes the URL and message with a presence check for the URL.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

public class IconUrlCard extends CardItem {
    private int iconStyle;
    private String iconUrl;
    private String message;
    private int count;

    public IconUrlCard(AdOptions adOptions) {
        super(adOptions);
        iconStyle = adOptions.getInt("icon_style", 0);
        iconUrl = adOptions.getString("icon_url", "");
        message = adOptions.getString("msg", "");
    }

    public boolean hasIconUrl() {
        // A null URL and an empty URL both count as absent.
        return !TextUtils.isEmpty(this.iconUrl);
    }

    public boolean hasCount() {
        return this.count != 0;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getCount() {
        return this.count;
    }

    public String getMessage() {
        return message;
    }
}
