/*
 * Callback contract for being told that a CleanItem has been selected.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface SelectListener {
	public void onSelect(CleanItem item);
}
