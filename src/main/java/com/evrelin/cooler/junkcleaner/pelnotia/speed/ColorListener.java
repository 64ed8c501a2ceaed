/*
 * Receives the header color each time the home header is recolored.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ColorListener {
    void onColorChanged(int i);
}
