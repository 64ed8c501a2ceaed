// Stand-in for the location SDK's fused location listener type (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A fused location listener of the location SDK.
 */
public interface LocationListener2 extends PlayLocationListener {
}
