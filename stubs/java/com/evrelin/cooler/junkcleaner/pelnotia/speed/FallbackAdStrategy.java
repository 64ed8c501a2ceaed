// Stand-in for the mobile-ads SDK's fallback ad loader (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Loads ads when the default way is off.
 */
public class FallbackAdStrategy implements AdStrategy {
}
