/*
 * Callback receiving a single string result, passed as path.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface StringCallback {
    public void onResult(String path);
}
