// Stand-in for the speed SDK's SpeedSession (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedSession of the speed graph.
 */
public interface SpeedSession {
}
