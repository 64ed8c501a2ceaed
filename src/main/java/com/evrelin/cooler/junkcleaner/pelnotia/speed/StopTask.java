/*
 * Queued task that calls onStop on every listener with lifecycle reporting on; event-only
 * listeners are skipped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

final class StopTask extends BaseTask {

    final Context context;

    StopTask(String name, Context context) {
        super(name);
        this.context = context;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isLifecycleEnabled())
                listener.onStop(context);
        }
    }
}
