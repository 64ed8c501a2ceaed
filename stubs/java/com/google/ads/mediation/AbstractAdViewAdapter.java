// Stand-in for the mobile-ads mediation AbstractAdViewAdapter under its renamed package (outside
// code).
package com.google.ads.mediation;

import android.os.Bundle;

/**
 * Base of a mediation adapter: makes the request extras and names the ad unit.
 */
public abstract class AbstractAdViewAdapter {
    protected abstract Bundle a(Bundle additionalParams, Bundle serverParameters);

    public abstract String getAdUnitId(Bundle serverParameters);
}
