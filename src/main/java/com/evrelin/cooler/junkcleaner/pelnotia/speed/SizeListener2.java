/*
 * A single-method interface, so a lambda can implement it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Told of each new size a counter shows.
 */
public interface SizeListener2 {

    void onSizeChanged(long size);
}
