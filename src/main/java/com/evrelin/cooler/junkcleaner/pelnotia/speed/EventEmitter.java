/*
 * Base class for event fan-out. It maps each listener to the executor it must be called on, and
 * dispatch posts one EventDeliveryTask per listener, so each call runs on that listener's executor
 * and its failures are caught. Listeners come from the constructor's binding set or are added
 * later through addListener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public class EventEmitter<ListenerT> {
    /**
     * Keyed by listener, so registering the same listener again replaces its executor rather than
     * adding a second entry. Because this is a HashMap, the order of delivery is unspecified.
     */
    @GuardedBy("this")
    private final Map<ListenerT, Executor> listeners = new HashMap();

    protected EventEmitter(Set<Binding<ListenerT>> registeredListeners) {
        addAll(registeredListeners);
    }

    public final synchronized void addRegistration(Binding<ListenerT> registration) {
        addListener(registration.target, registration.executor);
    }

    public final synchronized void addListener(ListenerT listener, Executor executor) {
        listeners.put(listener, executor);
    }

    private final synchronized void addAll(Set<Binding<ListenerT>> registeredListeners) {
        for (Binding<ListenerT> registration : registeredListeners) {
            addRegistration(registration);
        }
    }

    /**
     * The lock is held while tasks are posted, so an executor that runs tasks inline runs the
     * listeners under this lock.
     */
    protected final synchronized void dispatch(ListenerCall<ListenerT> action) {
        for (Map.Entry<ListenerT, Executor> entry : listeners.entrySet()) {
            final ListenerT key = entry.getKey();
            entry.getValue().execute(new EventDeliveryTask(action, key));
        }
    }
}
