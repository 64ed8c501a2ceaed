/*
 * Static guards that turn a broken assumption into an exception at the point of the check rather
 * than a failure further on.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Checks of the code's own assumptions; a failed check throws.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            // Both exceptions are unchecked, so callers need no throws clause; the messages do not
            // say which check failed.
            throw new IllegalStateException("Assertion failed");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Assertion failed: value is null");
        }
    }
}
