// Stand-in for the speed SDK's storage holder (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Holds the speed storage.
 */
public interface StorageHolder {
    SpeedStorage getStorage();
}
