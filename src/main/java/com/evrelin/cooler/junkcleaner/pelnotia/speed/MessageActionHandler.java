/*
 * One static entry point maps an action type to an Intent, tags it with its source through
 * EntrySource, and starts it in a new task. Unknown action types return before anything is built,
 * and a target that no activity can handle is only logged.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Carries out the action of a tapped cloud command or message: open a web page, open an app (or
 * its store page when it is not installed), or open one of the app's screens by class name.
 */
public class MessageActionHandler {
    public static final int ACTION_URL = 1;
    public static final int ACTION_APP = 2;
    public static final int ACTION_PAGE = 3;

    public static void handle(Context context, String commandId, int actionType, String actionParam, String from) {
        Intent intent;
        switch (actionType) {
            case ACTION_URL:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionParam));
                break;
            case ACTION_APP:
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which sends the user to the store page instead.
                intent = context.getPackageManager().getLaunchIntentForPackage(actionParam);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + actionParam));
                }
                break;
            case ACTION_PAGE:
                // actionParam must be a fully qualified activity class name inside this app's
                // package, because setClassName uses the context's package.
                intent = new Intent().setClassName(context, actionParam);
                break;
            default:
                return;
        }
        EntrySource.putSource(intent, from);
        // Required because the context need not be an Activity, and starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.w("MessageActionHandler", "no screen for command " + commandId + ": " + actionParam);
        }
    }
}
