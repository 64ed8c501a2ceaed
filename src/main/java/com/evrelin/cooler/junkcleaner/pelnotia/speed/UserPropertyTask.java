/*
 * Writes one user property into the host's property registry under the given name. It wraps value,
 * origin and timestamp in a TimedValue.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class UserPropertyTask implements Runnable {

    private final EventDispatcher dispatcher;
    private final String origin;
    private final String name;
    private final String value;
    private final long timestamp;

    UserPropertyTask(EventDispatcher dispatcher, String origin, String name, String value, long timestamp) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // A null origin stores null under the name and returns, so value and timestamp go unused.
        // Unlike the dispatcher tasks above, no ensureReady call comes before either write.
        if (origin == null) {
            dispatcher.service.getHost().getPropertyRegistry().put(name, null);
            return;
        }
        TimedValue timedValue = new TimedValue(value, origin, timestamp);
        dispatcher.service.getHost().getPropertyRegistry().put(name, timedValue);
    }
}
