package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * An ad event that an AdFilter accepts or drops.
 */
public class AdEvent {
}
