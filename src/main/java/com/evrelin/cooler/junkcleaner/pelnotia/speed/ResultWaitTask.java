/*
 * Looks up package info for the owner's identity id and stores the result in a shared
 * AtomicReference. It then notifies a thread waiting on that same reference.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.concurrent.atomic.AtomicReference;

final class ResultWaitTask implements Runnable {
    private final ResultSource owner;
    private final AtomicReference result;

    ResultWaitTask(ResultSource owner, AtomicReference atomicReference) {
        this.owner = owner;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        // The waiting thread must wait on this same reference's monitor. The set and notify both
        // happen inside it, and the finally block runs even when the lookup throws, leaving the
        // reference unset.
        synchronized (result) {
            try {
                result.set(owner.getPackageInfo().lookup(owner.getIdentity().getId()));
            } finally {
                // Wake the thread waiting on the reference.
                result.notify();
            }
        }
    }
}
