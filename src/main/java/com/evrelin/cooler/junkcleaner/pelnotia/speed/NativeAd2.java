/*
 * An immutable holder of five strings set in the constructor. Every media getter returns a fixed
 * empty value, so hasVideo, isValid and isPlayable depend only on imageUrl and on any subclass
 * override.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * A native ad of the house network: title, description, call to action and the URLs of its icon
 * and main image. The ShareMob media view also asks for its placement, creative, more images and
 * video; this build's plain ads carry none of them.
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

    public String getPlacementId() {
        return null;
    }

    public int getCreativeType() {
        return 0;
    }

    public int getAnimatorStyle() {
        return 0;
    }

    /**
     * An immutable empty list; adding to it throws.
     */
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public int getImageWidth() {
        return 0;
    }

    public int getImageHeight() {
        return 0;
    }

    public String getVideoUrl() {
        return null;
    }

    /** In seconds. */
    public long getVideoDuration() {
        return 0;
    }

    public boolean isAutoPlay() {
        return false;
    }

    /**
     * False here because getVideoUrl returns null; a subclass that overrides getVideoUrl changes
     * it.
     */
    public boolean hasVideo() {
        return !TextUtils.isEmpty(getVideoUrl());
    }

    /** Valid when it has something to show: a main image or a video. */
    public boolean isValid() {
        // Example: an empty imageUrl with no video gives false, and any non-empty imageUrl gives
        // true. An iconUrl alone does not count.
        return !TextUtils.isEmpty(imageUrl) || hasVideo();
    }

    public boolean isPlayable() {
        // Requires a video as well, so with the base getVideoUrl this is always false.
        return isValid() && hasVideo();
    }
}
