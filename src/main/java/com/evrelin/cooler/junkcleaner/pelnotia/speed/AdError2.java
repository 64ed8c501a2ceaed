/*
 * An immutable pair handed to AdLoadListener.onAdError2 together with the ad that failed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An ad network's load error: its code (1000 no fill, 1001 expired, 1002/1003 load failures,
 * 2000/2001 network) and message.
 */
public class AdError2 {

    private final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
