/*
 * Callback contract for being told that a CleanItem has changed.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ChangeListener {
	public void onChange(CleanItem item);
}
