/*
 * Singleton factory whose get returns a new AdListenerAdapter on every call, so each caller gets
 * its own set of listener slots.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Ad Listener Factory
 */
public final class AdListenerFactory implements InstanceFactory {
    /**
     * Instance
     */
    private static final AdListenerFactory instance = new AdListenerFactory();


    @Override
    public final Object get() {
        return new AdListenerAdapter();
    }

    public static AdListenerFactory getInstance() {
        return instance;
    }
}
