/*
 * Timer task that reaches its DelayedNotifier through a weak reference, so a pending schedule does
 * not keep the notifier reachable; if the notifier has been collected, run does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.lang.ref.WeakReference;

final class WeakTimerTask implements Runnable {
    private final WeakReference<DelayedNotifier> owner;

    WeakTimerTask(DelayedNotifier notifier) {
        this.owner = new WeakReference<>(notifier);
    }

    @Override // java.lang.Runnable
    public final void run() {
        DelayedNotifier notifier = owner.get();
        if (notifier != null) {
            notifier.notifyListeners();
        }
    }
}
