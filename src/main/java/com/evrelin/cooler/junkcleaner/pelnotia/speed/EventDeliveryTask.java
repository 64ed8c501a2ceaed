/*
 * Runnable that applies one ListenerCall to one listener on that listener's executor;
 * EventEmitter.dispatch creates one for each listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

final class EventDeliveryTask implements Runnable {
    private final ListenerCall action;
    private final Object event;

    @Override
    public final void run() {
        ListenerCall call = action;
        Object target = event;
        try {
            call.invoke(target);
        } catch (Throwable th) {
            Services.exceptionReporter().report(th, "EventEmitter.notify");
            ClientLogger.log("Event emitter exception.", th);
        }
    }

    EventDeliveryTask(ListenerCall call, Object target) {
        this.action = call;
        this.event = target;
    }
}
