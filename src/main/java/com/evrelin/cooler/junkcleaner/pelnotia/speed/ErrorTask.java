/*
 * Queued task that passes one Throwable to each listener with either event or lifecycle reporting
 * on. It then logs only the error's class name. The listener list is read from the Stats singleton
 * when the task runs.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

final class ErrorTask extends BaseTask {

    final Context context;
    final Throwable error;

    ErrorTask(String name, Context context, Throwable error) {
        super(name);
        this.context = context;
        this.error = error;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled() || listener.isLifecycleEnabled()) {
                listener.onError(context, error);
            }
        }

        Logger.d("Stats", "onError(): error = " + error.getClass().getSimpleName());
    }
}
