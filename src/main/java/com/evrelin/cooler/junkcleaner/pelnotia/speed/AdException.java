/*
 * A checked exception carrying a numeric code. The one-argument form builds its message from the
 * code, so 1000 gives "ad error 1000".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Why an ad load failed, with the load manager's error code (1000 no fill, 1001 expired,
 * 2000/2001 network, 9005 timeout and so on).
 */
public class AdException extends Exception {

    private final int code;

    public AdException(int code) {
        this(code, "ad error " + code);
    }

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
