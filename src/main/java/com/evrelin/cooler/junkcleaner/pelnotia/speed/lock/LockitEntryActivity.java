/*
 * Fires an implicit intent with a caller-given action, tagged with the source, from any context. A
 * missing target is only reported and never thrown.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.lock;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.Stats;

/**
 * The way into the separate app-lock app: sends it the given action with the caller's source and
 * extras; nothing opens when that app is not installed.
 */
public class LockitEntryActivity {
    public static void start(Context context, String action, String source, Bundle extras) {
        Intent intent = new Intent(action);
        intent.putExtra("source", source);
        if (extras != null) {
            // The extras are put after the source, so an extras key named source replaces it.
            intent.putExtras(extras);
        }
        // This flag is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Stats.reportEvent(context, "UF_LockitMissing", source);
        }
    }
}
