// Stand-in for the mobile-ads SDK's location signal client (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.ApplicationInfo;
import android.location.Location;

/**
 * Fetches the device location for an ad request.
 */
public interface LocationClient {
    PendingResult<Location> fetchLocation(ApplicationInfo applicationInfo);
}
