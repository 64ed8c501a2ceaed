/*
 * Builds event extras for location outcomes and sends them through Stats.reportEventMap, then logs
 * them. Each method swallows any exception, so reporting never throws into the locators that call
 * it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.HashMap;

public class LocationStats {

    public static void reportInnerLocation(LocationResultType resultType, String provider, long timeWaited) {
        try {
            // LinkedHashMap keeps insertion order, so the logged map lists time, source, provider
            // and network in that order.
            HashMap<String, String> extras = new LinkedHashMap<String, String>();
            extras.put("time", String.valueOf(timeWaited));
            extras.put("source", resultType.toString());
            // Non-Instant results record the text "null", whatever provider was passed.
            extras.put("provider", resultType == LocationResultType.Instant ? provider : "null");

            boolean flag = false;
            // The network check runs only for fallback results. The flag is true when either
            // Boolean in the returned pair is true.
            if(resultType != LocationResultType.Instant) {
                Pair pair = NetworkStateChecker.check(AppContext.getContext());
                if(((Boolean)pair.first).booleanValue() || ((Boolean)pair.second).booleanValue()) {
                    flag = true;
                }
            }

            // Combines source and flag. Example: a saved result with the network up gives
            // "Saved_true", and an Instant result always gives "Instant_false".
            extras.put("network", resultType.toString() + "_" + flag);

            Stats.reportEventMap(AppContext.getContext(), "UF_LocationInner", extras);

            Logger.d("Location.Stats", "statsInnerLocation: " + extras);
        } catch (Exception ex) {
        }
    }

    public static void reportGmsLocation(LocationResultType resultType, String provider, long timeWaited) {
        try {
            HashMap<String, String> extras = new LinkedHashMap<String, String>();
            extras.put("time", String.valueOf(timeWaited));
            extras.put("source", resultType.toString());
            extras.put("provider", resultType == LocationResultType.Instant ? provider : "null");

            boolean flag = false;
            // Same rule as the inner report: only non-Instant results check the network state.
            if (resultType != LocationResultType.Instant) {
                Pair pair = NetworkStateChecker.check(AppContext.getContext());
                if (((Boolean)pair.first).booleanValue() || ((Boolean)pair.second).booleanValue()) {
                    flag = true;
                }
            }

            extras.put("network", resultType.toString() + "_" + flag);
            Stats.reportEventMap(AppContext.getContext(), "UF_LocationGms", extras);

            Logger.d("Location.Stats", "statsGmsLocation: " + extras);
        } catch (Exception ex) {
        }
    }

    /**
     * Network state is added only when result is 0, otherwise the event carries just result and
     * cause.
     */
    public static void reportHttpLocation(int result, String cause) {
        try {
            HashMap<String, String> extras = new LinkedHashMap<String, String>();

            extras.put("result", String.valueOf(result));
            extras.put("cause", cause);

            if (result == 0) {
                boolean flag;
                Pair pair = NetworkStateChecker.check(AppContext.getContext());
                if (((Boolean)pair.first).booleanValue() || ((Boolean)pair.second).booleanValue()) {
                    flag = true;
                } else {
                    flag = false;
                }

                extras.put("network", String.valueOf(flag));
            }
            Stats.reportEventMap(AppContext.getContext(), "UF_LocationHttpSingle", extras);
            Logger.d("Location.Stats", "statsSingleHttpLocation: " + extras);
        } catch (Exception ex) {
        }
    }
}
