/*
 * Tests the junk engine on its own, with JunkTestSupport resetting its state before each test. The
 * tests cover the background scan that feeds the home junk card, the storage walk and the records
 * it writes to the cache databases, the ignore list, and the selection marks across an entry and
 * its sub-items. A clean that deletes only the selected sub-item ends the set. DataManager
 * instances keep their groups and items, so the last test adds to the manager's lists before
 * cleaning.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.talnero.cleansdk.service.callback.DeleteItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The junk engine on its own: the background scan the home card reads, the storage walk's
 * records, the ignore list, the check marks and a clean of part of an entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Before
    public void setUp() {
        // DataManager and the scan state persist between tests, so they are reset first. Without
        // that, a size from an earlier test would add to this one.
        JunkTestSupport.reset();
    }

    @Test
    public void feedJunkCardGetsTheBackgroundScanSizeAndARescanDoesNotAddUp() throws Exception {
        JunkTestSupport.write("logs/a.log", 100 * 1024);
        JunkTestSupport.write("DCIM/.thumbnails/t.jpg", 20 * 1024);
        JunkFeedProvider provider = new JunkFeedProvider(null);
        // loadCards answers with a placeholder slot. The real card arrives only after pullCard,
        // through the slot's callback.
        AdItem2 slot = (AdItem2) provider.loadCards(null, "load", "bucket", 0).get(0);
        List<CardItem> delivered = new ArrayList<>();
        slot.setCallback((item, card, elapsed) -> delivered.add(card));
        provider.pullCard(slot);
        runUntil(() -> !delivered.isEmpty());
        // The delivered card carries the scanned size through getDismissTime: the 100 KB log plus
        // the 20 KB thumbnail, which is 120 KB.
        assertEquals(120 * 1024, ((DialogCard) delivered.get(0)).getDismissTime());

        DataManager manager = DataManager.INSTANCE.get("test");
        // Type 6 holds only the 100 KB log. The thumbnail is counted elsewhere.
        assertEquals(100 * 1024, manager.getSizeByType(6));
        manager.startScan();
        runUntil(() -> manager.getState() == CleanState.SCANNED);
        // A second scan ends at the same 120 KB, not 240 KB, and no second card is delivered.
        assertEquals(120 * 1024, manager.getJunkSize());
        assertEquals(1, delivered.size());
    }

    @Test
    public void storageWalkRecordsEachKindOfJunk() throws Exception {
        JunkTestSupport.install("com.example.app", "Example");
        File cache = JunkTestSupport.write("Android/data/com.example.app/cache/c.tmp", 2000);
        // com.gone.app is not installed, so its obb folder is a leftover. Its two files are 3000 +
        // 1000 bytes, 4000 in total, in 2 files.
        JunkTestSupport.write("Android/obb/com.gone.app/main.obb", 3000);
        JunkTestSupport.write("Android/obb/com.gone.app/patch.obb", 1000);
        // The upper-case .LOG extension is still recorded as a type 11 log entry.
        File log = JunkTestSupport.write("Download/trace.LOG", 300);
        JunkTestSupport.write("Download/setup.apk", 20 * 1024 * 1024);
        // Type 7 must hold this 11 MB file as the only entry. The 20 MB setup.apk written above is
        // not counted there.
        File big = JunkTestSupport.sparse("Movies/big.mkv", 11L * 1024 * 1024);
        new JunkIndexer(JunkTestSupport.context()).index();

        CacheDbManager databases = CacheDbManager.getInstance(JunkTestSupport.context());
        SQLiteDatabase junk = databases.open(1);
        List<RemnantRecord> residual = CacheCleaner.getInstance().query(junk, 0, 0);
        assertEquals(1, residual.size());
        assertEquals("com.gone.app", residual.get(0).getKey());
        assertEquals(4000, residual.get(0).getSize());
        assertEquals(2, residual.get(0).getCount());
        assertEquals(log.getPath(), JunkDbQuery.getInstance().query(junk, 11).get(0).getPath());
        List<DbJunkRecord> bigFiles = JunkDbQuery.getInstance().query(junk, 7);
        assertEquals(1, bigFiles.size());
        assertEquals(big.getPath(), bigFiles.get(0).getPath());
        // Database 1 is closed before database 0 is opened, so only one is open at a time.
        databases.close(1);
        SQLiteDatabase caches = databases.open(0);
        // The cache record is stored under the folder that holds the cache file, not under the
        // file's own path.
        android.database.Cursor cursor = caches.query("cache_file", null, "path = ?", new String[]{cache.getParent()}, null, null, null);
        assertTrue(cursor.moveToFirst());
        cursor.close();
        databases.close(0);
    }

    @Test
    public void ignoreListMatchesStorageRelativePathsAndTheFoldersBelowThem() {
        File root = android.os.Environment.getExternalStorageDirectory();
        DatabaseManager databases = DatabaseManager.getInstance(JunkTestSupport.context());
        CleanRecordDao.insert(databases.open(), new CleanRecord("com.gone.app", "Gone",
                DeleteItemConverter.convertPath(root + "/Android/data/com.gone.app"), "newremanent"));
        databases.close();

        assertEquals("Android/data/com.gone.app", DeleteItemConverter.convertPath(root + "/Android/data/com.gone.app"));
        // isExcluded matches only the exact ignored path. A folder below it does not match.
        assertTrue(DeleteItemConverter.isExcluded(root + "/Android/data/com.gone.app"));
        assertFalse(DeleteItemConverter.isExcluded(root + "/Android/data/com.gone.app/files"));
        // isExcludedDir matches anything under the ignored folder, but not a sibling package
        // folder.
        assertTrue(DeleteItemConverter.isExcludedDir(root + "/Android/data/com.gone.app/files/a.bin"));
        assertFalse(DeleteItemConverter.isExcludedDir(root + "/Android/data/com.other.app"));
    }

    @Test
    public void checkMarksFollowTheSubItemsAndACleanDeletesOnlyTheSelectedOnes() throws Exception {
        File kept = JunkTestSupport.write("cache/a.tmp", 100);
        File deleted = JunkTestSupport.write("cache/b.tmp", 200);
        JunkItem3 keptItem = new JunkItem3("a", kept.getPath(), 100, "com.x");
        JunkItem3 deletedItem = new JunkItem3("b", deleted.getPath(), 200, "com.x");
        keptItem.setSelected(true);
        deletedItem.setSelected(true);
        CleanItem entry = new CleanItem("x", 0, CleanType.CACHE_SD, null, "x", (String) null);
        entry.setChildren(new ArrayList<>(Arrays.asList(keptItem, deletedItem)));
        CleanGroup group = new CleanGroup(1);
        List<CleanGroup> groups = new ArrayList<>(Arrays.asList(group));
        List<List<CleanItem>> children = new ArrayList<>();
        children.add(new ArrayList<>(Arrays.asList(entry)));
        // With both sub-items selected, attaching the entry marks the group as selected.
        DataManager.attachItems(group, children.get(0));
        assertTrue(group.isSelected());

        // This call clears keptItem's mark. The entry becomes partly checked rather than selected,
        // the group loses its selection and opens, and only the 200 bytes of b stay selected.
        DataManager.removeItem(keptItem, groups, children, 0, 0);
        assertFalse(entry.isSelected());
        assertTrue(entry.isChecked());
        assertFalse(group.isSelected());
        assertTrue(group.isExpanded());
        assertEquals(200, DataManager.getSelectedSize(children));

        // With index -1 the call acts on the whole group and reselects every sub-item.
        DataManager.removeItem(group, groups, children, 0, -1);
        assertTrue(keptItem.isSelected() && deletedItem.isSelected() && group.isSelected());
        // Clears keptItem again, so only deletedItem is selected when the clean runs.
        DataManager.removeItem(keptItem, groups, children, 0, 0);

        DataManager manager = DataManager.INSTANCE.get();
        manager.groups.addAll(groups);
        manager.groupItems.addAll(children);
        List<Long> cleaned = new ArrayList<>();
        // The clean uses the manager's own groups and items, so the test adds them to the
        // singleton first.
        manager.clean(1, children.get(0), new CleanResultCallbackStub() {
            @Override
            public void onItemDeleted(DeleteItem item) {
                cleaned.add(item.c());
            }

            @Override
            public void onFinished() {
                cleaned.add(-1L);
            }
        });
        runUntil(() -> cleaned.contains(-1L));
        // The recorded values must be 200 from the one delete and then the -1 marker from
        // onFinished, in that order.
        assertEquals(Arrays.asList(200L, -1L), cleaned);
        assertTrue(kept.exists());
        assertFalse(deleted.exists());
        // After the clean the entry keeps only the unselected keptItem as a child, and its file is
        // still on storage.
        assertEquals(Arrays.asList(keptItem), manager.groupItems.get(0).get(0).getChildren());
    }
}
