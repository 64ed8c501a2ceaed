// Stand-in for the mobile-ads SDK's video controller loader (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Gives the video controller of an ad.
 */
public interface VideoLoader {
    VideoController load() throws AdLoadException;
}
