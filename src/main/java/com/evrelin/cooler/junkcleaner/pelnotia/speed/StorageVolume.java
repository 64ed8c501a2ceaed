/*
 * An immutable value. isInternal is always set equal to isPrimary, since the constructor takes no
 * separate argument for it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * One storage volume of the device: its root path, whether it is the primary (internal) one,
 * whether it is emulated, and its uuid (set for removable cards).
 */
public class StorageVolume {
    public final String path;
    public final boolean isPrimary;
    public final boolean isInternal;
    public final boolean isEmulated;
    public final String uuid;

    public StorageVolume(String path, boolean isPrimary, boolean isEmulated, String uuid) {
        this.path = path;
        this.isPrimary = isPrimary;
        this.isInternal = isPrimary;
        this.isEmulated = isEmulated;
        this.uuid = uuid;
    }
}
