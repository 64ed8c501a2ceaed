/*
 * Declares no methods; only the type is passed to VideoPlayer.setVideoListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface VideoListener {
}
