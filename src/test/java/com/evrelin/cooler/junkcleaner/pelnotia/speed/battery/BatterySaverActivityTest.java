/*
 * Tests BatterySaverActivity and CleanitAccessibilityService on Robolectric. The usage-access
 * mode, installed apps and today's usage are set through BoostTestSupport before the activity is
 * built. cleanWithTheServiceOff sets up three apps and taps Clean while the accessibility service
 * is off, which opens the accessibility settings. A pause and resume then stands for the user
 * coming back, and the helper returns the ConfirmDialogFragment2 question. The result intent is
 * fed into a real CompleteActivity to check its texts. The last test drives the service directly
 * with a fake window root and two pending apps.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.battery;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.activityManager;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setUsageAccess;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.usedToday;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppEntry;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.accessibility.CleanitAccessibilityService;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PinnedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {

    /**
     * Runs the whole setup, so any first dialog is already requested.
     */
    private BatterySaverActivity start() {
        return Robolectric.buildActivity(BatterySaverActivity.class, new Intent(context(), BatterySaverActivity.class)).setup().get();
    }

    /**
     * Lists three apps used today for 2 h, 1 h and 30 min, taps "Clean" with the accessibility
     * service off (its settings open) after unticking the app in row {@code untick} (0 for none),
     * comes back and gives the question that then shows.
     */
    private static AlertDialog cleanWithTheServiceOff(ActivityController<BatterySaverActivity> controller, int untick) {
        // Usage access must be allowed, or the usage-access dialog shows instead of the list.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        install("com.android.settings", "Settings", false);
        long now = System.currentTimeMillis();
        String[] apps = {"com.example.video", "com.example.social", "com.example.maps"};
        for (int i = 0; i < apps.length; i++) {
            // substring(12) drops "com.example.", leaving the labels video, social and maps.
            install(apps[i], apps[i].substring(12), false);
            // (2 * 3600000L) >> i gives 7,200,000, 3,600,000 and 1,800,000 ms (2 h, 1 h, 30 min),
            // last used 1, 2 and 3 minutes ago.
            usedToday(apps[i], (2 * 3600000L) >> i, now - 60000 * (i + 1));
        }
        BatterySaverActivity activity = controller.setup().get();
        // Waits for all three apps and for the footer that appears once loading is done.
        runUntil(() -> BatterySaverActivity.getItems(activity).size() == 3
                && activity.findViewById(R.id.footer_view).getVisibility() == View.VISIBLE, 5000);
        PinnedExpandableListView list = activity.findViewById(R.id.list);
        // Expanding group 0 and laying out tall puts the header at child 0 and the app rows at
        // children 1 to 3.
        list.expandGroup(0);
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        // Row 3 is the 30-minute app, as the stopped-apps test's 2 h and 1 h result shows.
        if (untick > 0) {
            list.getChildAt(untick).findViewById(R.id.battery_item_status).performClick();
        }
        // With the service off, sort_btn, the Clean button, must open the accessibility settings.
        activity.findViewById(R.id.sort_btn).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Pausing and resuming stands for the return from the settings, and that is what shows the
        // question.
        controller.pause().resume();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment2") != null, 1000);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment2")).getDialog();
    }

    @Test
    public void withoutUsageAccessItAsksForItAndOpensTheSettings() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        BatterySaverActivity activity = start();
        // The usage-access dialog uses the tag "uninstall_app".
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("uninstall_app") != null, 1000);
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("uninstall_app");

        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek waits without taking the intent from the queue; the next line takes it.
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 1000);

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backFromTheAccessibilitySettingsItOffersToTryAgain() {
        ActivityController<BatterySaverActivity> controller = Robolectric.buildActivity(BatterySaverActivity.class,
                new Intent(context(), BatterySaverActivity.class));
        AlertDialog question = cleanWithTheServiceOff(controller, 0);

        assertEquals(context().getString(R.string.boost_accessibility_question),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // The negative button goes on without the service, and the positive button retries.
        assertEquals(context().getString(R.string.boost_accessibility_without), question.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Button retry = question.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(context().getString(R.string.boost_accessibility_retry), retry.getText().toString());
        retry.performClick();
        // Retrying must open the accessibility settings again.
        runUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null, 1000);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void stopsTheSelectedAppsWithoutTheServiceAndItsResultPageShowsWhatThatSaved() {
        ActivityController<BatterySaverActivity> controller = Robolectric.buildActivity(BatterySaverActivity.class,
                new Intent(context(), BatterySaverActivity.class));
        AlertDialog question = cleanWithTheServiceOff(controller, 3);
        BatterySaverActivity activity = controller.get();
        // With one of three unticked, the Clean button reads the count as the string "2".
        assertEquals(activity.getString(R.string.clean_count, "2"), ((Button) activity.findViewById(R.id.sort_btn)).getText().toString());

        // Going on without the service stops the two ticked apps in the background.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent result = shadowOf(activity).getNextStartedActivity();
        // The shadow keeps the last package passed to killBackgroundProcesses: social, the second
        // ticked app.
        assertEquals("com.example.social", shadowOf(activityManager()).getBackgroundPackage());
        CompleteActivity page = Robolectric.buildActivity(CompleteActivity.class, result).setup().get();

        // 2 h and 1 h of the day are 12.50 % of it, and that share of a day is 3 h
        assertEquals(page.getString(R.string.result_battery_stopped, 2), ((TextView) page.findViewById(R.id.disk_clean_complete_total_size)).getText().toString());
        assertEquals(page.getString(R.string.result_battery_time, "12.50%", "3"), ((TextView) page.findViewById(R.id.disk_clean_complete_tip)).getText().toString());
    }

    /** The service on Alpha's details screen after Alpha was stopped: its Force stop is disabled. */
    public static class AlphaStoppedScreenService extends CleanitAccessibilityService {
        /**
         * Every view-id lookup gets one disabled node, standing for a Force stop button that
         * cannot be pressed.
         */
        @Override
        public AccessibilityNodeInfo getRootInActiveWindow() {
            return new AccessibilityNodeInfo() {
                @Override
                public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
                    AccessibilityNodeInfo forceStop = new AccessibilityNodeInfo();
                    forceStop.setEnabled(false);
                    return Collections.singletonList(forceStop);
                }

                @Override
                public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
                    // Only a search for "Alpha" finds a node, so this is Alpha's screen and no
                    // other app's.
                    return "Alpha".equals(text) ? Collections.singletonList(new AccessibilityNodeInfo()) : Collections.emptyList();
                }
            };
        }
    }

    @Test
    public void theStoppedAppsScreenDoesNotStopTheNextApp() {
        install("com.example.alpha", "Alpha", false);
        install("com.example.beta", "Beta", false);
        // setupService creates and attaches the service so its methods can be called.
        CleanitAccessibilityService service = Robolectric.setupService(AlphaStoppedScreenService.class);
        // Alpha is pending first and Beta second.
        service.setPendingItems(Arrays.asList(new AppEntry(context(), "com.example.alpha", 0), new AppEntry(context(), "com.example.beta", 0)));
        // The static state is set to 1 before the events are sent, since the events are handled
        // according to it.
        CleanitAccessibilityService.state = 1;
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.android.settings");

        // The same event is sent twice: the disabled Force stop on Alpha's screen must not move
        // the service on past Beta.
        service.onAccessibilityEvent(event);
        service.onAccessibilityEvent(event);

        assertEquals("com.example.beta", service.getNextItemName());
        // reset runs only if the assertion passes.
        service.reset();
    }
}
