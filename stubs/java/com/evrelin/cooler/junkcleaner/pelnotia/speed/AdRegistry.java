// Stand-in for the mobile-ads SDK's ad registry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Keeps the ads of a component.
 */
public interface AdRegistry {
}
