/*
 * Declares no methods; only the type is passed to VideoPlayer.setInfoListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface InfoListener {
}
