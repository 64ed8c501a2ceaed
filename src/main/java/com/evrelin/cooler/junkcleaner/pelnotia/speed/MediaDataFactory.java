/*
 * Returns a new, empty MediaDataSource on every call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Makes the store the media index keeps its items in.
 */
public class MediaDataFactory {
    public static MediaDataSource create() {
        return new MediaDataSource();
    }
}
