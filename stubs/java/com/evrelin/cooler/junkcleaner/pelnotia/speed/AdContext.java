// Stand-in for the mobile-ads SDK's ad context (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * What a presenter knows about the ad it presents.
 */
public interface AdContext {
}
