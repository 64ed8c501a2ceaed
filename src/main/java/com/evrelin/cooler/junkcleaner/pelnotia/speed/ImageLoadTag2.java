/*
 * Adds a public, unchecked key field to the tag's view, position and size.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An {@link ImageLoadTag} that also carries the string key of the row it loads for.
 */
public class ImageLoadTag2 extends ImageLoadTag {
    public String key;
}
