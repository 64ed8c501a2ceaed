// Stand-in for the measurement SDK's local store accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The measurement component's local store.
 */
public class DataStore {
}
