/*
 * Entry point for analytics. The static report and log methods wrap each call in a task and submit
 * it to TaskScheduler, and each task walks the listener list of a lazily built singleton when it
 * runs. init must come before the first task or direct dispatch, because the singleton asks the
 * stored provider for its listeners once and keeps that list. Once-only events are gated by a flag
 * in PreferenceStore, and sampled events by a random draw before submission. The two-argument
 * reportEvent, dispatchByType and dispatchSync call listeners directly on the caller's thread.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class Stats {
    /**
     * Package-private so the task classes can iterate it directly.
     */
    List<StatsListener> listeners = null;

    /************************* Init ****************************/

    private static Context appContext = null;
    private static StatsListenerProvider provider = null;

    /**
     * Only stores the context and provider. Listeners are fetched at the first getInstance, so
     * calling init again afterwards does not change the existing singleton.
     */
    public static void init(Context context, StatsListenerProvider p) {
        appContext = context;
        provider = p;
    }

    /************************* Singleton ****************************/

    static Stats getInstance() {
        // The volatile field lets the unlocked check see a fully built Stats. provider must
        // already be set here, or getListeners fails on null.
        if (instance == null) { // double checked locking
            synchronized (Stats.class) {
                if (instance == null) {
                    Logger.i("Stats", "Stats inited");
                    List<StatsListener> listeners = provider.getListeners(appContext);
                    instance = new Stats(listeners);
                }
            }
        }
        return instance;
    }

    private Stats(List<StatsListener> listeners) {
        this.listeners = listeners;
    }

    private static volatile Stats instance;



    /**
     * Bypasses the task queue and calls onPage on every listener at once, without checking either
     * enabled flag.
     */
    public static void reportEvent(Context c, String page){
        for (StatsListener listener: getInstance().listeners){
            listener.onPage(c, page);
        }
    }

    /**
     * Returns the onQuery answer of the first listener that is an instance of clazz, even when
     * that answer is false; later matches are not asked. Returns false when no listener matches.
     */
    public static boolean dispatchByType(Context c, Class<?> clazz, String comment) {
        for (StatsListener listener: getInstance().listeners) {
            if (clazz.isInstance(listener))
                return listener.onQuery(c, comment);
        }

        return false;
    }

    /**
     * Runs on the caller's thread and reaches only event-enabled listeners.
     */
    public static void dispatchSync() {
        for (StatsListener listener: getInstance().listeners) {
            if (listener.isEventEnabled())
                listener.onSync();
        }
    }

    /**
     * @param sampleRate one event out of sampleRate is sampled
     */
    public static boolean isSampled(int sampleRate) {
        // With a sampleRate of 100, the draw passes only when nextInt(100) returns 0, about one
        // call in a hundred.
        return rollChance(1, sampleRate);
    }

    /**
     * nextInt(total) is uniform over 0 to total-1, so the chance is hit/total: with hit 3 and
     * total 10, draws 0, 1 and 2 succeed. total must be positive, or nextInt throws
     * IllegalArgumentException. A hit of total or more always succeeds.
     */
    public static boolean rollChance(int hit, int total) {
        Random r = new Random();
        return r.nextInt(total) < hit;
    }

    /************************* Implementation ****************************/

    public static void reportStart(Context c) {
        BaseTask task = new StartTask("Stats", c);
        TaskScheduler.submit(task);
    }

    public static void reportStop(Context c) {
        BaseTask task = new StopTask("Stats", c);
        TaskScheduler.submit(task);
    }


    public static void reportPage(Context c, String page) {
        BaseTask task = new PageEventTask("Stats", c, page);
        TaskScheduler.submit(task);
    }

    public static void reportEvent(Context c, String event, String label) {
        BaseTask task = new LabelEventTask("Stats", c, event, label);
        TaskScheduler.submit(task);
    }

    public static void reportOnceEvent(Context c, String event, String label) {
        //只有当某个事件第一次触发时，才会触发true
        PreferenceStore onceStore = new PreferenceStore(c);
        // The key holds the event name but not the label, so once the first task has run, a call
        // with a different label is still dropped.
        String onceKey = "Analytics" + event;

        if (!onceStore.getBoolean(onceKey, false)) {
            BaseTask task = new OnceEventTask("Stats", c, event, label, onceStore, onceKey);
            TaskScheduler.submit(task);
        }
    }
    public static void reportOnceEventMap(Context c, String event, HashMap<String,String> info) {
        //只有当某个事件第一次触发时，才会触发true
        PreferenceStore onceStore = new PreferenceStore(c);
        // Uses the same key scheme as reportOnceEvent, so reporting an event name through either
        // method blocks the other.
        String onceKey = "Analytics" + event;

        if (!onceStore.getBoolean(onceKey, false)) {
            BaseTask task = new OnceEventMapTask("Stats", c, event, info, onceStore, onceKey);
            TaskScheduler.submit(task);
        }
    }

    public static void reportEventMap(Context c, String event, HashMap<String,String> info) {
        BaseTask task = new EventMapTask("Stats", c, event, info);
        TaskScheduler.submit(task);
    }

    public static void reportSpecialEvent(Context c, String event,
                                 HashMap<String,String> info, Class<?> clz) {
        BaseTask task = new SpecialEventTask("Stats", clz, c, event, info);
        TaskScheduler.submit(task);
    }

    public static void reportDefaultSampledEvent(Context c, String event, HashMap<String,String> info) {
        Stats.reportSampledEvent(c, event, info, 100);
    }

    public static void reportSampledEvent(Context c, String event, HashMap<String,String> info, int sampleRate) {
        reportRatioEvent(c, event, info, 1, sampleRate);
    }

    public static void reportRatioEvent(Context c, String event, HashMap<String,String> info, int hit, int total) {
        if (rollChance(hit, total)) {
            BaseTask task = new RandomEventTask("Stats", c, event, info);
            TaskScheduler.submit(task);
        }
    }

    /**
     * Listeners receive a null label.
     */
    public static void logEvent(Context c, String event) { reportEvent(c, event, null); }

    public static void logEventValue(Context c, String event, String label) { reportEvent(c, event, label); }

    public static void onEvent(Context c, String event, String label) { reportEvent(c, event, label); }

    public static void logEventMap(Context c, String event, HashMap<String,String> info) { reportEventMap(c, event, info); }

    public static void logSampledEventMap(Context c, String event, HashMap<String,String> info, int hit, int total) {
        reportRatioEvent(c, event, info, hit, total);
    }

    public static void reportError(Context c, Throwable error) {
        BaseTask task = new ErrorTask("Stats", c, error);
        TaskScheduler.submit(task);
    }

}
