// Stand-in for dagger.internal.Preconditions as bundled with the mobile-ads SDK (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Null checks of the generated factories.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
