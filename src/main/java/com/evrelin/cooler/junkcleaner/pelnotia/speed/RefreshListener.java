/*
 * Single no-argument callback for asking its owner to refresh.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface RefreshListener {
    void onRefresh();
}
