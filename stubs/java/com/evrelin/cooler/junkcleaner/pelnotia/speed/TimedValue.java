// Stand-in for the measurement service's timestamped user property value (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A user property value with where it came from and when it was set.
 */
public final class TimedValue {
    final String value;
    final String origin;
    final long timestamp;

    public TimedValue(String value, String origin, long timestamp) {
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
