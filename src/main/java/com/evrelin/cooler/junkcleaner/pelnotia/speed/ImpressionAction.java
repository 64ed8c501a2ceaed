/*
 * Action that, when run, logs an impression through the ad SDK, using the context, a value from
 * the ad info, the response metadata as a string and the ad unit id from the settings.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

final class ImpressionAction implements Action {
	private final Context context;
	private final zzawv adInfo;
	private final AdResponseData adData;
	private final AdSettings settings;

	ImpressionAction( Context context, zzawv adInfo, AdResponseData adData, AdSettings settings ) {
		this.context = context;
		this.adInfo = adInfo;
		this.adData = adData;
		this.settings = settings;
	}

	@Override
	public final void act() {
		AdSdk.get().logImpression( context, adInfo.a, adData.metadata.toString(), settings.adUnitId );
	}
}
