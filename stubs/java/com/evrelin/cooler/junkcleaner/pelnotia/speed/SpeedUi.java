// Stand-in for the speed SDK's SpeedUi (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedUi of the speed graph.
 */
public interface SpeedUi {
}
