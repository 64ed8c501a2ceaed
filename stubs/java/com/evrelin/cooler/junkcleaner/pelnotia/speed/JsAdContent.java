// Stand-in for the ShareMob ad SDK's JS ad creative (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The creative of a JS ad: its HTML or URL, size and layout.
 */
public class JsAdContent {
    private final String contentData;
    private final int width;
    private final int height;
    private final int layoutType;
    private final int scaleType;
    private final boolean preloaded;

    public JsAdContent(String contentData, int width, int height, int layoutType, int scaleType, boolean preloaded) {
        this.contentData = contentData;
        this.width = width;
        this.height = height;
        this.layoutType = layoutType;
        this.scaleType = scaleType;
        this.preloaded = preloaded;
    }

    public String getContentData() {
        return contentData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getScaleType() {
        return scaleType;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    /** A preloaded creative is ready once it is held here. */
    public boolean isPreloadReady() {
        return preloaded && contentData != null;
    }
}
