/*
 * Holds optional settings read from a JSON object, where each key that is present overrides its
 * default: a missing force_use_gp leaves true, a missing packagename leaves null and a missing
 * waitting_time leaves -1.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import org.json.JSONException;
import org.json.JSONObject;

public class GpDownloadConfig {
    private boolean forceUseGp = true;
    private String packageName;
    /**
     * Stays -1 when the JSON supplied no wait time.
     */
    private long waitTime = -1;

    public GpDownloadConfig() {
    }

    public GpDownloadConfig(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("force_use_gp"))
        this.forceUseGp = jsonObject.getBoolean("force_use_gp");
        if (jsonObject.has("packagename"))
        this.packageName = jsonObject.getString("packagename");
        if (jsonObject.has("waitting_time"))
        this.waitTime = jsonObject.getLong("waitting_time");
    }

    public boolean getForceUseGp() {
        return forceUseGp;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getWaitTime() {
        return waitTime;
    }
}
