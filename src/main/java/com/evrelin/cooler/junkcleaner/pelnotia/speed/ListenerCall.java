/*
 * One action applied to a listener; EventEmitter.dispatch runs it for each registered listener.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public interface ListenerCall<ListenerT> {
    void invoke(ListenerT listener);
}
