/*
 * Queued task that reports a page name to every event-enabled listener through onNamedEvent, not
 * onPage, then logs it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

final class PageEventTask extends BaseTask {

    final Context context;
    final String pageName;

    PageEventTask(String name, Context context, String pageName) {
        super(name);
        this.context = context;
        this.pageName = pageName;
    }

    @Override
    public void execute() {
        for (StatsListener listener: Stats.getInstance().listeners) {
            if (listener.isEventEnabled()) {
                listener.onNamedEvent(context, pageName);
            }
        }

        Logger.d("Stats", "onEvent(): " + this.pageName);
    }
}
