// Stand-in for the cmd ad SDK's image display info (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A command shown as an image, which may have a landscape version.
 */
public class ImageDisplayInfo extends DisplayInfo {
    private final boolean landscapeImage;

    public ImageDisplayInfo(int reportFlag, boolean landscapeImage) {
        super(reportFlag);
        this.landscapeImage = landscapeImage;
    }

    public boolean hasLandscapeImage() {
        return landscapeImage;
    }
}
