// Stand-in for the mobile-ads SDK's base of a loaded ad (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A loaded ad made from its parameters.
 */
public class BaseAd {
    final BaseAdParams params;

    protected BaseAd(BaseAdParams params) {
        this.params = params;
    }
}
