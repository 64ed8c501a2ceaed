/*
 * Shares one AdCacheDbHelper across callers and queues deletions of cache rows on TaskScheduler.
 * clearExpireAd therefore returns before the row is actually removed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class DBCacheHelper {
    private static volatile AdCacheDbHelper dbHelper;

    /**
     * Double-checked locking on the volatile field ensures only one helper is built. The first
     * caller's context creates it, and contexts passed later are ignored.
     */
    static AdCacheDbHelper getDbHelper(Context context) {
        if (dbHelper != null) {
            return dbHelper;
        }
        synchronized (DBCacheHelper.class) {
            if (dbHelper != null) {
                return dbHelper;
            }
            dbHelper = new AdCacheDbHelper(context);
        }
        return dbHelper;
    }

    public static void clearExpireAd(Context context, String key, String pId) {
        LogUtil.d("DBCacheHelper", ("clearExpireAd: p_id=" + pId) + "; key=" + key);
        // Wraps the single key in a one-record list because ClearAdCacheTask works on a list of
        // records.
        List<AdCacheRecord> adList = new LinkedList<AdCacheRecord>();
        AdCacheRecord adCache = new AdCacheRecord();
        adCache.key = key;
        adCache.placementId = pId;
        adList.add(adCache);
        submitClearTask(context, adList);
    }

    private static void submitClearTask(Context context, List<AdCacheRecord> adList) {
        final ClearAdCacheTask clearAdCacheTask = new ClearAdCacheTask("sharemob_clear_expire_ad_cache", adList, context);
        TaskScheduler.submit(clearAdCacheTask);
    }
}
