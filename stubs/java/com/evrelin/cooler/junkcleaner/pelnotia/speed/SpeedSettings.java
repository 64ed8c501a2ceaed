// Stand-in for the speed SDK's SpeedSettings (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SpeedSettings of the speed graph.
 */
public interface SpeedSettings {
}
