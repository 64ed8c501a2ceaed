/*
 * Declares no methods; only the type is passed to VideoPlayer.setSizeListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface SizeListener {
}
