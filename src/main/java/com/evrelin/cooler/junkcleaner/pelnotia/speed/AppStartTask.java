/*
 * A named task whose run method passes its stored context and both lists to AdPrefs.syncConfig
 * under the "app_start" tag, with the flag set to false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.List;

final class AppStartTask extends BaseTask {
    final Context context;
    final List items;
    final List extras;

    AppStartTask(String name, Context context, List items, List extras) {
        super(name);
        this.context = context;
        this.items = items;
        this.extras = extras;
    }

    @Override
    public void run() {
        AdPrefs.syncConfig(context, "app_start", false, items, extras);
    }
}
