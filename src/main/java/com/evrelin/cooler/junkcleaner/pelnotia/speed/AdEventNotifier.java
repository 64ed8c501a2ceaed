/*
 * Binds one placement and its ad data to a listener and forwards impression, click and other
 * events, catching anything the listener throws and logging it against the placement id.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Map;

public class AdEventNotifier {

	private String placementId;
	private AdHolder adData;
	/**
	 * Package-visible and not final, so it can be replaced after construction; each notify method
	 * copies it to a local first so the null check and the call see the same object.
	 */
	AdEventListener listener;
	
	public AdEventNotifier(String placementId, AdHolder adData,
						   AdEventListener listener) {
		super();
		this.placementId = placementId;
		this.adData = adData;
		this.listener = listener;
	}

	/**
	 * 曝光通知
	 */
	public void notifyImpression() {
		try {
			AdLogger2.logAd(AdLoadManager.context.get(), adData);
			AdEventListener listener = this.listener;
			if (listener != null) {
				listener.onImpression(placementId, adData);
			}
		} catch (Throwable e) {
			AdLogger2.logError(AdLoadManager.context.get(), placementId,
					"notifyAdImpression", e);
		}
	}

	/**
	 * 点击通知
	 */
	public void notifyClick() {
		try {
			AdEventListener listener = this.listener;
			if (listener != null) {
				listener.onClick(placementId, adData);
			}
		} catch (Throwable e) {
			AdLogger2.logError(AdLoadManager.context.get(), placementId,
					"notifyAdClicked", e);
		}
	}

	/**
	 * 其他通知
	 */
	public void notifyEvent(int type, Map<String, Object> args) {
		try {
			AdEventListener listener = this.listener;
			if (listener != null) {
				listener.onEvent(type, placementId, adData, args);
			}
		} catch (Throwable e) {
			// Only types 0, 1 and 2 get an error log label; a failure for any other type is
			// swallowed without logging.
			if (type == 0) {
				AdLogger2.logError(AdLoadManager.context.get(), placementId,
						"notifyAdLeftApp", e);
			} else if (type == 1) {
				AdLogger2.logError(AdLoadManager.context.get(), placementId,
						"notifyAdVideoShow", e);
			} else if (type == 2) {
				AdLogger2.logError(AdLoadManager.context.get(), placementId,
						"notifyInterstitialDIsmiss", e);
			}
		}
	}
}
