// Stand-in for the speed SDK's notifier module (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A module holding the notifier of delayed events.
 */
public class NotifierModule {
    final DelayedNotifier notifier;

    public NotifierModule(DelayedNotifier notifier) {
        this.notifier = notifier;
    }
}
