// Stand-in for the measurement SDK's clock/metrics accessor (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The measurement clock and metrics a component reads.
 */
public class MetricsSource {
}
