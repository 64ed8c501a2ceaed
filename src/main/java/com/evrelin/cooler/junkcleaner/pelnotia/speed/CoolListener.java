/*
 * The Pair is raw, so implementations cast first and second to Integer themselves.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.util.Pair;

/**
 * Receives a temperature check's answer from CoolManager: a Pair of Integers, the reading just
 * taken (first) and the median of the readings kept since the last stop (second), in °C.
 */
public interface CoolListener {
    void onResult(Pair pair);
}
