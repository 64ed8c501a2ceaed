/*
 * Pins down the per-app media model behind the media clean. Each test builds an AppJunkInfo whose
 * video list holds hand-made CleanItems and whose other sections are empty lists. It then drives
 * the section selection, size and paging methods, or sorts items with the size and date
 * comparators. The check state is recomputed only by updateStatus or selectAll, so a test must
 * call one of them after toggling an item.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules the media clean rests on: tri-state section checks, section paging and sizes, and the
 * size and date sort orders.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJunkInfoTest {

    /**
     * The modified argument is passed to setTotalSize, and the date sort test relies on that value
     * for its order. The size argument goes to the constructor.
     */
    private static CleanItem item(String name, long size, long modified) {
        CleanItem item = new CleanItem(name, size, CleanType.VIDEOFILE, null, "", "/sdcard/" + name);
        item.setTotalSize(modified);
        return item;
    }

    /**
     * Every section other than videos gets an empty list rather than being left unset. Section 1
     * is expected to have zero pages, which covers the empty case.
     */
    private static AppJunkInfo appWithVideos(CleanItem... videos) {
        AppJunkInfo info = new AppJunkInfo("com.whatsapp");
        info.setVideos(new ArrayList<>(Arrays.asList(videos)));
        info.setThumbs(new ArrayList<>());
        info.setAudios(new ArrayList<>());
        info.setDocs(new ArrayList<>());
        info.setCaches(new ArrayList<>());
        return info;
    }

    @Test
    public void sectionCheckGoesFromNoneToPartToAllAndBack() {
        CleanItem a = item("a.mp4", 10, 1);
        CleanItem b = item("b.mp4", 20, 2);
        AppJunkInfo info = appWithVideos(a, b);
        // State 0 means no item in the section is selected. It is read only after updateStatus has
        // recounted the items.
        info.updateStatus(0);
        assertEquals(0, info.getState(0));

        // Toggling one of two items and then recounting gives state 1, the partial mark.
        a.toggleSelected();
        info.updateStatus(0);
        assertEquals(1, info.getState(0));

        // selectAll on a partial section selects every item and gives state 2.
        info.selectAll(0);
        assertEquals(2, info.getState(0));
        assertTrue(a.isSelected() && b.isSelected());

        // selectAll on a fully selected section clears every item, so the cycle goes back to 0
        // rather than staying at 2.
        info.selectAll(0);
        assertEquals(0, info.getState(0));
        assertFalse(a.isSelected() || b.isSelected());
    }

    @Test
    public void sizesComeFromTheItemsAndPagesFollowExpansion() {
        AppJunkInfo info = appWithVideos(item("1.mp4", 100, 0), item("2.mp4", 200, 0), item("3.mp4", 300, 0),
                item("4.mp4", 400, 0), item("5.mp4", 500, 0), item("6.mp4", 600, 0), item("7.mp4", 700, 0));
        // The section size is the sum of the item sizes: 100 + 200 + … + 700 = 2800. It is also
        // the whole app's total, because the other sections are empty.
        assertEquals(2800, info.getSizeOfType(0));
        assertEquals(2800, info.getTotalSize());
        // Seven videos are three grid rows: collapsed shows a header, one row and the bottom row.
        assertEquals(3, info.getPageCount(0));
        // Expanding section 0 shows all three grid rows between the header and the bottom row: 1 +
        // 3 + 1 = 5 pages.
        info.setSelected(0, true);
        assertEquals(5, info.getPageCount(0));
        // Section 1 (thumbs) is empty, so it has no pages at all, not even a header.
        assertEquals(0, info.getPageCount(1));
    }

    @Test
    public void sortsPutTheLargestAndTheNewestFirst() {
        CleanItem small = item("small.mp4", 10, 300);
        CleanItem big = item("big.mp4", 90, 100);
        CleanItem middle = item("middle.mp4", 50, 200);
        List<CleanItem> list = new ArrayList<>(Arrays.asList(small, big, middle));

        // Size order puts the largest first, 90, 50, 10, whatever the input order is.
        Collections.sort(list, new KosSizeComparator(null));
        assertEquals(Arrays.asList(big, middle, small), list);

        // Date order sorts on the modified values 300, 200, 100, newest first. This reverses the
        // size order for the same three items.
        Collections.sort(list, new KosDateComparator(null));
        assertEquals(Arrays.asList(small, middle, big), list);
    }
}
