// Stand-in for the speed SDK's view cleaner callback (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Hears when a view cleaner is done.
 */
public interface CleanerCallback {
}
