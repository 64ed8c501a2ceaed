// Stand-in for the speed SDK's SpeedUiParams (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedUiParams of the speed graph.
 */
public interface SpeedUiParams {
}
