// Stand-in for the speed SDK's event stream (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * The stream of speed events, tied to a terms store and a log.
 */
public class EventStream<T> {
    final TermsStore terms;
    final EventLog log;

    public EventStream(TermsStore terms, EventLog log) {
        this.terms = terms;
        this.log = log;
    }
}
