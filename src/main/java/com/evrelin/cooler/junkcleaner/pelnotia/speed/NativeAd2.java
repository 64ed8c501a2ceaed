package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * A native ad of the house network: title, description, call to action and the URLs of its icon
 * and main image; for the ShareMob media view also its placement, creative type (an image pair to
 * animate, a parallax photo or a video cover), more images and its video.
 */
public class NativeAd2 {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String imageUrl;
    private String placementId;
    private int creativeType;
    private int animatorStyle;
    private List<String> imageUrls = Collections.emptyList();
    private int imageWidth;
    private int imageHeight;
    private String videoUrl;
    private long videoDuration;
    private boolean autoPlay;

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
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getCreativeType() {
        return creativeType;
    }

    /** The animator style is 1 fade, 2 slide up from the bottom, 3 flip. */
    public int getAnimatorStyle() {
        return animatorStyle;
    }

    public void setCreative(int creativeType, int animatorStyle) {
        this.creativeType = creativeType;
        this.animatorStyle = animatorStyle;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** The images of an animated creative and the main image's size in pixels. */
    public void setImages(List<String> imageUrls, int imageWidth, int imageHeight) {
        this.imageUrls = imageUrls;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** In seconds. */
    public long getVideoDuration() {
        return videoDuration;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setVideo(String videoUrl, long videoDuration, boolean autoPlay) {
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.autoPlay = autoPlay;
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    /** Valid when it has something to show: a main image or a video. */
    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl) || hasVideo();
    }

    public boolean isPlayable() {
        return isValid() && hasVideo();
    }
}
