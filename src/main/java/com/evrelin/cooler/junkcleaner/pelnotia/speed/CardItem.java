/*
 * Reads nearly every property straight from the options on each call, with an empty string, 0 or
 * false as the fallback, so a card without a value behaves as an empty one. Only two fields are
 * local: the placement, which several getter names share, and the extras map, which overrides
 * boolean options.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One card of a feed, built from its {@link AdOptions}: the card id ("feed_clean_c_junk"), the
 * feed type ("clean"), the tag it was made for ("clean:c", "ad:layer_p_first_clean"), the style
 * that picks its view holder ("icon", "ps_summary"), its priority, background and action. The
 * placement is the load it belongs to; extras hold view state such as "isHasShow".
 */
public class CardItem {

    protected final AdOptions options;
    private String placement;
    /**
     * Boolean values put here win over options of the same key in getBoolean; values of other
     * types are ignored by both boolean getters.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public CardItem(AdOptions adOptions) {
        // A null options object becomes an empty one, so no getter needs a null check on options.
        this.options = adOptions == null ? new AdOptions() : adOptions;
    }

    public AdOptions getOptions() {
        return options;
    }

    public String getId() {
        return options.getString("id", "");
    }

    public String getFeedId() {
        return getId();
    }

    /** The tag of the layout entry this card was made for. */
    public String getType() {
        return options.getString("type", "");
    }

    public String getSlot() {
        return getType();
    }

    public String getPlacementId() {
        return getType();
    }

    public String getFeedType() {
        return options.getString("feed_type", "");
    }

    public String getStyle() {
        return options.getString("style", "");
    }

    public int getPriority() {
        return options.getInt("priority", 0);
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * getPlacement, getCardId, setPlacement and setCardId all share this one field, so setting it
     * under either name changes both.
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getCardId() {
        return placement;
    }

    public void setCardId(String cardId) {
        this.placement = cardId;
    }

    public int getPosition() {
        return options.getInt("position", 0);
    }

    public String getAbtest() {
        return options.getString("abtest", "");
    }

    public String getString(String key) {
        return options.getString(key, "");
    }

    public boolean getBoolean(String key, boolean def) {
        Object value = extras.get(key);
        // After putExtra("isHasShow", true), this returns true even if the options say false; a
        // key absent from extras falls back to the options and then to def.
        return value instanceof Boolean ? (Boolean) value : options.getBoolean(key, def);
    }

    public boolean getBooleanExtra(String key, boolean def) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public boolean hasBackgroundColor() {
        // A bg_color key that is present but empty counts as no colour.
        return options.has("bg_color") && !TextUtils.isEmpty(options.getString("bg_color", ""));
    }

    public int getBackgroundColor() {
        return options.getColor("bg_color", 0);
    }

    public boolean hasBackgroundImage() {
        return !TextUtils.isEmpty(getBackgroundImage());
    }

    public String getBackgroundImage() {
        return options.getString("bg_img", "");
    }

    public int getActionType() {
        // The default of 0 is not the inner-function action 8, so a card without action_type is
        // ignored by CardActionHandler.
        return options.getInt("action_type", 0);
    }

    public String getActionParam() {
        return options.getString("action_param", "");
    }
}
