package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The name some list rows give to an {@link ImageLoadTag}: the icon view, its row position and
 * size for one image load.
 */
public class ImageTag extends ImageLoadTag {
}
