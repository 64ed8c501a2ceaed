/*
 * Task whose run hands the stored request and show callback to AdLoadManager.doShowAd on the
 * singleton manager.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class ShowAdTask extends BaseTask {
	
	final AdRequest ad;
	final AdShowCallback callback;
	
	ShowAdTask(String placementId, AdRequest ad, AdShowCallback l) {
		super(placementId);
		this.ad = ad;
		this.callback = l;
	}

	@Override
	public void run() {
		AdLoadManager.doShowAd(AdLoadManager.getInstance(), ad, callback);
	}
}
