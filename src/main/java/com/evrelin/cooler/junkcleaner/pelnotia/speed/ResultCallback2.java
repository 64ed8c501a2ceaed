/*
 * Callback taking one boolean that says whether to continue.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ResultCallback2 {
    void onResult(boolean canContinue);
}
