/*
 * Supplies the ad SDK's callbacks by delegating each one to app-side helpers: timing values and
 * the placement check come from AdConfig, the debug flag from LogUtil, ad creation and preload
 * from AdInstanceFactory, and reporting to AdLogger2 and AdStatsReporter.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

final class AdSdkBridge implements AdSdkCallbacks {

	@Override
	public long getLoadTimeout() {
		return AdConfig.getDownloadInterval();
	}

	@Override
	public long getShowTimeout() {
		return AdConfig.getValidDuration();
	}

	@Override
	public long getExpireTime() {
		return AdConfig.getSupplementInterval();
	}

	@Override
	public long getRetryInterval() {
		return AdConfig.getInstallInterval();
	}

	@Override
	public boolean isDebugMode() {
		return LogUtil.isDebug();
	}

	@Override
	public boolean isPlacementEnabled(String placementId) {
		return AdConfig.isProtected(placementId);
	}

	/**
	 * Returns null if the factory throws, so the caller must handle a null instance.
	 */
	@Override
	public AdInstance createAdInstance(String placementId, String adSourceId, long groupId, String oid, String adData, int level, int supplementRate, int weight) {
		try {
			return AdInstanceFactory.create(placementId, adSourceId, groupId,
					oid, adData, level, supplementRate, weight);
		} catch(Exception e) {}

		return null;
	}

	/**
	 * Failures in this and the reporting methods below are swallowed, so a broken preload or log
	 * never reaches the SDK.
	 */
	@Override
	public void preloadAd(final Context context, String placementId, int ecpm) {
		try {
			AdInstanceFactory.preload(context, placementId, ecpm);
		} catch(Exception e) {}
	}

	@Override
	public void reportEvent(final String event, HashMap<String, String> params) {
		try {
			AdLogger2.logEvent(AppContext.get(), event, params);
		}catch (Exception e){
		}
	}

	@Override
	public void recordDuration(String placementId, String type, long duration,
			long adTime) {
		try {
			AdStatsReporter.getInstance().reportDuration(AppContext.get(), placementId, type, duration, adTime);
		}catch (Exception e){
		}
	}
}
