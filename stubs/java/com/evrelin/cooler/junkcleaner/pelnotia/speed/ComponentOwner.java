// Stand-in for the mobile-ads SDK's component owner (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * What owns a presenter component.
 */
public interface ComponentOwner {
}
