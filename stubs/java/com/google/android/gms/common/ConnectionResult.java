// Stand-in for Play services' ConnectionResult under its renamed package (outside code).
package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Why a Play services connection failed: a status code and an optional resolution.
 */
public class ConnectionResult {
    private final int statusCode;
    private final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + "}";
    }
}
