/*
 * Resolves a location through the platform LocationManager with the same fallback as the GMS path.
 * It uses a fresh update from the GPS or network listener, otherwise the best last known location
 * across enabled providers, otherwise a location cached statically and in preferences. Both
 * listeners and InnerTimeout call notifyResult, which tags the result, saves it, reports stats,
 * hands it to the callback and then unregisters both listeners and cancels the timeout. There are
 * no guard flags here, so each call to notifyResult reports stats again, though the callback is
 * cleared after the first.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class InnerLocator {

    /**
     * Static, so shared by every instance: preferences are read at most once while the cache stays
     * null.
     */
    private static boolean cacheLoaded = false;
    private static Location cachedLocation;

    private LocationManager locationManager;
    private Criteria criteria;
    private boolean available;
    private LocationCallback callback;

    private Handler handler = new Handler(Looper.getMainLooper());

    private long startTime = 0;

    /**
     * Single timeout task. stopUpdates removes it from the main-looper handler.
     */
    private Runnable timeoutTask = new InnerTimeout(this);

    private final LocationListener gpsListener = new InnerGpsListener(this);
    private final LocationListener networkListener = new InnerNetworkListener(this);

    /**
     * Any throwable while getting the service leaves available false. isAvailable then returns
     * false without touching locationManager, because && short-circuits.
     */
    public InnerLocator() {
        try {
            this.locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
            this.criteria = new Criteria();
            this.available = true;
        } catch (Throwable th) {
            this.available = false;
        }
    }


    /**
     * Same order as the GMS path: argument (Instant), else getBestLastLocation (Last or
     * ExpiredLast), else saved (Saved or ExpiredSaved), else None. A location from the first two
     * steps overwrites the cache.
     */
    final void notifyResult(boolean expired, Location location) {
        LocationResultType resultType = LocationResultType.None;

        if (location != null) {
            resultType = LocationResultType.Instant;
        }

        if (location == null) {
            location = getBestLastLocation();

            if (location != null) {
                resultType = expired ? LocationResultType.ExpiredLast : LocationResultType.Last;
            }
        }

        if (location != null) {
            saveLocation(location);
        } else {
            location = getSavedLocation();

            if (location != null) {
                resultType = expired ? LocationResultType.ExpiredSaved : LocationResultType.Saved;
            }
        }

        // Elapsed time is measured from startTime, and the provider is kept only for Instant
        // results.
        LocationStats.reportInnerLocation(resultType, location != null ? location.getProvider() : "null", System.currentTimeMillis() - startTime);

        if (callback != null) {
            callback.onLocation(location, LocationSourceType.INNER);
        }

        // Runs after every result, so one GPS or network update ends listening on both providers.
        stopUpdates();
    }

    /**
     * getBestProvider with enabledOnly true returns null when no enabled provider matches the
     * default Criteria, so this is false then.
     */
    public boolean isAvailable() {
        return available && locationManager.getBestProvider(criteria, true) != null;
    }

    public void stopUpdates() {
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);

        callback = null;

        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Walks the enabled providers and keeps the location that LocationComparator prefers.
     */
    public Location getBestLastLocation() {
        Location bestLocation = null;

        // 获取本地系统的Location
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // isBetterLocation(best, candidate) true means the current best wins and the candidate
            // is skipped. With best null it returns false, so the first candidate is taken even
            // when null. Example: best at time 1000 s, candidate at 1200 s, which is 200 000 ms
            // newer, so the candidate replaces best.
            if (LocationComparator.isBetterLocation(bestLocation, location)) {
                continue;
            }
            bestLocation = location;
        }

        return bestLocation;
    }

    public static Location getSavedLocation() {
        // A null cache is loaded from preferences only on the first call. After that, only
        // saveLocation can fill it.
        if (cachedLocation == null && !cacheLoaded) {
            cacheLoaded = true;
            cachedLocation = LocationCache.getInnerLocation();
        }
        return cachedLocation;
    }

    public void saveLocation(Location location) {
        cachedLocation = location;
        LocationCache.saveInnerLocation(location);
    }

}
