/*
 * Builds each card's options through BaseProvider with the feed type "ad" and the style chosen
 * from the slot. It then attaches the placement and the ad holder.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Makes the cards of the Facebook native ads; the slot's layout mark picks the style: "_i_" small, "_d_" dialog,
 * "_l_" full screen, anything else the poster.
 */
public final class FacebookAdCards {

    private FacebookAdCards() {
    }

    public static InlineAdCard createCard(String id, String placement, String slot, AdHolder adHolder) {
        AdOptions options = BaseProvider.createOptions(id, "ad", slot, styleOf(slot), 10);
        InlineAdCard card = new InlineAdCard(options);
        card.setPlacement(placement);
        card.setAdHolder(adHolder);
        return card;
    }

    static String styleOf(String slot) {
        // The marks are checked in this order, so a slot containing both "_i_" and "_d_" gets the
        // small style.
        if (slot.contains("_i_")) {
            return "facebook_small";
        }
        if (slot.contains("_d_")) {
            return "facebook_dialog";
        }
        if (slot.contains("_l_")) {
            return "facebook_screen";
        }
        return "facebook";
    }
}
