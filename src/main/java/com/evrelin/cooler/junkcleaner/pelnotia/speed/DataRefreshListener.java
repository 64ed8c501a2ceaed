/*
 * Single-method callback with no arguments, invoked to ask its owner to refresh data.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface DataRefreshListener {
    void onRefresh();
}
