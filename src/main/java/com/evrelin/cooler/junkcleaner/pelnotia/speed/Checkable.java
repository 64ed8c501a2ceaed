/*
 * Declares a single check, isAvailable, for types reporting their availability.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface Checkable {
	public boolean isAvailable();
}
