/*
 * Arguments go through as varargs to String.format. With Locale.US, format("%.1f", 1.5) gives
 * "1.5", never "1,5".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Locale;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** Formats with the US locale, so the result does not depend on the device language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
