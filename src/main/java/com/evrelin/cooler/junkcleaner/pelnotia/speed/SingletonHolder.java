/*
 * Uses double-checked locking. The volatile field lets later calls skip the lock, and the second
 * null check inside the lock stops two threads that both saw null from creating two instances.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Holds one lazily made instance: the first get() has the factory make it with the application
 * context, later calls return the same one.
 */
public class SingletonHolder<T> {
    private final SingletonFactory<T> factory;
    private volatile T instance;

    public SingletonHolder(SingletonFactory<T> factory) {
        this.factory = factory;
    }

    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    // If the factory returns null, the next get calls it again.
                    instance = factory.create(AppContext.get());
                }
            }
        }
        return instance;
    }
}
