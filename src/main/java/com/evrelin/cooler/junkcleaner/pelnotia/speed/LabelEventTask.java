/*
 * Queued task that passes one event name and label to every event-enabled listener, then logs
 * both. Because the listener list is read from Stats at run time, the first task to run may be the
 * one that builds the singleton.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

final class LabelEventTask extends BaseTask {

    final Context context;
    final String eventName;
    final String label;

    LabelEventTask(String name, Context context, String eventName, String label) {
        super(name);
        this.context = context;
        this.eventName = eventName;
        this.label = label;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled()) {
                listener.onEvent(context, eventName, label);
            }
        }

        Logger.d("Stats", "onEvent(): " + this.eventName + ", label = " + this.label);
    }
}
