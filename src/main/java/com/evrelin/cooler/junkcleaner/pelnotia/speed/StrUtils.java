/*
 * A null or zero-length string counts as empty; a string of spaces does not.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * String checks of the clean SDK's preferences.
 */
public class StrUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
