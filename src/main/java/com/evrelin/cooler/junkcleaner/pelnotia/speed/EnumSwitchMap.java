/*
 * Builds two lookup arrays, indexed by enum ordinal, that turn ApkStatus and CleanType constants
 * into fixed case numbers starting at 1. An ordinal with no mapping keeps the array default of 0.
 * Both arrays are filled once, in the static initializer, when the class is first used.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

// Ordinal lookup tables for switches over ApkStatus and CleanType.
class EnumSwitchMap {
    /**
     * Sized from values() so every ordinal has a slot; the ApkStatus constants map to 1 through 5
     * in the order listed.
     */
    static final int[] enumMap = new int[ApkStatus.values().length];
    static final int[] cleanTypeMap;

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and the other slots still load.
        try {
            enumMap[ApkStatus.APK_STATUS_UNINSTALLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            enumMap[ApkStatus.APK_STATUS_INSTALLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            enumMap[ApkStatus.APK_STATUS_NEW_VERSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            enumMap[ApkStatus.APK_STATUS_OLD_VERSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            enumMap[ApkStatus.APK_STATUS_DAMAGED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Same scheme for CleanType, 1 through 13; for example, the slot at
        // CleanType.MEMORY.ordinal() holds 10, whatever that ordinal is.
        cleanTypeMap = new int[CleanType.values().length];
        try {
            cleanTypeMap[CleanType.CACHE_SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.CACHE_SD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.CACHE_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.APKFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.REMANENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.JUNKFILE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.AUDIOFILE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.VIDEOFILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.BIGFILE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.MEMORY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.LOG_FILE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.THUMB_FILE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            cleanTypeMap[CleanType.EMPTY_DIR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
