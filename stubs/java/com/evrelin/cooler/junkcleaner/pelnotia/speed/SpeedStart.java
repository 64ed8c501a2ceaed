// Stand-in for the speed SDK's SpeedStart (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedStart of the speed graph.
 */
public interface SpeedStart {
}
