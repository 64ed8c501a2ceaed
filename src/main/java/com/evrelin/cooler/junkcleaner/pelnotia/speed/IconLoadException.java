/*
 * Thrown by AppIconLoader.loadIcon; ImageLoader catches it and falls back to loading the key as a
 * file.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An icon or image could not be loaded (the app is not installed, the file cannot be read).
 */
public class IconLoadException extends Exception {

    public IconLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
