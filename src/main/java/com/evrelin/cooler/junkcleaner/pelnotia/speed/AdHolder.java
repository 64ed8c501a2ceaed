package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Gives access to the presenter of one ad.
 */
public interface AdHolder {
	AdPresenter presenter();
}
