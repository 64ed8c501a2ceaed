/*
 * Builds a lookup, once at class load, from MethodToInvoke constants to case numbers 1 through 7
 * for use in switch statements.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class MethodToInvokeSwitchMap {
    // Case number of each MethodToInvoke value, indexed by the value minus one.
    static final int[] CASE_INDEX = new int[MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant skips only that
        // slot, which stays 0, while the other slots are still filled.
        try {
            CASE_INDEX[MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_INDEX[MethodToInvoke.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_INDEX[MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_INDEX[MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_INDEX[MethodToInvoke.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_INDEX[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_INDEX[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
