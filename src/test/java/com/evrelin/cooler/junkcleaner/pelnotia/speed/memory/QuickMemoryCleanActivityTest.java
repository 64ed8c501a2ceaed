/*
 * Runs the one-tap memory boost screen to its end and checks the result screen it opens.
 * runQuickBoost waits for the started intent, checks that the boost finished itself and targets
 * CompleteActivity, and returns that intent. Each test then checks the outcome: either apps
 * stopped and the freed size shown, or the already-clean text when the last boost was recent or
 * nothing runs. The last clean time in CleanPrefs is set before each run because it decides which
 * of these paths the boost takes.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.memory;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.activityManager;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.BoostTestSupport.setRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanPrefs;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.complete.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickMemoryCleanActivityTest {

    private Intent runQuickBoost() {
        QuickMemoryCleanActivity activity = Robolectric.buildActivity(QuickMemoryCleanActivity.class,
                new Intent(context(), QuickMemoryCleanActivity.class)).setup().get();
        // Allows up to 15000 ms for the boost to open its result.
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("quick_boost_result_page_1738", result.getStringExtra("feedPageType"));
        return result;
    }

    @Test
    public void stopsTheRunningAppsAndItsResultPageShowsTheMemoryFreed() {
        // A last clean time of zero puts the previous boost far outside any interval, so this run
        // must stop apps and record a new time.
        CleanPrefs.setLastCleanTime(0);
        install("com.example.news", "News", false);
        install("com.example.music", "Music", false);
        install("com.example.weather", "Weather", false);
        setRunning("com.example.news", "com.example.music", "com.example.weather");
        // Three running apps at a memory class of 80 MB each give the expected "240.0 MB" freed: 3
        // × 80 = 240.
        shadowOf(activityManager()).setMemoryClass(80);

        Intent result = runQuickBoost();

        assertNotNull(shadowOf(activityManager()).getBackgroundPackage());
        assertTrue(System.currentTimeMillis() - CleanPrefs.getLastCleanTime() < 60000);
        // The result intent is fed to a real CompleteActivity, so the freed text is read from its
        // screen as shown.
        CompleteActivity page = Robolectric.buildActivity(CompleteActivity.class, result).setup().get();
        assertEquals(page.getString(R.string.memory_boost_result_freed, "240.0 MB"),
                ((TextView) page.findViewById(R.id.disk_clean_complete_total_size)).getText().toString());
        assertEquals(page.getString(R.string.phonemaster_result_page_header), ((TextView) page.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void showsAlreadyCleanWithinTheIntervalOfTheLastBoost() {
        // A boost one minute ago falls inside the interval, so no package may be stopped and the
        // result text must read as already clean.
        CleanPrefs.setLastCleanTime(System.currentTimeMillis() - 60000);
        install("com.example.mail", "Mail", false);
        setRunning("com.example.mail");

        Intent result = runQuickBoost();

        assertNull(shadowOf(activityManager()).getBackgroundPackage());
        assertEquals(context().getString(R.string.memory_boost_result_clean), result.getStringExtra("result_text"));
    }

    @Test
    public void showsAlreadyCleanWhenNoAppRuns() {
        CleanPrefs.setLastCleanTime(0);
        // No apps are running, so even with the interval long past, the result is the
        // already-clean text.
        setRunning();

        Intent result = runQuickBoost();

        assertEquals(context().getString(R.string.memory_boost_result_clean), result.getStringExtra("result_text"));
    }
}
