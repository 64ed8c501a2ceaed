/*
 * Routes AbstractMemoryScanner's hooks to the names database scanners use. scan clears junkSize
 * and then runs doScan, which by default calls onScanStart. reset calls initJunkList and then
 * initFiles. applyDisplayInfo points group and category at the base category and then calls
 * setupCategory.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

/**
 * Base of the scanners that read the junk database. Its hooks and fields stand under the names
 * these scanners use: doScan/onScanStart (the scan), initJunkList/initFiles (the reset),
 * setupCategory (the category, also reached as group and category), summary/getName (the name),
 * isStopped (cancelled), categoryId/priority (the type), junkSize/addSize (the size found).
 */
public abstract class AbstractScanner extends AbstractMemoryScanner {
    protected CleanGroup group;
    protected CleanGroup category;
    protected int categoryId;
    protected int priority;
    protected long junkSize;

    public AbstractScanner(Context context, int type, MemoryScanListener scanListener) {
        super(context, type, scanListener);
        // These are set after super returns, so categoryId and priority are still 0 inside
        // initJunkList, initFiles and setupCategory, which the base constructor runs.
        categoryId = type;
        priority = type;
    }

    @Override
    public void scan() {
        // Cleared at the start of every scan; addSize does not feed it.
        junkSize = 0;
        doScan();
    }

    protected void doScan() {
        onScanStart();
    }

    protected void onScanStart() {
    }

    @Override
    protected void reset() {
        initJunkList();
        initFiles();
    }

    protected void initJunkList() {
    }

    protected void initFiles() {
    }

    @Override
    protected void applyDisplayInfo() {
        super.applyDisplayInfo();
        group = categoryInfo;
        category = categoryInfo;
        setupCategory();
    }

    protected void setupCategory() {
    }

    protected String summary() {
        return getScannerName();
    }

    protected String getName() {
        return getScannerName();
    }

    protected boolean isStopped() {
        return isCancelled();
    }

    protected void addSize(long size) {
        // Adds to the base totalSize that progress reports read; junkSize is left unchanged.
        totalSize += size;
    }

    /**
     * Keeps a group of residual records unless one of its folders is on the ignore list.
     */
    protected boolean shouldKeep(int kind, JunkInfoGroup junkGroup) {
        // One excluded path drops the whole group, and a group with no files is kept. The kind
        // argument plays no part in the decision.
        for (JunkItem3 file : junkGroup.getFiles()) {
            if (DeleteItemConverter.isExcludedDir(file.getPath())) {
                return false;
            }
        }
        return true;
    }
}
