/*
 * Static helpers for stopping apps. One lays a BatteryClearProgressView over the battery saver
 * activity with the apps to handle. One checks Settings.Secure to see whether this app's
 * CleanitAccessibilityService is enabled. The rest open the system app-details page for a package.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility.CleanitAccessibilityService;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatteryClearProgressView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.battery.BatterySaverActivity;

import java.util.List;

/**
 * Opens the system's app-details screens, where an app is force-stopped, and starts the battery
 * saver's clean flow with its progress view.
 */
public class AppDetailsLauncher {

    /**
     * Lays the progress view over the battery saver for the apps to stop; autoClean is set when
     * the apps are stopped without the accessibility service.
     */
    public static void launchCleanFlow(BatterySaverActivity activity, List<AppEntry> items, boolean autoClean) {
        BatteryClearProgressView view = new BatteryClearProgressView(activity, autoClean);
        view.setData(items);
        // addContentView adds the view over the activity's current content at full size; it does
        // not replace that content.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Whether the user turned the app's accessibility service on. */
    public static boolean isAccessibilityEnabled(Context context) {
        // The global switch must read 1 before the service list is checked. A missing setting
        // defaults to 0 and counts as off.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        String service = new ComponentName(context, CleanitAccessibilityService.class).flattenToString();
        // The enabled list is one string of flattened component names, so a substring match
        // against this app's flattened name is enough. A null list means no service is enabled.
        return services != null && services.contains(service);
    }

    /** Opens the app-details screen of the first app, where the service presses "Force stop". */
    public static void openAccessibilitySettings(Activity activity, String packageName) {
        launch(activity, packageName);
    }

    /** Opens the system's app-details screen of the package. */
    public static void launch(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        // NEW_TASK is always added, so any context, not only an activity, can open the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
