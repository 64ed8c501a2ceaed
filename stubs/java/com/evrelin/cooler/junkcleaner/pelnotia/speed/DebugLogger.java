// Stand-in for the measurement SDK's debug log accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The measurement debug log.
 */
public class DebugLogger {
}
