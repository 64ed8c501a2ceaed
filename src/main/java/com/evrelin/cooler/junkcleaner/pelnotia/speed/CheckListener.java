/*
 * Receives the app list that CleanManager.check found, on the calling thread.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

/**
 * Told of the background apps a check found.
 */
public interface CheckListener {
    void onChecked(List<CleanItem> apps);
}
