/*
 * A static holder for the whole process. init keeps the application context for get and
 * getContext, and a synchronized map passes objects between screens by string key. putData and its
 * aliases create a random UUID key. putObject with a key lets the caller choose the key and
 * replaces any object already stored there.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The application context, set once at start, and an in-memory store through which screens hand
 * objects to each other by a key (the key travels in the intent or bundle, the object stays here).
 */
public class AppContext {
    private static Context context;
    /**
     * Nothing here ever removes an entry, so stored objects live until the process ends. getData
     * returns null for an unknown key and for any key from before a process restart.
     */
    private static final Map<String, Object> store = Collections.synchronizedMap(new HashMap<>());

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    /** Keeps the object and returns the new key it is stored under. */
    public static String putData(Object data) {
        String key = UUID.randomUUID().toString();
        store.put(key, data);
        return key;
    }

    public static void putObject(String key, Object data) {
        store.put(key, data);
    }

    public static Object getData(String key) {
        return store.get(key);
    }

    public static String putObject(Object data) { return putData(data); }

    public static String serialize(Object data) { return putData(data); }

    public static String stash(Object data) { return putData(data); }

    public static String storeData(Object data) { return putData(data); }
}
