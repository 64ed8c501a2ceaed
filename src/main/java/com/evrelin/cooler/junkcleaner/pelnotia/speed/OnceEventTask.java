/*
 * Queued task for a labelled event that is reported only once. It delivers the name and label to
 * each event-enabled listener, then marks the key as done in the preference store that Stats
 * checks before queuing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

final class OnceEventTask extends BaseTask {

    final PreferenceStore onceStore;
    final String onceKey;

    final Context context;
    final String eventName;
    final String label;

    OnceEventTask(String name, Context context, String eventName, String label, PreferenceStore onceStore, String onceKey) {
        super(name);
        this.context = context;
        this.eventName = eventName;
        this.label = label;
        this.onceKey = onceKey;
        this.onceStore = onceStore;
    }

    @Override
    public void execute() {

        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled()) {
                listener.onEvent(context, eventName, label);
            }
        }

        // The flag is written only after every listener has returned. If a listener throws, the
        // flag stays unset and a later report is queued again.
        onceStore.putBoolean(onceKey, true);
        Logger.d("Stats", "onOnceEvent(): " + this.eventName + ", label = " + this.label);
    }
}
