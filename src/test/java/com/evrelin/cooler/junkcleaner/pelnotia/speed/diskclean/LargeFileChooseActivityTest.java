/*
 * Checks the chooser that opens from a large-file row on the disk-clean screen. The scan must
 * finish first; tapping a row's triangle then starts LargeFileChooseActivity for result with type
 * 7, and the chooser is built from that same intent. Both screens act on the same JunkItem3
 * objects held by the DataManager, so ticks made in the chooser are read back through the manager.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean;

import static com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanState;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItem3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkTestSupport;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LargeFileChooseActivityTest {

    @Before
    public void setUp() {
        JunkTestSupport.reset();
    }

    @Test
    public void chooserOpensWithOnlyTheTappedFileTickedAndTheCleanDeletesOnlyIt() throws Exception {
        // Both files are expected in the large-file group 7.
        File first = JunkTestSupport.sparse("Movies/a.mp4", 12L * 1024 * 1024);
        File second = JunkTestSupport.sparse("Movies/b.mkv", 15L * 1024 * 1024);
        DiskCleanActivity cleanScreen = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(cleanScreen);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());

        // The user taps the row of b.mkv, which opens the chooser.
        List<CleanItem> entries = JunkTestSupport.entries(manager, 7);
        assertEquals(2, entries.size());
        // The scan's order of the two entries isn't fixed, so the row for b.mkv is found by name.
        int tapped = entries.get(0).getName2().equals("b.mkv") ? 0 : 1;
        ExpandableListView list = (ExpandableListView) cleanScreen.findViewById(R.id.disk_clean_listview);
        // Group 7 is the only group this scan finds, so it sits at position 0 in the adapter.
        View row = list.getExpandableListAdapter().getChildView(0, tapped, true, null, list);
        row.findViewById(R.id.triangle).performClick();
        // The chooser is opened for result, and its intent is replayed below to build it.
        Intent intent = shadowOf(cleanScreen).getNextStartedActivityForResult().intent;
        assertEquals(7, intent.getIntExtra("type", -1));

        LargeFileChooseActivity chooser = Robolectric.buildActivity(LargeFileChooseActivity.class, intent).setup().get();
        ListView files = (ListView) chooser.findViewById(R.id.list);
        // Only the tapped file is listed in the chooser.
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("b.mkv", ((JunkItem3) files.getAdapter().getItem(0)).getName());
        assertTrue(entries.get(tapped).getChildren().get(0).isSelected());
        assertFalse(entries.get(1 - tapped).getChildren().get(0).isSelected());
        // The selected total equals b.mkv's 15 MiB length, so opening the chooser also left a.mp4
        // unticked.
        assertEquals(second.length(), DataManager.getSelectedSize(manager.groupItems));

        chooser.onHeaderBack();
        // The chooser runs on its own controller, so its cancelled result is handed to the clean
        // screen by hand; the tick made on opening survives the cancel.
        shadowOf(cleanScreen).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);
        cleanScreen.findViewById(R.id.footer_btn).performClick();
        runUntil(cleanScreen::isFinishing);
        assertTrue(first.exists());
        // Only the file that stayed ticked is deleted.
        assertFalse(second.exists());
    }

    @Test
    public void aFileUntickedInTheChooserOrChosenThroughItsDialogFollowsTheUser() throws Exception {
        JunkTestSupport.sparse("Movies/a.mp4", 12L * 1024 * 1024);
        DiskCleanActivity cleanScreen = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(cleanScreen);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());
        ExpandableListView list = (ExpandableListView) cleanScreen.findViewById(R.id.disk_clean_listview);
        list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.triangle).performClick();
        Intent intent = shadowOf(cleanScreen).getNextStartedActivityForResult().intent;
        LargeFileChooseActivity chooser = Robolectric.buildActivity(LargeFileChooseActivity.class, intent).setup().get();
        // The item comes from the manager, and the chooser shares it, so its isSelected reflects
        // the chooser's clicks.
        JunkItem3 file = JunkTestSupport.entries(manager, 7).get(0).getChildren().get(0);

        // A tap on the ticked file unticks it; a tap on an unticked one asks through the dialog.
        ListView files = (ListView) chooser.findViewById(R.id.list);
        // The first tap on the ticked file unticks it straight away.
        files.performItemClick(null, 0, 0);
        assertFalse(file.isSelected());
        // Tapping the unticked file doesn't tick it; it opens a dialog, so the item stays unticked
        // until the dialog is answered.
        files.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.isSelected());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the confirmed dialog ticks the file again.
        assertTrue(file.isSelected());
    }
}
