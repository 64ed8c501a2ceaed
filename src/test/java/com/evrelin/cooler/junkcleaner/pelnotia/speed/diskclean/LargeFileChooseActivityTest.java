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

@RunWith(RobolectricTestRunner.class)
public class LargeFileChooseActivityTest {

    @Before
    public void setUp() {
        JunkTestSupport.reset();
    }

    @Test
    public void filesChosenInTheChooserAreTheOnesTheCleanDeletes() throws Exception {
        File first = JunkTestSupport.sparse("Movies/a.mp4", 12L * 1024 * 1024);
        File second = JunkTestSupport.sparse("Movies/b.mkv", 15L * 1024 * 1024);
        DiskCleanActivity cleanScreen = Robolectric.buildActivity(DiskCleanActivity.class,
                new Intent(JunkTestSupport.context(), DiskCleanActivity.class)).setup().get();
        DataManager manager = DiskCleanActivity.getController(cleanScreen);
        runUntil(() -> manager.getState() == CleanState.SCANNED && !manager.groups.isEmpty());

        // The big-file row opens the chooser, as the user taps it.
        ExpandableListView list = (ExpandableListView) cleanScreen.findViewById(R.id.disk_clean_listview);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        row.findViewById(R.id.triangle).performClick();
        Intent intent = shadowOf(cleanScreen).getNextStartedActivityForResult().intent;
        assertEquals(7, intent.getIntExtra("type", -1));

        // Opening selects the first file; tapping it again unselects it; the second is chosen
        // through the file dialog.
        LargeFileChooseActivity chooser = Robolectric.buildActivity(LargeFileChooseActivity.class, intent).setup().get();
        CleanItem entry = JunkTestSupport.entries(manager, 7).get(0);
        JunkItem3 firstItem = entry.getChildren().get(0);
        JunkItem3 secondItem = entry.getChildren().get(1);
        assertTrue(firstItem.isSelected());
        ListView files = (ListView) chooser.findViewById(R.id.list);
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(firstItem.isSelected());
        assertTrue(secondItem.isSelected());
        assertEquals(second.length(), DataManager.getSelectedSize(manager.groupItems));

        chooser.onHeaderBack();
        shadowOf(cleanScreen).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);
        cleanScreen.findViewById(R.id.footer_btn).performClick();
        runUntil(cleanScreen::isFinishing);
        assertTrue(first.exists());
        assertFalse(second.exists());
    }
}
