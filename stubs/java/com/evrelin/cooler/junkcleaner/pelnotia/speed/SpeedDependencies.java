// Stand-in for the speed SDK's SpeedDependencies (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedDependencies of the speed graph.
 */
public interface SpeedDependencies {
}
