/*
 * Holds an app's starting settings. These are the application context plus identifiers, a
 * collection flag and a first-open time, copied from a zzx object when one is given.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzx;

public final class AppSettings {

    /**
     * Starts as true and keeps that value when no zzx is passed.
     */
    boolean collectionEnabled = true;
    final Context appContext;
    String appId;
    String appInstanceId;
    long firstOpenTime;
    String gmpAppId;
    zzx settings;
    /**
     * Stays null unless the zzx carries a non-null g.
     */
    Boolean dataCollectionDefaultEnabled;

    public AppSettings(Context context, zzx settings) {
        Preconditions.checkNotNull(context);
        // The caller's context is swapped for its application context, and that result is checked
        // again before it is stored.
        context = context.getApplicationContext();
        Preconditions.checkNotNull(context);
        this.appContext = context;
        if (settings != null) {
            this.settings = settings;
            this.appId = settings.f;
            this.appInstanceId = settings.e;
            this.gmpAppId = settings.d;
            this.collectionEnabled = settings.c;
            this.firstOpenTime = settings.b;
            if (settings.g != null) {
                // The fallback passed here is true, so this becomes true when g lacks the key.
                this.dataCollectionDefaultEnabled = settings.g.getBoolean(
                        "dataCollectionDefaultEnabled", true);
            }
        }
    }
}
