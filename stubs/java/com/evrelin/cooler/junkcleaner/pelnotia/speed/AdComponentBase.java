// Stand-in for the mobile-ads SDK's base component (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Base of the ad component.
 */
public class AdComponentBase {
}
