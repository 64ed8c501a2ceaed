/*
 * Declares no methods; only the type is passed to VideoPlayer.setErrorListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ErrorListener {
}
