/*
 * Text card adding an icon style read from the "icon_style" option, defaulting to 0.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class IconTypeCard extends TextCard {

    private int iconStyle;

    public int getIconStyle() {
        return this.iconStyle;
    }

    public IconTypeCard(AdOptions adOptions) {
        super(adOptions);
        iconStyle = adOptions.getInt("icon_style", 0);
    }

}
