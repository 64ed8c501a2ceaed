/*
 * Single callback that delivers an integer result code together with its AdResultData.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ResultCallback {
    void onResult(int code, AdResultData adResultData);
}
