// Stand-in for the mobile-ads SDK's AdSize (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A banner size in dp.
 */
public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
