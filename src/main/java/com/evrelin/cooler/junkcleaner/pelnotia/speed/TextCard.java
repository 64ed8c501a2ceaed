/*
 * All text and numbers come from CardItem's options, with a default when a key is absent: an empty
 * string, 0, or "{}" for the action parameters. The icon resource id and the page name live only
 * on this object, not in options, and are set by whoever builds the card.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

/**
 * A card with a title, a message, a button and an icon (a local drawable or an icon URL), read
 * from the options "title", "msg", "btn_txt", "btn_style" and "icon_url".
 */
public class TextCard extends CardItem {

    private int iconRes;
    private String pageName;

    public TextCard(AdOptions adOptions) {
        super(adOptions);
    }

    public String getTitle() {
        return options.getString("title", "");
    }

    public String getMessage() {
        return options.getString("msg", "");
    }

    public String getButtonText() {
        return options.getString("btn_txt", "");
    }

    public int getButtonType() {
        return options.getInt("btn_style", 0);
    }

    /** The subtitle of an icon card is its message; the detail is its button text. */
    public String getSubtitle() {
        return getMessage();
    }

    public String getDetail() {
        return getButtonText();
    }

    public boolean hasCount() {
        // True for any count that isn't zero, negative ones included.
        return getCount() != 0;
    }

    public int getCount() {
        return options.getInt("count", 0);
    }

    /** The card's action parameters (JSON). */
    public String getExtraJson() {
        return options.getString("action_param", "{}");
    }

    public void setExtraJson(String json) {
        // Writes into the shared options, so getExtraJson returns the new value afterwards.
        options.putString("action_param", json);
    }

    public String getIconUrl() {
        return options.getString("icon_url", "");
    }

    public boolean hasIconUrl() {
        // A null or empty URL counts as no URL.
        return !TextUtils.isEmpty(getIconUrl());
    }

    public boolean hasIconRes() {
        // 0 means no drawable was set.
        return iconRes != 0;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
