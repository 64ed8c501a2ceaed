/*
 * Produces a new RequestComponentHolder on each get and returns it as a RequestComponentSupplier
 * after a not-null check.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

public final class RequestComponentHolderFactory implements InstanceFactory {
    /**
     * Context
     */
    private final InstanceProvider<Context> context;


    public RequestComponentHolderFactory(InstanceProvider<Context> appContext) {
        this.context = appContext;
    }


    @Override
    public final Object get() {
        this.context.get();
        // Because each call yields a fresh holder, separate callers never share a stored request
        // component.
        return (RequestComponentSupplier) Checks.checkNotNull(new RequestComponentHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
