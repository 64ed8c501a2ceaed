// Stand-in for the speed SDK's SpeedAnimation (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedAnimation of the speed graph.
 */
public interface SpeedAnimation {
}
