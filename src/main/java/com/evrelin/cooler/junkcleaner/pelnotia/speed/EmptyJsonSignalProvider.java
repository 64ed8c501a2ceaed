/*
 * Singleton signal source whose fetch returns PendingResults.completed wrapping the shared
 * ContainerVersionJsonWriter, with no work or state per call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class EmptyJsonSignalProvider implements SignalSource {
    /**
     * Instance
     */
    static final SignalSource instance = new EmptyJsonSignalProvider();


    private EmptyJsonSignalProvider() {
    }

    @Override
    public final PendingResult fetch() {
        return PendingResults.completed(ContainerVersionJsonWriter.instance);
    }
}
