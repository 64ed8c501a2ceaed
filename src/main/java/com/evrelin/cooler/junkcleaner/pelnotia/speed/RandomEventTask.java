/*
 * Queued task for an event that has already passed Stats' random draw. It hands the name and map
 * to each event-enabled listener and logs the event as random. The sampling is decided before
 * queuing, so the task itself does no filtering beyond the event flag.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

final class RandomEventTask extends BaseTask {

    final Context context;
    final String eventName;
    final HashMap params;

    RandomEventTask(String name, Context context, String eventName, HashMap params) {
        super(name);
        this.context = context;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled())
                listener.onEventMap(context, eventName, params);
        }

        Logger.d("Stats", "onRandomEvent(): " + this.eventName + ", info = " + this.params.toString());
    }
}
