/*
 * The five states a scanned APK file can be sorted into, compared against what is installed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * How an APK file found on storage relates to what is installed.
 */
public enum ApkStatus {
    APK_STATUS_UNINSTALLED,
    APK_STATUS_INSTALLED,
    APK_STATUS_NEW_VERSION,
    APK_STATUS_OLD_VERSION,
    APK_STATUS_DAMAGED
}
