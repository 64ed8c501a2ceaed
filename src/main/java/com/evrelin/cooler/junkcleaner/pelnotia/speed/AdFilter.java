/*
 * Single-method predicate that decides whether an ad event is accepted.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface AdFilter {
	boolean accept(AdEvent event);
}
