package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Image slots of a native ad.
 */
public enum AdImageSlot {
    /**
     * Only the slot names are defined here; nothing in these holders reads them.
     */
    BACKGROUND,

    ICON,

    POSTER,
}
