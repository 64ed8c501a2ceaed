/*
 * Queued task that calls onStart on every listener with lifecycle reporting on; event-only
 * listeners are skipped.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

final class StartTask extends BaseTask {

    final Context context;

    StartTask(String name, Context context) {
        super(name);
        this.context = context;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isLifecycleEnabled())
                listener.onStart(context);
        }
    }
}
