/*
 * Runs the disk-clean screen end to end: it seeds files in storage, waits for DataManager to
 * finish scanning, then checks each junk group's size and what the footer button deletes. Group
 * types are plain ints, and each test infers the type-to-kind mapping from where its files land,
 * such as 0 for the apk and 6 for the log. Other tests cover the ignore list stored in the
 * database, ad folders, and a removable card whose files can be deleted only after a document-tree
 * grant. Every test waits on state, finishing or a database row through JunkTestSupport.runUntil,
 * because scanning and cleaning run asynchronously.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanGroup;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanRecordDao;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ConfirmDialogFragment;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DatabaseManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanState;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DocumentFileUtils;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LongTimeNoCleanNotification;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each test builds its own DiskCleanActivity from a plain intent and reads its DataManager through
 * getController.
 */
@RunWith(RobolectricTestRunner.class)
public class DiskCleanActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the baseline that JunkTestSupport.reset
        // sets up.
        JunkTestSupport.reset();
    }

    @Test
    public void scanFindsJunkByGroupAndCleanDeletesTheSelectedFiles() throws Exception {
        // Installing com.example.app is what sorts its Android/data cache into group 1, while
        // com.gone.app, which is not installed, lands in the residual group 2.
        JunkTestSupport.install("com.example.app", "Example");
        File apk = JunkTestSupport.write("Download/old.apk", 1500);
        File cache = JunkTestSupport.write("Android/data/com.example.app/cache/c.tmp", 2000);
        File residual = JunkTestSupport.write("Android/data/com.gone.app/files/r.bin", 3000);
        File log = JunkTestSupport.write("logs/app.log", 500);
        File thumbnail = JunkTestSupport.write("DCIM/.thumbnails/t.jpg", 700);
        // The parent of the parent of Download/old.apk is the storage root, so "empty" is created
        // at the top level; mkdirs must return true, which proves the folder is new.
        File empty = new File(apk.getParentFile().getParentFile(), "empty");
        assertTrue(empty.mkdirs());
        // This file is expected in group 7 at its full 20 MiB.
        File big = JunkTestSupport.sparse("Movies/big.mp4", 20L * 1024 * 1024);

        DiskCleanActivity activity = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(activity);
        // Both conditions are needed: the state can read SCANNED a moment before the groups list
        // is filled.
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());

        // Maps group type to size; each type appears only once here, so no entry is overwritten.
        Map<Integer, Long> sizes = new HashMap<>();
        for (CleanGroup group : manager.groups) {
            sizes.put(group.getType(), group.getSize());
        }
        assertEquals(1500L, (long) sizes.get(0));
        assertEquals(2000L, (long) sizes.get(1));
        assertEquals(3000L, (long) sizes.get(2));
        assertEquals(700L, (long) sizes.get(4));
        // Only the presence of group 5 is checked, because the size the scan gives an empty folder
        // isn't asserted here.
        assertTrue(sizes.containsKey(5));
        assertEquals(500L, (long) sizes.get(6));
        assertEquals(20L * 1024 * 1024, (long) sizes.get(7));

        // Untick the log row through its check box, as the user does.
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.disk_clean_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The log group's position in the adapter follows the order of manager.groups, so it is
        // looked up by type rather than hard-coded.
        int logGroup = indexOfType(manager, 6);
        // A null convertView makes the adapter build a fresh row for the group's first child, the
        // log file.
        View row = adapter.getChildView(logGroup, 0, true, null, list);
        row.findViewById(R.id.checkbox).performClick();
        // Read after the untick, so this total leaves out the log's 500 bytes and is what the next
        // page must report.
        long selected = DataManager.getSelectedSize(manager.groupItems);

        activity.findViewById(R.id.footer_btn).performClick();
        // The clean finishes the activity when it is done, so finishing is the completion signal.
        runUntil(activity::isFinishing);

        assertFalse(apk.exists());
        assertFalse(cache.exists());
        assertFalse(thumbnail.exists());
        assertFalse(empty.exists());
        assertTrue(log.exists());
        // The residual file and the 20 MiB video survive, so those groups are expected to start
        // unticked.
        assertTrue(residual.exists());
        assertTrue(big.exists());
        // The completion page is reached by class name with feedPageType and the selected byte
        // count as extras.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity",
                result.getComponent().getClassName());
        assertEquals("result_page_1738", result.getStringExtra("feedPageType"));
        assertEquals(selected, result.getLongExtra("cleanSize", 0));
        // 1500 + 2000 + 700 = 4200 is only a lower bound, since the deleted empty folder may add
        // to the total.
        assertTrue(selected >= 1500 + 2000 + 700);

        // The clean is recorded, so the long-time-no-clean reminder waits.
        assertTrue(CleanPrefs.getLastCleanTime() > 0);
        assertTrue(CleanPrefs.getLastJunkCleanTime() > 0);
        List<Boolean> due = new ArrayList<>();
        // The notification reports through a callback, and the single false it records means the
        // reminder is not shown so soon after a clean.
        new LongTimeNoCleanNotification(0, 0).show(activity, due::add);
        assertEquals(Collections.singletonList(false), due);
    }

    @Test
    public void ignoringAResidualRowStoresItKeepsItsFilesAndLeavesItOutOfTheNextScan() throws Exception {
        // The log file gives the rescan at the end a group that must still appear, proving the
        // scan ran.
        File residual = JunkTestSupport.write("Android/data/com.gone.app/files/r.bin", 3000);
        JunkTestSupport.write("logs/app.log", 500);
        DiskCleanActivity activity = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(activity);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());

        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.disk_clean_listview);
        View row = list.getExpandableListAdapter().getChildView(indexOfType(manager, 2), 0, true, null, list);
        // A long press on the row's triangle asks whether to ignore the residual entry.
        row.findViewById(R.id.triangle).performLongClick();
        // Idling lets the dialog show before its positive button is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ignore is stored asynchronously, so the test waits until the app folder's path has a
        // row in the database.
        runUntil(() -> isIgnored("Android/data/com.gone.app"));

        assertTrue(residual.exists());
        // The first manager is reset before JunkTestSupport.scan runs a fresh one.
        manager.reset();
        DataManager rescan = JunkTestSupport.scan();
        // A null entry list means the ignored residual group has disappeared entirely, not merely
        // emptied.
        assertEquals(null, JunkTestSupport.entries(rescan, 2));
        assertEquals(1, JunkTestSupport.entries(rescan, 6).size());
    }

    @Test
    public void adFoldersTheRulesNameFormTheAdGroupAndAreCleaned() throws Exception {
        // banner.jpg and load.log share the ads folder, and .adcache forms the second folder.
        File banner = JunkTestSupport.write("ads/banner.jpg", 2000);
        File cached = JunkTestSupport.write(".adcache/x.dat", 1000);
        File adLog = JunkTestSupport.write("ads/load.log", 300);
        JunkTestSupport.write("ads/promo.apk", 1200);
        // A file named ads inside Pictures must not be treated as an ad folder.
        File kept = JunkTestSupport.write("Pictures/ads.jpg", 500);
        DiskCleanActivity activity = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(activity);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());

        List<CleanItem> adFolders = JunkTestSupport.entries(manager, 3);
        // Two folders, ads and .adcache, make up the ad group.
        assertEquals(2, adFolders.size());
        // 2000 + 1000 + 300 + 1200 = 4500, so the promo apk and the log inside ads count toward
        // the ad folder rather than their own groups.
        assertEquals(4500L, manager.getSizeByType(3));
        // Because their folder claims them, neither the log group 6 nor the apk group 0 exists.
        assertEquals(null, JunkTestSupport.entries(manager, 6));
        assertEquals(null, JunkTestSupport.entries(manager, 0));
        for (CleanItem folder : adFolders) {
            assertTrue(folder.isSelected());
        }

        activity.findViewById(R.id.footer_btn).performClick();
        runUntil(activity::isFinishing);
        assertFalse(banner.exists());
        assertFalse(cached.exists());
        assertFalse(adLog.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void sdCardJunkIsListedAndAfterTheGrantCleanedThroughTheDocumentTree() throws Exception {
        // mountSdCard returns the root of a card mounted under the given fs UUID.
        File sdCard = JunkTestSupport.mountSdCard("1A2B-3C4D");
        File apk = new File(sdCard, "Download/old.apk");
        File log = new File(sdCard, "logs/sd.log");
        apk.getParentFile().mkdirs();
        log.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[1500]);
        Files.write(log.toPath(), new byte[400]);
        DiskCleanActivity activity = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(activity);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());
        // getPath2 carries the card file's real path, which the tree deletion later matches.
        assertEquals(apk.getPath(), JunkTestSupport.entries(manager, 0).get(0).getPath2());
        // The card's 400-byte log is still listed under group 6 before any grant.
        assertEquals(400L, manager.getSizeByType(6));

        // The tip asks for the grant; the picker's answer is the card's tree.
        View tip = activity.findViewById(R.id.disk_clean_white_tip);
        // The tip is visible because no tree grant is stored yet.
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is added by a pending transaction, which must run before
        // findFragmentByTag can see it.
        activity.getSupportFragmentManager().executePendingTransactions();
        ((ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("auth_prompt"))
                .getView().findViewById(R.id.confirm_dialog_confirm).performClick();
        // Confirming starts a document-tree picker for result, which the test answers itself.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The tree document id "1A2B-3C4D:" has nothing after the colon, so the grant covers the
        // card's root.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1A2B-3C4D:");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        // A granted tree hides the tip at once.
        assertEquals(View.GONE, tip.getVisibility());

        activity.findViewById(R.id.footer_btn).performClick();
        runUntil(activity::isFinishing);
        assertFalse(apk.exists());
        assertFalse(log.exists());
        // The deletions must also appear in SdCardDocuments.deleted, which shows they went through
        // the document tree rather than plain File deletes.
        assertTrue(JunkTestSupport.SdCardDocuments.deleted.containsAll(Arrays.asList(apk, log)));
    }

    @Test
    public void aFileBesideTheGrantedFolderIsNotDeletedThroughTheTree() throws Exception {
        File sdCard = JunkTestSupport.mountSdCard("1A2B-3C4D");
        File inside = new File(sdCard, "Music/Old/a.mp3");
        // MusicOld starts with the same characters as Music but is a sibling folder, not a child.
        File beside = new File(sdCard, "MusicOld/a.mp3");
        inside.getParentFile().mkdirs();
        beside.getParentFile().mkdirs();
        Files.write(inside.toPath(), new byte[10]);
        Files.write(beside.toPath(), new byte[10]);
        // The grant is stored under "auth_extra_rui" as a tree URI for the Music folder on the
        // card.
        CleanPrefs2.putString(JunkTestSupport.context(), "auth_extra_rui", DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents", "1A2B-3C4D:Music").toString());

        // A null first argument is passed and only the path decides the target; the beside path
        // must not reach the Music tree.
        DocumentFileUtils.deleteDocument(null, beside.getPath());
        assertTrue(inside.exists());
        DocumentFileUtils.deleteDocument(null, inside.getPath());
        // Only the file inside the granted folder appears among the tree deletions.
        assertEquals(Collections.singletonList(inside), JunkTestSupport.SdCardDocuments.deleted);
    }

    @Test
    public void withoutTheGrantTheCardsJunkStaysAndIsNotCountedAsFreed() throws Exception {
        File sdCard = JunkTestSupport.mountSdCard("1A2B-3C4D");
        File apk = new File(sdCard, "Download/old.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[1500]);
        // An empty folder on the card, paired below with one in internal storage, shows the grant
        // gates folders as well as files.
        File emptyFolder = new File(sdCard, "emptySD");
        emptyFolder.mkdirs();
        File log = JunkTestSupport.write("logs/app.log", 500);
        // The parent of the parent of logs/app.log is the internal root, so emptyA sits at the top
        // level.
        File emptyInternal = new File(log.getParentFile().getParentFile(), "emptyA");
        emptyInternal.mkdirs();
        DiskCleanActivity activity = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(activity);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());

        activity.findViewById(R.id.footer_btn).performClick();
        runUntil(activity::isFinishing);
        // Without a grant both card entries stay on disk.
        assertTrue(apk.exists() && emptyFolder.exists());
        assertFalse(log.exists() || emptyInternal.exists());
        // The freed size counts only what was actually removed, the 500-byte log plus 4096, and
        // leaves out the card's 1500-byte apk.
        assertEquals(500L + 4096, shadowOf(activity).getNextStartedActivity().getLongExtra("cleanSize", 0));
    }

    /**
     * The database is closed in finally, so it is released even when the lookup throws.
     */
    private static boolean isIgnored(String path) {
        DatabaseManager databases = DatabaseManager.getInstance(JunkTestSupport.context());
        try {
            return CleanRecordDao.exists(databases.open(), path);
        } finally {
            databases.close();
        }
    }

    /**
     * Linear search by type; the AssertionError fails the test and names the missing type.
     */
    private static int indexOfType(DataManager manager, int type) {
        for (int g = 0; g < manager.groups.size(); g++) {
            if (manager.groups.get(g).getType() == type) {
                return g;
            }
        }
        throw new AssertionError("no group " + type);
    }
}
