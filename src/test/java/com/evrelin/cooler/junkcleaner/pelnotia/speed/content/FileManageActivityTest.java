/*
 * Puts four files into the media index, opens the file manager and walks every tab, checking that
 * each lists only its own file. It then drives the header popup to tick and untick every tab at
 * once, and deletes each file through its tab's button. The tabs come from
 * FileManageActivity.getFragments in the same order as the expected names, and each list fills
 * asynchronously, so the test polls before reading rows.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.content;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.context;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.runUntil;
import static com.evrelin.cooler.junkcleaner.pelnotia.speed.AppsTestSupport.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItem2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.MediaProviderSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.List;

/**
 * The file manager as the device card opens it: each tab lists its kind of file from the media
 * index, the header's select-all checks them all and its deselect-all clears them; Delete removes
 * the checked files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManageActivityTest {

    @Test
    public void eachTabListsItsFilesAndSelectAllChecksThem() {
        // Marks external storage as mounted before anything is indexed or listed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The media index must be installed before index() calls add rows to it.
        MediaProviderSupport.install();
        // writeFile creates the file and returns it, and its path is what the tab rows later
        // report through getPath.
        MediaProviderSupport.index(writeFile("Music/song.mp3", 600 * 1024), "audio", "audio/mpeg", 60000);
        MediaProviderSupport.index(writeFile("Movies/clip.mp4", 4000), "video", "video/mp4", 5000);
        MediaProviderSupport.index(writeFile("Pictures/photo.jpg", 3000), "images", "image/jpeg", 0);
        MediaProviderSupport.index(writeFile("Documents/report.docx", 10 * 1024 * 1024 + 1), "file",
                "application/msword", 0);
        // A removable card beside the internal storage brings the select-all header.
        StorageManager storage = (StorageManager) context().getSystemService(Context.STORAGE_SERVICE);
        // The card's directory sits under the cache dir and is created up front, so the volume
        // below points at a real folder.
        File card = new File(context().getCacheDir(), "card");
        card.mkdirs();
        // A non-primary, removable, non-emulated volume is registered with the shadow
        // StorageManager; the fs UUID is only an identifier for it.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("card", card, "SD card",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(false).setIsRemovable(true).setIsEmulated(false)
                .setFsUuid("1234-5678").build());

        // The activity reads the int extra "type"; 10 is the value used here.
        Intent intent = new Intent(context(), FileManageActivity.class).putExtra("type", 10);
        FileManageActivity activity = Robolectric.buildActivity(FileManageActivity.class, intent).setup().get();
        // Tabs come back untyped, so they are cast to Fragment wherever their views are needed.
        List<?> tabs = FileManageActivity.getFragments(activity);
        String[] expected = {"song.mp3", "clip.mp4", "photo.jpg", "report.docx"};
        for (int i = 0; i < 4; i++) {
            Object tab = tabs.get(i);
            // Each tab loads on its own, so the wait needs both a created view and at least one
            // row; the limit is 5000.
            runUntil(() -> ((Fragment) tab).getView() != null && listOf(tab).getCount() > 0, 5000);
            ListView list = listOf(tab);
            // A single row per tab shows the kinds don't leak into each other's lists.
            assertEquals(1, list.getCount());
            assertTrue(((JunkItem2) list.getItemAtPosition(0)).getPath().endsWith(expected[i]));
        }

        // The right header button opens a popup, read back through the application shadow as the
        // latest popup window.
        activity.findViewById(R.id.file_manage_right_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.file_manage_select_all).performClick();
        for (Object tab : tabs) {
            assertTrue(((JunkItem2) listOf(tab).getItemAtPosition(0)).isSelected());
        }

        // The menu now offers to deselect them all.
        activity.findViewById(R.id.file_manage_right_button).performClick();
        // The popup is fetched again because the second click shows a new one whose label has
        // changed.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView deselect = popup.getContentView().findViewById(R.id.file_manage_select_all);
        // After select-all the same view id now carries the deselect_all text, so one id toggles
        // both actions.
        assertEquals(context().getString(R.string.deselect_all), deselect.getText().toString());
        deselect.performClick();
        for (Object tab : tabs) {
            assertFalse(((JunkItem2) listOf(tab).getItemAtPosition(0)).isSelected());
        }

        // A tapped row is ticked, and Delete removes its file from storage and from the list.
        for (Object tab : tabs) {
            ListView list = listOf(tab);
            File file = new File(((JunkItem2) list.getItemAtPosition(0)).getPath());
            // getView with a null convertView inflates a fresh row for position 0, and clicking it
            // ticks that item.
            list.getAdapter().getView(0, null, list).performClick();
            ((Fragment) tab).getView().findViewById(R.id.main_button).performClick();
            assertFalse(file.exists());
            // The deleted row must also leave the adapter, not only the disk.
            assertEquals(0, list.getCount());
        }
    }

    /**
     * The tab's view must already exist; getView() is null before the fragment is created, and the
     * call would then fail.
     */
    private static ListView listOf(Object tab) {
        return ((Fragment) tab).getView().findViewById(R.id.listview);
    }
}
