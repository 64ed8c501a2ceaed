// Stand-in for the speed SDK's SessionEntry (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A SessionEntry of the speed graph.
 */
public interface SessionEntry {
}
