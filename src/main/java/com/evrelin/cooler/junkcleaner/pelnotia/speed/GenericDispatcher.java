/*
 * Event emitter over untyped listeners that adds no methods of its own.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.Set;

public final class GenericDispatcher extends EventEmitter<Object> {
    public GenericDispatcher(Set<Binding<Object>> set) {
        super(set);
    }
}
