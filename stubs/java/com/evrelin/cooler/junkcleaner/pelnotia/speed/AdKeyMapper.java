// Stand-in for the ShareMob ad SDK's ad key mapping (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Maps an ad config key to its key in the ad control config; the stand-in keeps the key as it is.
 */
public final class AdKeyMapper {
    private AdKeyMapper() {
    }

    public static String toKey(String key) {
        return key;
    }
}
