/*
 * Each getter reads one string key from FlurryConfig's current values and returns the default
 * written beside it when that key is absent.
 */
package com.pelnotia.evrelin;

import android.app.Activity;

import com.flurry.android.FlurryConfig;

/**
 * The ad settings from Flurry's remote config: the network that fills native banners ("ads_fan"
 * for Facebook, "ads_admob" for AdMob) and the native placement ids.
 */
public class ConfigFlurry {

    public static String getTypeAds(Activity activity) {
        // Falls back to the Facebook network when the config names no type.
        return FlurryConfig.getInstance().getString("type_ads", "ads_fan");
    }

    public static String getIdNative(Activity activity) {
        return FlurryConfig.getInstance().getString("id_native", "FAN_NATIVE_PLACEMENT_ID");
    }

    public static String getIdNativeAdmob(Activity activity) {
        return FlurryConfig.getInstance().getString("id_native_admob", "ADMOB_NATIVE_UNIT_ID");
    }
}
