/*
 * Decides, per ad key, whether its value comes from the local AdCacheStore or from cloud config,
 * switching on a JSON switchboard kept under "ad_control_config".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdControl {

	public static boolean isAdEnabled(String key) {
		if (isAllowedByConfig(key)) {
			String adId = AdCacheStore.getInstance().get(key);
			return !TextUtils.isEmpty(adId);
		} else {
			return CloudConfigHelper.getBoolean(AppContext.get(), key);
		}
	}
	
	public static String getAdConfigValue(String key) {
		if (isAllowedByConfig(key)) {
			return AdCacheStore.getInstance().get(key);
		} else {
			return CloudConfigHelper.getString(AppContext.get(), key);
		}
	}

	/**
	 * True when that JSON has "all" set true or has the mapped key set true; an empty config, bad
	 * JSON or any thrown exception gives false.
	 */
	private static boolean isAllowedByConfig(String key) {
		try {
			String cpKey = AdKeyMapper.toKey(key);
			String value = CloudConfigHelper.getString(AppContext.get(), "ad_control_config");
			if (TextUtils.isEmpty(value)) {
				return false;
			}

			JSONObject jo = new JSONObject(value);
			
			if(jo.optBoolean("all", false)) {
				return true;
			}
			return jo.optBoolean(cpKey, false);
		} catch (Exception e) {}

		return false;
	}
}
