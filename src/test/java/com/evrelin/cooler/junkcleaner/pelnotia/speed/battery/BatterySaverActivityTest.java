package com.evrelin.cooler.junkcleaner.pelnotia.speed.battery;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.activityManager;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {

    private BatterySaverActivity start() {
        return Robolectric.buildActivity(BatterySaverActivity.class, new Intent(context(), BatterySaverActivity.class)).setup().get();
    }

    private static void usedToday(String packageName, long foregroundMillis, long lastUsed) {
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) context().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(now - 3600000).setLastTimeStamp(now)
                .setLastTimeUsed(lastUsed).setTotalTimeInForeground(foregroundMillis).build());
    }

    private static void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(), mode);
    }

    @Test
    public void withoutUsageAccessItAsksForItAndOpensTheSettings() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        BatterySaverActivity activity = start();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("uninstall_app") != null, 1000);
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("uninstall_app");

        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 1000);

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withUsageAccessItListsTheDrainingAppsAndStopsThemWithoutTheAccessibilityService() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        install("com.android.settings", "Settings", false);
        install("com.example.video", "Video", false);
        install("com.example.social", "Social", false);
        long now = System.currentTimeMillis();
        usedToday("com.example.video", 2 * 3600000L, now - 60000);
        usedToday("com.example.social", 3600000L, now - 120000);

        ActivityController<BatterySaverActivity> controller = Robolectric.buildActivity(BatterySaverActivity.class,
                new Intent(context(), BatterySaverActivity.class)).setup();
        BatterySaverActivity activity = controller.get();
        runUntil(() -> BatterySaverActivity.getItems(activity).size() == 2
                && activity.findViewById(R.id.footer_view).getVisibility() == android.view.View.VISIBLE, 5000);
        Button clean = activity.findViewById(R.id.sort_btn);
        assertEquals(activity.getString(R.string.clean_count, "2"), clean.getText().toString());

        // the service is off: its settings open; back from them, "Cancel" stops the apps without it
        clean.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        controller.pause().resume();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment2") != null, 1000);
        DialogFragment retry = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment2");
        ((AlertDialog) retry.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("battery_result_page_1738", result.getStringExtra("feedPageType"));
        assertEquals(2L, result.getLongExtra("cleanSize", -1));
        assertEquals("12.50%", result.getStringExtra("save_percent"));
        assertEquals("0", result.getStringExtra("save_time"));
        assertEquals("com.example.social", shadowOf(activityManager()).getBackgroundPackage());
    }
}
