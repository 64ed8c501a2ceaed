/*
 * A CardItem that also carries the package to clean and a ready-made size string. Both fields
 * start null and are set after construction, and the AdOptions go straight to the base class.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The app-clean card: the app it offers to clean and the text of its size.
 */
public class PelnoTiaCardItem extends CardItem {

    private String packageName;
    private String sizeText;

    public PelnoTiaCardItem(AdOptions adOptions) {
        super(adOptions);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }
}
