/*
 * Receives string pairs and forwards each one, through a StringPairDispatch, to every registered
 * StringPairListener on that listener's executor. The synchronized receiver method takes the same
 * lock that dispatch uses.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class StringPairDispatcher extends EventEmitter<StringPairListener> implements StringPairReceiver {
    public StringPairDispatcher(Set<Binding<StringPairListener>> set) {
        super(set);
    }

    @Override
    public final synchronized void onStringPair(String first, String second) {
        dispatch(new StringPairDispatch(first, second));
    }
}
