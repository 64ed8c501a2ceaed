/*
 * Runs the battery saver's stop on its own thread: the save percent is stored first, then each
 * selected app's background processes are killed and a force-close broadcast naming that app is
 * sent.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility.CleanitAccessibilityService;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The battery saver's clean without the accessibility service: notes what stopping the selected
 * apps saves, then stops their background processes one by one, announcing each with the same
 * broadcast the service sends, which the progress view counts.
 */
public class CleanThread extends Thread {
    final BatterySaverActivity activity;

    public CleanThread(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stored before any app is stopped, so it reflects the selection as it stood when the
        // clean began.
        BatterySaverActivity.setSavePercent(activity, BatterySaverActivity.getItemManager(activity).getSavePercent());
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Iterates over a copy of the selection, so changes made to the selection during the loop
        // do not affect it.
        List<AppEntry> entries = new ArrayList<AppEntry>(BatterySaverActivity.getSelectedItems(activity));
        for (AppEntry entry : entries) {
            manager.killBackgroundProcesses(entry.getPackageName());
            Intent stopped = new Intent(CleanitAccessibilityService.ACTION_FORCE_CLOSE_SUCCESS);
            // Limits the broadcast to this app's own receivers.
            stopped.setPackage(activity.getPackageName());
            stopped.putExtra(CleanitAccessibilityService.EXTRA_PACKAGE, entry.getPackageName());
            activity.sendBroadcast(stopped);
        }
    }
}
