/*
 * Enum constants only, so values() and ordinal follow the declared order FILE, MUSIC, VIDEO.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The kinds of files the media library keeps apart.
 */
public enum MediaType {
    FILE,
    MUSIC,
    VIDEO
}
