// Stand-in for the speed SDK's EventLog (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A EventLog of the speed graph.
 */
public interface EventLog {
}
