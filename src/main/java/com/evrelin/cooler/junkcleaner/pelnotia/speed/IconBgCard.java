/*
 * Text card adding an optional icon background color read from the "icon_bg" option.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class IconBgCard extends TextCard {
    private boolean iconBgSet;
    private int iconBg;

    public IconBgCard(AdOptions adOptions) {
        super(adOptions);
        // The flag tells a real setting apart from the default -1, which is itself a possible
        // color value.
        iconBgSet = adOptions.has("icon_bg");
        iconBg = adOptions.getColor("icon_bg", -1);
    }

    public boolean isIconBgSet() {
        return iconBgSet;
    }

    public int getIconBg() {
        return iconBg;
    }
}
