/*
 * Installs and runs two apps and opens the whitelist add screen with the stored whitelist, as the
 * junk summary card does. The test taps add on one app's row. Two follow-up checks prove the entry
 * was saved: the "MBS.sm" cleaner's load now returns only the other app, and a newly opened add
 * screen no longer lists the added app.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.settings;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DatabaseManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryRecord;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.WhiteListDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhiteListMemoryAddActivityTest {

    /** Opens the add screen as the junk summary card does: with the current whitelist as "list". */
    private WhiteListMemoryAddActivity open() {
        // Reads the stored whitelist and then closes the database through the same DatabaseManager
        // instance, so opens and closes stay paired.
        ArrayList<MemoryRecord> whitelist = new ArrayList<>(WhiteListDao.queryAll(DatabaseManager.getInstance(context()).openDatabase()));
        DatabaseManager.getInstance(context()).closeDatabase();
        Bundle bundle = new Bundle();
        // The whitelist travels as a Serializable ArrayList under "list"; a fresh copy is made on
        // every open().
        bundle.putSerializable("list", whitelist);
        Intent intent = new Intent(context(), WhiteListMemoryAddActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(WhiteListMemoryAddActivity.class, intent).setup().get();
    }

    private static List<String> listed(WhiteListMemoryAddActivity activity) {
        List<String> packages = new ArrayList<>();
        // getInstalledItems returns plain objects, each of which is cast to MemoryRecord to read
        // its package.
        for (Object record : WhiteListMemoryAddActivity.getInstalledItems(activity)) {
            packages.add(((MemoryRecord) record).getPackageName());
        }
        return packages;
    }

    @Test
    public void addedAppIsSavedAndLeftOutOfBoostAndOfThisList() {
        install("com.example.shop", "Shop", false);
        install("com.example.bank", "Bank", false);
        setRunning("com.example.shop", "com.example.bank");
        WhiteListMemoryAddActivity activity = open();
        assertTrue(listed(activity).contains("com.example.shop"));

        ListView list = activity.findViewById(R.id.list);
        // The row index comes from getInstalledItems, on the assumption that the adapter shows the
        // same order.
        int row = listed(activity).indexOf("com.example.shop");
        // With a null convertView, getView builds a new row, and its add button is clicked
        // directly.
        list.getAdapter().getView(row, null, list).findViewById(R.id.whitelist_memory_add_list_item_add).performClick();

        List<String> boosted = new ArrayList<>();
        // The same cleaner the boost uses, loaded without a callback; each item's file path holds
        // a package name.
        for (CleanItem app : CleanManager.instance.getCleaner("MBS.sm").load(context(), null)) {
            boosted.add(app.getFilePath());
        }
        assertEquals(1, boosted.size());
        assertEquals("com.example.bank", boosted.get(0));
        // A second open() reads the whitelist from the database again, which shows the entry was
        // stored and not only kept in memory.
        List<String> stillToAdd = listed(open());
        assertTrue(!stillToAdd.contains("com.example.shop") && stillToAdd.contains("com.example.bank"));
    }
}
