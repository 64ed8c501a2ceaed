/*
 * Installs com.whatsapp and writes media and cache files of known byte sizes through
 * AppsTestSupport. It resets the shared PelnoTiaManager singleton and selects that package, then
 * opens AppCleanerActivity and polls until its adapter holds the expected rows. Results are read
 * through AppCleanerActivity's static getAdapter and getAppList accessors. Every size asserted is
 * the exact sum of the bytes written in setup.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.app.clean;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.install;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.texts;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppJunkInfo;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppListAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseHolder;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.PelnoTiaManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileSizeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

/**
 * The app cleaner as the home card opens it: a chat app's media folders and cache folder on
 * storage are walked, listed with their sizes, and the cache is cleaned off the disk.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCleanerActivityTest {
    /**
     * Kept so the cleaning test can check which files survive.
     */
    private File video;
    private File cache;
    private File nestedCache;

    @Before
    public void placeWhatsAppFiles() {
        install("com.whatsapp", "WhatsApp", 100, 0);
        video = writeFile("WhatsApp/Media/WhatsApp Video/clip.mp4", 3000);
        writeFile("WhatsApp/Media/WhatsApp Images/photo.jpg", 2000);
        writeFile("WhatsApp/Media/WhatsApp Audio/voice.mp3", 1000);
        writeFile("WhatsApp/Media/WhatsApp Documents/notes.pdf", 500);
        // One cache file sits directly in the cache folder and one in a subfolder, so the cleaning
        // must walk into subfolders.
        cache = writeFile("Android/data/com.whatsapp/cache/a.tmp", 4000);
        nestedCache = writeFile("Android/data/com.whatsapp/cache/img/b.tmp", 1000);
        // Clears whatever an earlier test left in the singleton before the package is selected.
        PelnoTiaManager.INSTANCE.get().reset();
        PelnoTiaManager.INSTANCE.get().setSelectedPackage("com.whatsapp");
    }

    private AppCleanerActivity open() {
        ActivityController<AppCleanerActivity> controller = Robolectric.buildActivity(AppCleanerActivity.class,
                new Intent(context(), AppCleanerActivity.class)).setup();
        AppCleanerActivity activity = controller.get();
        // One row means the scan has finished with only the one installed app listed.
        runUntil(() -> AppCleanerActivity.getAdapter(activity).getItemCount() == 1, 5000);
        return activity;
    }

    @Test
    public void listsTheAppsMediaAndCachesWithSizes() {
        AppCleanerActivity activity = open();
        AppJunkInfo app = (AppJunkInfo) AppCleanerActivity.getAppList(activity).get(0);
        assertEquals("com.whatsapp", app.getPackageName());
        // Types 0 to 3 match the video, image, audio and document files by their byte counts.
        assertEquals(3000, app.getSizeOfType(0));
        assertEquals(2000, app.getSizeOfType(1));
        assertEquals(1000, app.getSizeOfType(2));
        assertEquals(500, app.getSizeOfType(3));
        // Type 4 is the two cache files, 4000 + 1000 = 5000 bytes.
        assertEquals(5000, app.getSizeOfType(4));
        // The total is 3000 + 2000 + 1000 + 500 + 5000 = 11500 bytes.
        assertEquals(11500, app.getTotalSize());

        List<String> shown = texts(activity.findViewById(R.id.recycler_view));
        assertTrue(shown.toString(), shown.contains("WhatsApp"));
        // The formatted total and the formatted cache size must both appear as view texts.
        assertTrue(shown.contains(FileSizeFormatter.formatSize(11500)));
        assertTrue(shown.contains(FileSizeFormatter.formatSize(5000)));
        assertTrue(shown.contains("Videos") && shown.contains("Other files"));
        // The loading view must be gone once the scan is done.
        assertEquals(View.GONE, activity.findViewById(R.id.app_manage_loading_content).getVisibility());
    }

    @Test
    public void cleaningTheCachesDeletesThemFromStorage() {
        AppCleanerActivity activity = open();
        activity.findViewById(R.id.cleanNowBtn).performClick();
        // The files must leave the disk first; only then is the in-memory cache list expected to
        // empty.
        runUntil(() -> !cache.exists() && !nestedCache.exists(), 5000);
        runUntil(() -> ((AppJunkInfo) AppCleanerActivity.getAppList(activity).get(0)).getCaches().isEmpty(), 5000);
        // Cleaning removes only the caches: the video file must survive.
        assertTrue(video.exists());
        assertFalse(cache.exists());
    }

    @Test
    public void aRowRecycledForAnAppWithOnlyVideosHidesTheUpperMediaRows() {
        // A second app whose only file is an 800-byte video under Movies/Messenger.
        install("com.facebook.orca", "Messenger", 100, 0);
        writeFile("Movies/Messenger/call.mp4", 800);
        AppCleanerActivity activity = Robolectric.buildActivity(AppCleanerActivity.class,
                new Intent(context(), AppCleanerActivity.class)).setup().get();
        AppListAdapter adapter = AppCleanerActivity.getAdapter(activity);
        // Two rows are expected: WhatsApp and Messenger.
        runUntil(() -> adapter.getItemCount() == 2, 5000);
        // One holder is created by hand and bound to both positions in turn, as a recycled row
        // would be. The test expects position 1 to be the videos-only app, so rows shown for
        // WhatsApp must be hidden again on the second bind.
        BaseHolder holder = adapter.onCreateViewHolder(activity.findViewById(R.id.recycler_view), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.second_recyclerlayout).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.fourth_recyclerlayout).getVisibility());
    }
}
