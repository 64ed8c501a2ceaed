// Stand-in for the speed SDK's SpeedEvent (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedEvent of the speed graph.
 */
public interface SpeedEvent {
}
