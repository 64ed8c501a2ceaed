/*
 * Sends one install report off the main thread: the task keeps the context and package name given
 * at construction and reports them through Stats as a single event when run.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reports that an app was installed (a cost-per-install event) as the analytics event
 * "AD_CpiInstalled" with the package name.
 */
public class CpiReportTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final String packageName;

    public CpiReportTask(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on whichever executor the task is started with; the result is always null.
        Stats.reportEvent(context, "AD_CpiInstalled", packageName);
        return null;
    }
}
