// Stand-in for the mobile-ads SDK's flag registry (zzabh / zzyt) (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Gives the flag values the ad classes read.
 */
public final class FlagRegistry {
    private static final FlagValues FLAGS = new FlagValues();

    private FlagRegistry() {
    }

    public static FlagValues flags() {
        return FLAGS;
    }

    /** The flag values; with no remote config each flag has its default. */
    public static final class FlagValues {
        public <T> T get(ConfigFlag<T> flag) {
            return FlagStore.getInstance().read(flag);
        }
    }
}
