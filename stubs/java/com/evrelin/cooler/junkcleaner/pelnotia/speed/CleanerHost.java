// Stand-in for the speed SDK's view cleaner host (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Where a view cleaner works.
 */
public interface CleanerHost {
}
