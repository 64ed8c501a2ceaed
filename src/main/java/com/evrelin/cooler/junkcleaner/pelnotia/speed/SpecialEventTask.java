/*
 * Queued task that delivers a mapped event only to listeners that are instances of the given class
 * and have event reporting on. Class.isInstance also matches subclasses. A null class throws as
 * soon as an event-enabled listener is checked.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

final class SpecialEventTask extends BaseTask {

    final Context context;
    final String eventName;
    final HashMap params;
    final Class specialType;

    SpecialEventTask(String name, Class clz, Context context, String eventName, HashMap params) {
        super(name);
        this.specialType = clz;
        this.context = context;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled() && specialType.isInstance(listener)) {
                listener.onEventMap(context, eventName, params);
            }
        }

        Logger.d("Stats", "onSpecialEvent(): " + this.eventName + ", info = " + this.params.toString());
    }
}
