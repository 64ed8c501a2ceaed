// Stand-in for the mobile-ads SDK's flag registry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Gives the store the request-signal classes read their flags from.
 */
public final class ConfigRegistry {
    private ConfigRegistry() {
    }

    public static FlagValues flagValues() {
        return FlagValues.INSTANCE;
    }

    /** The values of the flags; with no remote config each flag has its default. */
    public static final class FlagValues {
        static final FlagValues INSTANCE = new FlagValues();

        public <T> T getValue(ConfigFlag<T> flag) {
            return FlagStore.getInstance().read(flag);
        }
    }
}
