/*
 * A single static lookup tries three sources in turn, moving on whenever the previous one gave
 * null or an empty string. The result is lower-cased with a fixed locale.
 */
package com.pelnotia.evrelin;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Finds the device's country: the SIM's, else the mobile network's, else the locale's.
 */
public class CheckCountryUtils {

    /**
     * The two-letter country code in lower case, e.g. "hk"; empty when none is known.
     */
    public static String getDeviceCountryCode(Context context) {
        String countryCode = null;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the telephony service, both telephony sources are skipped and the locale is
        // used.
        if (telephonyManager != null) {
            countryCode = telephonyManager.getSimCountryIso();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = telephonyManager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = context.getResources().getConfiguration().locale.getCountry();
        }
        // Locale.US keeps the lower-casing the same whatever the device language, so for example
        // the Turkish rules for "I" do not apply.
        return countryCode.toLowerCase(Locale.US);
    }
}
