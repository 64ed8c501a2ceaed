// Stand-in for the cmd ad SDK's ad view interface (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Marks a view that shows a cmd ad.
 */
public interface IAdView {
}
