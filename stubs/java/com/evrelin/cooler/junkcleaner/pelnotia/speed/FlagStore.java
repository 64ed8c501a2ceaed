// Stand-in for the mobile-ads SDK's flag reader (outside code); no remote config is loaded, so each
// flag reads its default.
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Reads config flags.
 */
public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public <T> T read(ConfigFlag<T> flag) {
        return flag.defaultValue;
    }
}
