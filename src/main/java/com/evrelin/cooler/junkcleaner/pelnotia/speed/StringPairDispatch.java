/*
 * Carries two strings and passes both to a listener's onStringPair, in the order given to the
 * constructor, when EventEmitter.dispatch runs it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class StringPairDispatch implements ListenerCall<StringPairListener> {
    private final String first;
    private final String second;

    @Override
    public final void invoke(StringPairListener listener) {
        listener.onStringPair(this.first, this.second);
    }

    StringPairDispatch(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
