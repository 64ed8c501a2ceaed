/*
 * Card holding an icon style, icon URL and message read from its options, defaulting to 0 and
 * empty strings, plus a count that callers set later.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

public class IconStyleCard extends CardItem {
    private int iconStyle;
    private String iconUrl;
    private String message;
    private int count;

    public IconStyleCard(AdOptions adOptions) {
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
        // Any non-zero count, negatives included, counts as present; the count starts at 0.
        return this.count != 0;
    }

    public int getIconStyle() {
        return this.iconStyle;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }
}
