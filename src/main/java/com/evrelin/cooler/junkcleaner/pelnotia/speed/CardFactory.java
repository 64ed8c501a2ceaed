/*
 * Picks the card class by the style option alone; the rest of the options are not read here and
 * pass whole to the chosen card.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Builds a card from a full set of options (a server card) by its style: "label" a text-and-icon
 * card, "message" an icon card, "icon" and "thumb" text cards, "poster" a poster card, "triple" a
 * three-entry card, "ps_footer" the footer; other styles a plain card.
 */
public class CardFactory {

    public CardItem createCard(AdOptions adOptions) {
        // A missing style reads as the empty string and so falls to the plain card, as does any
        // style not listed.
        String style = adOptions.getString("style", "");
        switch (style) {
            case "label":
                return new IconUrlCard(adOptions);
            case "message":
                return new IconStyleCard(adOptions);
            case "icon":
                return new IconBgCard(adOptions);
            case "thumb":
                return new TextCard(adOptions);
            case "poster":
                return new ItemHolderBase(adOptions);
            case "triple":
                return new ExtendedItemListCard(adOptions);
            case "ps_footer":
                return new SwitchCard(adOptions);
            default:
                return new PlainCard(adOptions);
        }
    }
}
