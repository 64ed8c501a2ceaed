// Stand-in for the mobile-ads SDK's constants (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Sizes the ad classes fall back on.
 */
public final class AdConstants {
    /** The standard 320x50 banner. */
    public static final AdSize DEFAULT_SIZE = new AdSize(320, 50);

    private AdConstants() {
    }
}
