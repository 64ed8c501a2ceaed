// Stand-in for the speed SDK's SpeedStorage (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedStorage of the speed graph.
 */
public interface SpeedStorage {
}
