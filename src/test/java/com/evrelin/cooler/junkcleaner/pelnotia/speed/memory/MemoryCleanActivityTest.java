/*
 * Drives the memory-clean screen under Robolectric with staged installed apps, running apps,
 * whitelist rows and memory sizes, then checks what it lists, which app it stops and what it
 * passes to the result screen. All staging through BoostTestSupport happens before the activity is
 * built, because the scan starts as the activity opens and reads that state. The tests then poll
 * with runUntil until the screen reaches a visible state. They do not assume the scan finishes
 * within one pass of the main looper.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.activityManager;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setMemory;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DatabaseManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.EntrySource;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MemoryRecord;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.WhiteListDao;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {

    /**
     * Builds the activity with an entry source of "main_tab" on its intent and takes it through
     * setup, so its scan begins at once.
     */
    private MemoryCleanActivity start() {
        Intent intent = new Intent(context(), MemoryCleanActivity.class);
        EntrySource.putSource(intent, "main_tab");
        return Robolectric.buildActivity(MemoryCleanActivity.class, intent).setup().get();
    }

    @Test
    public void listsRunningAppsStopsTheSelectedOnesAndOpensTheResult() {
        install("com.example.chat", "Chat", false);
        install("com.example.maps", "Maps", false);
        install("com.example.radio", "Radio", false);
        // Radio goes into the whitelist, and the database is closed again, before the activity
        // opens. The scan must therefore leave Radio out, and the listed set below holds only Chat
        // and Maps.
        WhiteListDao.insert(DatabaseManager.getInstance(context()).open(), new MemoryRecord(0, "com.example.radio", "Radio"));
        DatabaseManager.getInstance(context()).close();
        setRunning("com.example.chat", "com.example.maps", "com.example.radio");
        // Memory sizes of 4 GiB and 1 GiB, written as shifts of 30 bits.
        setMemory(4L << 30, 1L << 30);

        MemoryCleanActivity activity = start();
        // action_layout turning visible marks the end of the scan; the wait allows up to 5000 ms.
        runUntil(() -> activity.findViewById(R.id.action_layout).getVisibility() == View.VISIBLE, 5000);

        List<CleanItem> apps = MemoryCleanActivity.getChildItems(activity).get(0);
        Set<String> listed = new HashSet<>();
        // The memory class is in megabytes, so with a class of 80 every listed app must report 80
        // × 1024 × 1024 bytes as its size.
        long heap = activityManager().getMemoryClass() * 1024L * 1024L;
        for (CleanItem app : apps) {
            listed.add(app.getFilePath());
            assertEquals(heap, (long) app.getSize2());
            // Every app except Maps stays selected, which leaves Chat as the only app to stop.
            app.setSelected(!"com.example.maps".equals(app.getFilePath()));
        }
        assertEquals(new HashSet<>(Arrays.asList("com.example.chat", "com.example.maps")), listed);

        activity.findViewById(R.id.sort_btn).performClick();
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("memory_result_page_1738", result.getStringExtra("feedPageType"));
        // With only Chat selected, the freed size passed on is one app's heap, not two.
        assertEquals(heap, result.getLongExtra("cleanSize", -1));
        // The shadow activity manager records the package whose background processes were stopped;
        // it must be Chat, not the deselected Maps.
        assertEquals("com.example.chat", shadowOf(activityManager()).getBackgroundPackage());
    }

    @Test
    public void backDuringTheScanAsksFirst() {
        // Back is pressed while the scan runs, with no running apps staged, and must raise the
        // dialog tagged ConfirmDialog instead of leaving.
        setRunning();
        MemoryCleanActivity activity = start();

        activity.findViewById(R.id.header_back).performClick();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null, 1000);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
    }
}
