// Stand-in for the mobile-ads SDK's ad parameters (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * What a loaded ad is made from.
 */
public class BaseAdParams {
}
