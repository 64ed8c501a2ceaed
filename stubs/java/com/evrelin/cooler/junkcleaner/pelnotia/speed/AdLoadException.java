// Stand-in for the mobile-ads SDK's load exception (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Thrown when an ad part cannot be loaded.
 */
public class AdLoadException extends Exception {
    public AdLoadException(String message) {
        super(message);
    }
}
