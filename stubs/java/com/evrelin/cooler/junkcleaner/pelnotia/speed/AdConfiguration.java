// Stand-in for the mobile-ads SDK's ad configuration (zzcxl), named apart from the app's AdConfig
// (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration of a loaded ad: the resources it uses and whether tracking waits.
 */
public class AdConfiguration {
    public final List<String> resourceList = new ArrayList<>();
    public boolean delayedTracking;
}
