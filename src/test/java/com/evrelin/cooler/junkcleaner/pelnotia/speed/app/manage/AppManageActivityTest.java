/*
 * Opens AppManageActivity and reaches its three tab fragments by index through the static
 * getFragments accessor: 0 uninstall, 1 APK, 2 move. Each test polls until its tab's view and list
 * are filled. Row views are built straight from the adapters, and buttons are clicked on them.
 * Started intents, popup windows, toasts and dialog fragments are read back through Robolectric
 * shadows. Apps, APK files, storage state and the usage-access mode are set through
 * AppsTestSupport, ShadowEnvironment and the AppOpsManager shadow before the activity opens.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.app.manage;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.placeApk;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanGroup;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkFileInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The app manager as the drawer opens it: the uninstall tab lists the user's apps with their
 * total, sorts them and sends the uninstall intent, dropping an app once it is gone; the APK tab
 * groups, shows and deletes APKs; the move tab lists apps, ticks them and opens the move screen, or
 * shows its no-SD-card state;
 * without usage access a dialog leads to the system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its tabs are attached on
     * return.
     */
    private static ActivityController<AppManageActivity> open() {
        return Robolectric.buildActivity(AppManageActivity.class, new Intent(context(), AppManageActivity.class)).setup();
    }

    /**
     * The fragment's view must exist; callers check getView() for null before they use this.
     */
    private static ListView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void uninstallTabListsAppsAndSendsTheUninstallIntent() {
        // The shown total of 6000 is the sum of the two apps' third arguments, 5000 + 1000.
        install("com.example.big", "Big App", 5000, 1000L);
        install("com.example.small", "Small App", 1000, 2000L);
        ActivityController<AppManageActivity> controller = open();
        AppManageActivity activity = controller.get();
        Fragment tab = (Fragment) AppManageActivity.getFragments(activity).get(0);
        // Both apps must be listed before the list is read.
        runUntil(() -> tab.getView() != null && list(tab, R.id.fragment_app_uninstall_listview).getCount() == 2, 5000);

        // Sorted by size: the big app comes first.
        ListView listView = list(tab, R.id.fragment_app_uninstall_listview);
        assertTrue(texts(tab.getView()).contains(context().getString(R.string.apps_uninstall_total, SizeFormatter.format(6000))));
        // The row view comes straight from the adapter, and clicking its header ticks position 0,
        // the 5000-size app.
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.disk_clean_header).performClick();
        tab.getView().findViewById(R.id.main_button).performClick();
        // The uninstall request is an ACTION_DELETE intent with a package: URI, read from the
        // shadow's started-activity queue.
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.big", uninstall.getDataString());

        // Sorted by date from the menu: the newer install comes first.
        tab.getView().findViewById(R.id.fragment_app_uninstall_sort_bt).performClick();
        // The sort menu is a PopupWindow, so it is found through the application's shadow as the
        // latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_app_sort_date).performClick();
        // The app whose fourth argument is larger, 2000 against 1000, comes first once sorted by
        // date; getTitle holds the package name here.
        assertEquals("com.example.small", ((JunkFileInfo) listView.getItemAtPosition(0)).getTitle());

        shadowOf(context().getPackageManager()).deletePackage("com.example.big");
        // Pausing and resuming makes the activity rescan; the count is read straight away with no
        // polling, so the refresh must be done by the time resume returns.
        controller.pause().resume();
        assertEquals(1, list(tab, R.id.fragment_app_uninstall_listview).getCount());
    }

    @Test
    public void apkTabGroupsPlacedApksAndDeletesTheCheckedOnes() {
        install("com.example.app", "App", 100, 0);
        // This APK's package is installed; newer.apk has the same package with a larger third
        // argument, 3 against 1; two APKs name packages that are not installed; broken.apk has no
        // package.
        File installed = placeApk("Download/same.apk", "com.example.app", 1);
        File newer = placeApk("Download/newer.apk", "com.example.app", 3);
        File other = placeApk("Download/other.apk", "com.example.other", 1);
        File another = placeApk("Download/another.apk", "com.example.another", 2);
        File broken = placeApk("Download/broken.apk", null, 0);
        AppManageActivity activity = open().get();
        Fragment tab = (Fragment) AppManageActivity.getFragments(activity).get(1);
        // Four groups means every category has at least one APK.
        runUntil(() -> tab.getView() != null && ((ExpandableListView) tab.getView()
                .findViewById(R.id.fragment_apk_manage_listview)).getExpandableListAdapter().getGroupCount() == 4, 5000);

        ExpandableListView list = tab.getView().findViewById(R.id.fragment_apk_manage_listview);
        String[] titles = {"Installed", "Not installed", "Newer version", "Old or damaged"};
        for (int group = 0; group < 4; group++) {
            // Each group header's first text must match its title, in this fixed order.
            assertEquals(titles[group], texts(list.getExpandableListAdapter().getGroupView(group, false, null, list)).get(0));
        }
        // Installed and damaged APKs start checked; Delete removes just those files.
        tab.getView().findViewById(R.id.main_button).performClick();
        // The installed APK and the broken one start checked, so one Delete removes both.
        assertFalse(installed.exists() || broken.exists());
        assertTrue(newer.exists() && other.exists() && another.exists());
        // With those two files gone, their two groups disappear and two groups remain.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        // Tapping an APK opens its info dialog, whose Delete removes its file and its row, and
        // the group's size is that of its rows left.
        ExpandableListAdapter apks = list.getExpandableListAdapter();
        // The first row of the first remaining group is kept so its file path can be checked
        // later.
        CleanItem tapped = (CleanItem) apks.getChild(0, 0);
        apks.getChildView(0, 0, true, null, list).findViewById(R.id.back_view).performClick();
        // Idling lets the dialog fragment's transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ApkInfoDialogFragment");
        info.getView().findViewById(R.id.apk_info_delete).performClick();
        assertFalse(new File(tapped.getPath2()).exists());
        assertTrue(newer.exists());
        assertEquals(2, apks.getGroupCount());
        // The group stays, with its remaining row, and the group's size now equals that one row's
        // size.
        assertEquals((long) ((CleanItem) apks.getChild(0, 0)).getSize2(), (long) ((CleanGroup) apks.getGroup(0)).getSize());

        // With none checked, Delete only says so.
        tab.getView().findViewById(R.id.main_button).performClick();
        assertEquals(context().getString(R.string.apps_apk_none_checked), ShadowToast.getTextOfLatestToast());
        assertTrue(newer.exists());

        // The deleted path is not ignored: a new APK there is listed on the next scan.
        placeApk("Download/" + new File(tapped.getPath2()).getName(), tapped.getFilePath(), 1);
        // A fresh activity is opened, so the APK tab scans again; the first activity is not torn
        // down.
        Fragment again = (Fragment) AppManageActivity.getFragments(open().get()).get(1);
        // Group 0 must list two rows again, the new file included.
        runUntil(() -> again.getView() != null && ((ExpandableListView) again.getView()
                .findViewById(R.id.fragment_apk_manage_listview)).getExpandableListAdapter().getGroupCount() > 0
                && ((ExpandableListView) again.getView().findViewById(R.id.fragment_apk_manage_listview))
                .getExpandableListAdapter().getChildrenCount(0) == 2, 5000);
    }

    @Test
    public void moveTabListsTheMovableApps() {
        // External storage that is mounted and not emulated lets the move tab show its list
        // instead of the no-SD-card state.
        ShadowEnvironment.setIsExternalStorageEmulated(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        install("com.example.movable", "Movable", 1000, 0L);
        AppManageActivity activity = open().get();
        Fragment tab = (Fragment) AppManageActivity.getFragments(activity).get(2);
        // Polls until the content view is shown, which only happens after the movable apps are
        // loaded.
        runUntil(() -> tab.getView() != null
                && tab.getView().findViewById(R.id.app_move_content).getVisibility() == View.VISIBLE, 5000);
        ListView movable = list(tab, R.id.app_move_movable_app_List);
        assertEquals(1, movable.getCount());
        View row = movable.getAdapter().getView(0, null, movable);
        assertTrue(texts(row).contains("Movable"));

        // A tapped row ticks its app and rebinds; Move opens the app's details screen.
        row.findViewById(R.id.junk_detail_item_row).performClick();
        // The same row is passed back as convertView, so the tick is rebound onto it.
        movable.getAdapter().getView(0, row, movable);
        // main_button is looked up inside the move tab's button container, because other layouts
        // use the same id.
        tab.getView().findViewById(R.id.app_move_movable_app_bt_content).findViewById(R.id.main_button).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.movable", details.getDataString());
    }

    @Test
    public void moveTabShowsItsNoSdCardStateOnEmulatedStorage() {
        // Emulated storage is enough to show the no-SD-card state.
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        Fragment tab = (Fragment) AppManageActivity.getFragments(open().get()).get(2);
        runUntil(() -> tab.getView() != null, 2000);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.app_move_no_sdcard_content).getVisibility());
    }

    @Test
    public void withoutUsageAccessTheDialogOpensTheSettings() {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED for usage stats on this app's uid and package makes the dialog appear
        // during setup; it is checked straight away.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(),
                AppOpsManager.MODE_IGNORED);
        AppManageActivity activity = open().get();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("uninstall_app");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.confirm_dialog_confirm).performClick();
        // This literal string is the value of Settings.ACTION_USAGE_ACCESS_SETTINGS.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
