/*
 * Request modes chosen by AdConfig.getAdMode, with NORMAL as its fallback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public enum AdRequestMode {
    NORMAL,
    CONTRACT,
    CPT
}
