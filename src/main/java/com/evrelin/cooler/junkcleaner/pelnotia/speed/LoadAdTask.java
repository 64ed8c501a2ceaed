/*
 * Task whose run logs the request and hands it to the AdLoadManager singleton for loading, first
 * stamping splash requests with the current time as "s_st" and a random UUID as "sid".
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.UUID;

final class LoadAdTask extends BaseTask {
	
	final AdRequest ad;
	final AdLoadCallback callback;

	LoadAdTask(String placementId, AdRequest ad, AdLoadCallback l) {
		super(placementId);
		this.ad = ad;
		this.callback = l;
	}

	@Override
	public void run() {
		LogUtil.d("AD.LoadManager", "startLoad() " + ad.describe());
		
		if(ad instanceof SplashAdRequest) {
			ad.put("s_st", System.currentTimeMillis());
			ad.put("sid", UUID.randomUUID().toString());
		}
		AdLoadManager.doLoadAd(AdLoadManager.getInstance(), ad, callback);
	}
}
