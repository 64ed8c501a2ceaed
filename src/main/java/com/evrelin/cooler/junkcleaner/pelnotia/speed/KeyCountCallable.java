/*
 * Callable that returns the service store's count for its origin, name and key once the readiness
 * call has run. Because it uses the raw Callable type, callers get an Object and must cast.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.Callable;

final class KeyCountCallable implements Callable {

    private final EventDispatcher dispatcher;
    private final String origin;
    private final String name;
    private final String key;

    KeyCountCallable(EventDispatcher dispatcher, String origin, String name, String key) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.key = key;
    }

    @Override
    public final Object call() {
        // The readiness call comes before getStore is touched.
        dispatcher.service.ensureReady();
        return dispatcher.service.getStore().count(origin, name, key);
    }
}
