/*
 * Acts as a single VoidListener whose onEvent posts onEvent to every registered VoidListener on
 * the executor bound to it, and any failure in a listener is caught in its own task.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class VoidListenerDispatcher extends EventEmitter<VoidListener> implements VoidListener {
    public VoidListenerDispatcher(Set<Binding<VoidListener>> set) {
        super(set);
    }

    @Override
    public final void onEvent() {
        dispatch(new ListenerCall<VoidListener>() {
            @Override
            public final void invoke(VoidListener voidListener) {
                voidListener.onEvent();
            }
        });
    }
}
