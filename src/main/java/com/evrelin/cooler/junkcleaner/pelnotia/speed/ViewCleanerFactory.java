/*
 * Builds a new ViewCleaner on every get call from five sources: a host, an Android Context, a
 * callback, a View and an Integer. Instances come only from the static create method, since the
 * constructor is private.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.view.View;

public final class ViewCleanerFactory implements ProvisionFactory {
    private final Source<CleanerHost> hostProvider;
    private final Source<Context> contextProvider;
    private final Source<CleanerCallback> callbackProvider;
    private final Source<View> viewProvider;
    /**
     * The boxed value is unboxed with intValue at build time, so a source returning null throws
     * NullPointerException there.
     */
    private final Source<Integer> integerProvider;

    private ViewCleanerFactory(Source<CleanerHost> hostProvider, Source<Context> contextProvider,
                               Source<CleanerCallback> callbackProvider, Source<View> viewProvider,
                               Source<Integer> integerProvider) {
        this.hostProvider = hostProvider;
        this.contextProvider = contextProvider;
        this.callbackProvider = callbackProvider;
        this.viewProvider = viewProvider;
        this.integerProvider = integerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the sources are read in this order, host
        // first and the integer last, each once per call.
        return new ViewCleaner(hostProvider.get(), contextProvider.get(), callbackProvider.get(),
                viewProvider.get(), integerProvider.get().intValue());
    }

    public static ViewCleanerFactory create(Source<CleanerHost> hostProvider,
                                            Source<Context> contextProvider,
                                            Source<CleanerCallback> callbackProvider,
                                            Source<View> viewProvider,
                                            Source<Integer> integerProvider) {
        return new ViewCleanerFactory(hostProvider, contextProvider, callbackProvider, viewProvider,
                integerProvider);
    }
}
