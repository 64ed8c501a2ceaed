/*
 * Mutable holder for a single boolean, which stays false until a caller sets it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class FlagHolder {
    public boolean enabled;
}
