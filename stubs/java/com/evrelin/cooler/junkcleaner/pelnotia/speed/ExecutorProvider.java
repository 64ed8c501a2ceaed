// Stand-in for the measurement SDK's executor accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The executors a measurement component runs on.
 */
public class ExecutorProvider {
}
