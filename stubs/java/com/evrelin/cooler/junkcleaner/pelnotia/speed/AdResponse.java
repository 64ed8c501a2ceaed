// Stand-in for the mobile-ads SDK's ad response (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The response an ad was loaded from.
 */
public interface AdResponse {
}
