// Stand-in for the mobile-ads SDK's parental controls client (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Bundle;

/**
 * Fetches the parental controls bundle for an ad request.
 */
public interface BundleClient {
    PendingResult<Bundle> fetchBundle(Context context);
}
