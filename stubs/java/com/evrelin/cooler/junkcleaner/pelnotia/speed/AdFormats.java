// Stand-in for the mobile-ads SDK's ad format table (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The formats an ad can have.
 */
public final class AdFormats {
    private AdFormats() {
    }

    /** An ad format and its number. */
    public enum FormatHolder {
        BANNER(1), INTERSTITIAL(2), NATIVE(3), REWARDED(4);

        public final int id;

        FormatHolder(int id) {
            this.id = id;
        }
    }
}
