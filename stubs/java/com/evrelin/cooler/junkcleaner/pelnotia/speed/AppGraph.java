// Stand-in for the speed SDK's app component (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The app-level graph that builds speed components.
 */
public interface AppGraph {
    SpeedComponentBuilder speedComponentBuilder();
}
