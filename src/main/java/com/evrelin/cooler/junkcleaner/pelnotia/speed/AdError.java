/*
 * An immutable pair of code and message. EXPIRED is one shared instance, so errors built elsewhere
 * with code 1003 are equal to it only by code.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Why a ShareMob ad failed: a code and a message. EXPIRED marks an ad whose data ran out of date.
 */
public class AdError {

    public static final AdError EXPIRED = new AdError(1003, "Ad expired");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
