/*
 * One method. The Pair is raw, so a receiver casts first and second to Integer itself.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;

/**
 * Receives a temperature request's answer from CoolManager: a Pair of Integers, the reading just
 * taken (first) and the median of the readings kept since the last stop (second), in °C.
 */
public interface TemperatureCallback {
    void onTemperature(Pair pair);
}
