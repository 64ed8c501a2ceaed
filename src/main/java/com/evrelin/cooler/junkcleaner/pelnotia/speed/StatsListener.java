/*
 * Base class for an analytics backend; two flags fixed at construction decide which callbacks the
 * task classes deliver. The lifecycle flag gates onStart and onStop. The event flag gates onEvent,
 * onEventMap, onNamedEvent and onSync, and either flag gates onError. onPage does nothing by
 * default, and onQuery answers false unless overridden.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;

public abstract class StatsListener {
    private boolean lifecycleEnabled = false;
    private boolean eventsEnabled = false;

    public StatsListener(boolean lifecycle, boolean events) {
        this.lifecycleEnabled = lifecycle;
        this.eventsEnabled = events;
    }

    public boolean isLifecycleEnabled() { return lifecycleEnabled;}

    public boolean isEventEnabled() { return eventsEnabled;}
    public abstract void onSync();

    public abstract void onStart(Context c);

    public abstract void onStop(Context c);

    public abstract void onNamedEvent(Context c, String v);

    public void onPage(Context c,String v) {}

    public abstract void onEvent(Context c, String k, String v);
    public abstract void onEventMap(Context c, String k, HashMap<String,String> v);

    public boolean onQuery(Context c, String comment) {
        return false;
    }

    public abstract void onError(Context c, Throwable error);
}
