package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A native ad of the house network: title, description, call to action and the URLs of its icon
 * and main image.
 */
public class NativeAd2 {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String imageUrl;

    public NativeAd2(String title, String description, String callToAction, String iconUrl, String imageUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
