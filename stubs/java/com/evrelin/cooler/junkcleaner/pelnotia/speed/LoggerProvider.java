// Stand-in for the measurement SDK's log accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The measurement log a component writes to.
 */
public class LoggerProvider {
}
