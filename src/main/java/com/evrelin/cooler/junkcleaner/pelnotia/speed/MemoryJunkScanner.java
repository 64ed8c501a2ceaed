/*
 * Loads memory junk items from the cleaner registered in CleanManager as "MBS.sm", sorts them with
 * JunkSorter and sums their sizes into totalSize. The scanListener given to the constructor, null
 * in the no-argument form, is passed to the cleaner's load call.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.List;

public class MemoryJunkScanner extends AbstractMemoryScanner {

    public MemoryJunkScanner() {
        super(AppContext.getContext(), 9, null);
    }

    public MemoryJunkScanner(Context appContext, MemoryScanListener scanListener) {
		super(appContext, 9, scanListener);
	}

	@Override
    public void scan() {
		loadMemoryJunk();
        sumJunkSize();
	}

	@Override
    protected void reset() {
	}

    @Override
    protected void applyDisplayInfo() {
        super.applyDisplayInfo();
        categoryInfo.setSubtitle(context.getResources().getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_memory));
        categoryInfo.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_memory));
    }

    /**
     * Restarts from zero, so the total is one pass over junkList whatever loadMemoryJunk added
     * before, e.g. items of 4 MB and 6 MB give 10 MB.
     */
    private void sumJunkSize() {
        totalSize = 0;
        for (JunkItem2 item : junkList) {
            totalSize += ((CleanItem)item).getSize2();
        }
    }

	private void loadMemoryJunk() {
		// The cleaner's items are cast to CleanItem below, so it must return only that type or the
		// loop throws ClassCastException.
		junkList = (List<JunkItem2>) (List) CleanManager.instance.getCleaner("MBS.sm").load(context, scanListener);
        JunkSorter.sort(junkList);

        // The sum made here is replaced by sumJunkSize, which scan calls right after.
        for (JunkItem2 item : junkList) {
            totalSize += ((CleanItem)item).getSize2();
        }
	}

}
