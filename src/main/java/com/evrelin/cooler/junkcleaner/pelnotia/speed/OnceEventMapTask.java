/*
 * Queued task for an event that is reported only once. It delivers the name and map to each
 * event-enabled listener, then sets the given key in the preference store to true. Stats checks
 * that key before queuing, so later reports of the same event are not queued.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

final class OnceEventMapTask extends BaseTask {

    final PreferenceStore onceStore;
    final String onceKey;

    final Context context;
    final String eventName;
    final HashMap params;

    OnceEventMapTask(String name, Context context, String eventName, HashMap params, PreferenceStore onceStore, String onceKey) {
        super(name);
        this.context = context;
        this.eventName = eventName;
        this.params = params;
        this.onceKey = onceKey;
        this.onceStore = onceStore;
    }

    @Override
    public void execute() {

        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled()) {
                listener.onEventMap(context, eventName, params);
            }
        }

        onceStore.putBoolean(onceKey, true);
        Logger.d("Stats", "onOnceEvent(): " + this.eventName + ", info = " + this.params.toString());
    }
}
