/*
 * Creates a new EventStream from the current terms store and event log on every get call, reading
 * both sources again each time.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public final class EventStreamFactory implements ProvisionFactory {

    private final Source<com.evrelin.cooler.junkcleaner.pelnotia.speed.TermsStore> termsProvider;
    private final Source<EventLog> logProvider;

    public EventStreamFactory(
            Source<com.evrelin.cooler.junkcleaner.pelnotia.speed.TermsStore> termsProvider,
            Source<EventLog> logProvider) {

        this.termsProvider = termsProvider;
        this.logProvider = logProvider;
    }

    @Override
    public final Object get() {
        TermsStore terms = this.termsProvider.get();
        EventLog log = this.logProvider.get();
        // A freshly constructed object is never null, so this check always passes and returns the
        // new stream unchanged.
        return Checks.checkNotNull(new EventStream(terms, log), "Cannot return null from a non-@Nullable @Provides method");
    }
}
