/*
 * Resolves one location through GMS. It falls back from a fresh update to the client's last known
 * location, then to a location cached in memory and in preferences. GmsLocationListener and both
 * timeout tasks call notifyResult, which picks the best value it can find, tags it with a
 * LocationResultType, saves it, reports stats, calls the callback and then stops. The timeout
 * tasks read and set the responded and timedOut flags declared here, and every instance shares the
 * static cache.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class GmsLocator {

    /**
     * getSavedLocation uses cacheLoaded to read preferences at most once per process while
     * cachedLocation is null. Both fields are static, so all instances share them.
     */
    private static boolean cacheLoaded = false;
    private static Location cachedLocation;

    private LocationCallback callback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private long startTime = 0L;

    /**
     * Read by GmsFirstTimeout. Each timeout task sets timedOut before reporting, so a task that
     * finds it already true reports nothing.
     */
    boolean responded = false;
    boolean timedOut = false;

    /**
     * Both tasks are posted on handler, and stop removes both.
     */
    private Runnable firstTimeoutTask = new GmsFirstTimeout(this);
    private Runnable secondTimeoutTask = new GmsSecondTimeout(this);

    GmsLocationClient client;


    /**
     * Fallback order: a non-null argument is Instant. Otherwise it uses the client's last location
     * (Last, or ExpiredLast when expired), then the static saved location (Saved or ExpiredSaved),
     * else None. Example: expired true, location null, no last location but a saved one present
     * gives ExpiredSaved with the saved location.
     */
    final void notifyResult(boolean expired, Location location) {
        Logger.d("SZ.Location.GMS", "GMS notify location result: " + location + ", " + (callback == null));

        LocationResultType resultType = LocationResultType.None;

        if (location != null) {
            resultType = LocationResultType.Instant;
        }

        if (location == null) {
            location = getLastLocation();

            if (location != null) {
                resultType = expired ? LocationResultType.ExpiredLast : LocationResultType.Last;
            }
        }

        // A fresh or last location overwrites the cache. A location just read from the cache is
        // not written back.
        if (location != null) {
            saveLocation(location);
        } else {
            location = getSavedLocation();

            if (location != null) {
                resultType = expired ? LocationResultType.ExpiredSaved : LocationResultType.Saved;
            }
        }

        // Only an Instant result keeps its provider name in the stats, and elapsed time is
        // measured from startTime.
        LocationStats.reportGmsLocation(resultType, location != null ? location.getProvider() : "null", System.currentTimeMillis() - startTime);

        // stop below nulls the callback, so a later notifyResult on this instance still reports
        // stats but reaches no callback.
        if (callback != null) {
            callback.onLocation(location, LocationSourceType.GMS);
        }

        stop();
    }

    final LocationListener2 locationListener = new GmsLocationListener(this);

    public GmsLocator() {
        client = new GmsLocationClient();
    }

    public boolean isAvailable() {
        return client.isAvailable();
    }

    public Location getLastLocation() {
        // get one last location
        return this.client.getLastLocation();
    }

    /**
     * Once cacheLoaded is true, a null cache stays null until saveLocation sets it, and
     * preferences are not read again.
     */
    public static Location getSavedLocation() {
        if (cachedLocation == null && !cacheLoaded) {
            cacheLoaded = true;
            cachedLocation = LocationCache.getGmsLocation();
        }

        return cachedLocation;
    }

    public void saveLocation(Location location) {
        cachedLocation = location;
        LocationCache.saveGmsLocation(location);
    }

    /**
     * The listener is removed by a task run through the client, while the callback and both
     * pending timeouts are cleared at once.
     */
    public void stop() {
        client.execute(new StopLocationTask(this, "Location#Stop"));

        callback = null;

        handler.removeCallbacks(secondTimeoutTask);
        handler.removeCallbacks(firstTimeoutTask);
    }
}
