// Stand-in for the mobile-ads SDK's ad response bundle (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The responses an ad load works on.
 */
public interface AdResponseBundle {
}
