/*
 * Background task that deletes each listed record's row from the ad cache table by key.
 * placementId appears only in the log line. Because deleteByKey swallows errors, one failed delete
 * does not stop the loop.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.List;

final class ClearAdCacheTask extends BaseTask {
    final List adList;
    final Context context;

    ClearAdCacheTask(String name, List adList, Context context) {
        super(name);
        this.adList = adList;
        this.context = context;
    }


    @Override
    public void run() {
        // The raw list is cast unchecked, so every element must be an AdCacheRecord.
        for (AdCacheRecord adCache : (List<AdCacheRecord>) this.adList) {
            LogUtil.d("DBCacheHelper", "clear ad : " + adCache.key + "; p_id" + adCache.placementId);
            DBCacheHelper.getDbHelper(this.context).deleteByKey(adCache.key);
        }
    }
}
