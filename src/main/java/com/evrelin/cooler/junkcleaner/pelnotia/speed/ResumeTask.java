/*
 * Scheduled callback that starts the quick boost scan on QuickMemoryCleanActivity's content view
 * and passes the activity in.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.QuickMemoryCleanActivity;

/**
 * Posted by QuickMemoryCleanActivity.onResume: starts the quick boost's scan in its content view.
 */
public class ResumeTask extends AsyncCallback {
    final QuickMemoryCleanActivity activity;

    public ResumeTask(QuickMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception error) {
        // The error argument is ignored; the scan starts every time this runs.
        QuickMemoryCleanActivity.getContentView(activity).startScan(activity);
    }
}
