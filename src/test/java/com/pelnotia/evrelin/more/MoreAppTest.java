/*
 * Tests the more-apps dialog that RemotesMoreApp shows from the remote config: the tap from the
 * launcher screen to the store page, showing again on every request, skipping installed apps, and
 * rejecting a priority that is not a whole number. Each test sets the config through remoteConfig
 * before it asks for the dialog. The dialog is then inspected through
 * ShadowDialog.getLatestDialog, the most recent dialog Robolectric has seen in the test.
 */
package com.pelnotia.evrelin.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.remoteConfig;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.CoreTestSupport.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.pelnotia.evrelin.MainActivity;
import com.pelnotia.evrelin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * The more-apps dialog: the list the remote config gives, shown on every request, and the store
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    /**
     * Two apps, neither installed in the test's package manager, with priorities 1 and 2; the
     * tests expect exactly two list entries.
     */
    private static final String APPS = "{\"more_app\":{\"apps\":["
            + "{\"pkm\":\"com.example.moreapp.notes\",\"title\":\"Notes\",\"icon\":\"android.resource://android/drawable/sym_def_app_icon\","
            + "\"des\":\"A plain note pad.\",\"cover\":\"android.resource://android/drawable/ic_menu_gallery\",\"priority\":\"1\"},"
            + "{\"pkm\":\"com.example.moreapp.weather\",\"title\":\"Weather\",\"icon\":\"android.resource://android/drawable/sym_def_app_icon\","
            + "\"des\":\"Today's weather at a glance.\",\"cover\":\"android.resource://android/drawable/ic_menu_gallery\",\"priority\":\"2\"}"
            + "]}}";

    private Activity activity;

    @Before
    public void setUp() throws IOException {
        remoteConfig(APPS);
        // A plain Activity is enough for calling showMoreApp directly; the first test replaces it
        // with MainActivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void launcherButtonListsTheRemoteAppsAndARowOpensTheStorePage() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Built from the launcher intent so the activity starts as it would from the home screen.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the work MainActivity posts at start run before its button is tapped.
        settle(100);

        activity.findViewById(R.id.img_more_app).performClick();

        // listMoreAppp is static and filled by the tap, so its size shows that both config entries
        // were read.
        assertEquals(2, RemotesMoreApp.listMoreAppp.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String title = ((TextView) dialog.findViewById(R.id.txt_title_app)).getText().toString();
        // Which app the dialog shows is not fixed, so the list entry is picked by title; any title
        // other than Notes maps to the second entry.
        MoreApp shown = title.equals("Notes") ? RemotesMoreApp.listMoreAppp.get(0) : RemotesMoreApp.listMoreAppp.get(1);
        assertEquals(shown.getName(), title);

        dialog.findViewById(R.id.btn_ad_call_to_action).performClick();

        // Robolectric records the store start instead of opening it; this takes it off the
        // recorded queue.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + shown.getPkm(), store.getDataString());
        // The call-to-action tap also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void everyRequestShowsTheGivenAppsAndNoneShowsWithoutThem() throws IOException {
        // Three requests in a row must each show a dialog, and the list must keep its two entries
        // each time.
        for (int request = 0; request < 3; request++) {
            RemotesMoreApp.showMoreApp(activity);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            shown.dismiss();
            assertEquals(2, RemotesMoreApp.listMoreAppp.size());
        }

        // With an empty config the latest dialog is still the one dismissed in the loop, so
        // isShowing being false means no new dialog appeared.
        remoteConfig("{}");
        RemotesMoreApp.showMoreApp(activity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nothingShowsWhenEveryListedAppIsInstalled() {
        installed("com.example.moreapp.notes");
        installed("com.example.moreapp.weather");

        RemotesMoreApp.showMoreApp(activity);

        // Null means no dialog was created in this test at all, not just one that is hidden.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAppWhosePriorityIsNotANumberShowsNoDialog() throws IOException {
        // The only entry has priority 1.5, which is not a whole number, and no dialog may be
        // created for it.
        remoteConfig("{\"more_app\":{\"apps\":[{\"pkm\":\"com.example.moreapp.notes\",\"title\":\"Notes\","
                + "\"icon\":\"android.resource://android/drawable/sym_def_app_icon\",\"des\":\"A plain note pad.\","
                + "\"cover\":\"android.resource://android/drawable/ic_menu_gallery\",\"priority\":\"1.5\"}]}}");

        RemotesMoreApp.showMoreApp(activity);

        assertNull(ShadowDialog.getLatestDialog());
    }

    private void installed(String packageName) {
        // Registers a bare PackageInfo with the shadow package manager so the app sees that
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
