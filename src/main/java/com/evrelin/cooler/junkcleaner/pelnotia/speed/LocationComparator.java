/*
 * Decides whether a first location should be kept over a second, using a two-minute window on fix
 * time, then accuracy and provider.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;

public class LocationComparator {

    private static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * True means location is kept over location2. A null first gives false, and a null second
     * gives true. Outside plus or minus 120 000 ms the newer one wins. Inside the window,
     * accuracyDelta is first minus second accuracy, truncated to int: newer with larger delta
     * gives true; equal time gives delta >= 0; equal delta gives timeDelta >= 0. Otherwise, when
     * the delta is at most 200 or the providers differ, it gives timeDelta >= 0, else false.
     * Example: 60 000 ms newer, accuracies 30 and 10, gives delta 20 and true.
     */
    public static boolean isBetterLocation(Location location, Location location2) {
        if (location == null) {
            return false;
        } else if (location2 == null) {
            return true;
        } else {
            long timeDelta = location.getTime() - location2.getTime();
            if (timeDelta > 120000) {
                return true;
            } else if (timeDelta < -120000) {
                return false;
            } else {
                int accuracyDelta = (int) (location.getAccuracy() - location2.getAccuracy());
                if (timeDelta > 0 && accuracyDelta > 0) {
                    return true;
                } else if (timeDelta == 0) {
                    if (accuracyDelta >= 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (accuracyDelta == 0) {
                    if (timeDelta >= 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (accuracyDelta <= 200 || !isSameProvider(location.getProvider(), location2.getProvider())) {
                    if (timeDelta >= 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Null-safe equality, where two null providers count as the same.
     */
    private static boolean isSameProvider(String provider, String provider2) {
        if (provider == null) {
            return provider2 == null;
        } else {
            return provider.equals(provider2);
        }
    }
}
