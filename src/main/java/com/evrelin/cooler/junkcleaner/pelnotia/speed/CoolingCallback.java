/*
 * CoolingFragment calls these in order: temperature read, cooling started, then cooling finished
 * with the same reading.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * How CoolingFragment talks to the screen hosting it: it asks which temperature to cool, reports
 * the reading, the start of the cooling and its end.
 */
public interface CoolingCallback {
    /** "cpu" or "battery". */
    String getTemperatureType();

    void onTemperatureRead(int temperature);

    void onCoolingStarted();

    void onCoolingFinished(int temperature);
}
