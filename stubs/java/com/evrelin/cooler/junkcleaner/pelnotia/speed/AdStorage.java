// Stand-in for the mobile-ads SDK's per-ad-unit storage (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored state of one ad unit.
 */
public class AdStorage {
    final SharedPreferences preferences;

    public AdStorage(Context context, String adUnitId) {
        this.preferences = context.getSharedPreferences("ad_unit_" + adUnitId, Context.MODE_PRIVATE);
    }
}
