/*
 * A static helper whose private constructor keeps it from being instantiated; the flag's default
 * comes from CloudConfigHelper.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Address helpers of the ad server.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /** Whether the ad server is reached over plain http, as the cloud config "ad_use_http" says. */
    public static boolean isHttp(Context context) {
        return CloudConfigHelper.getBoolean(context, "ad_use_http");
    }
}
