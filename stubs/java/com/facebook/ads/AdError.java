// Stand-in for com.facebook.ads.AdError of Facebook Audience Network 5.x (outside code).
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public class AdError {

    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        // The code is dropped here; Audience Network's AdError keeps it for getErrorCode.
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
