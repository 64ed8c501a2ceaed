// Stand-in for dagger.internal.Preconditions under another name in the bundled ads SDK (outside
// code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Null check of the generated factories of the listener part.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
