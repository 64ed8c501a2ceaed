/*
 * Lists the phases a scan can be in: running, finished, stopped, and cleaned afterwards.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The state of the junk scan and clean held by DataManager.
 */
public enum CleanState {
    SCANNING,
    SCANNED,
    SCAN_STOP,
    CLEANED
}
