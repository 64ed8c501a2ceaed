/*
 * Holds one scanner's result list, running size and category, and moves state from 0 through 1 to
 * STATE_FINISHED as execute, scan, callback and notifyResults run in that order. Subclasses fill
 * junkList during scan and add to totalSize for progress reports. They may override reset,
 * applyDisplayInfo and onFinish. Because init runs reset and applyDisplayInfo from this
 * constructor, these overrides run before the subclass's own field initializers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the junk scanners. A scanner finds the junk of one type (its code, as in
 * ScannerRegistry) into junkList and describes its category in categoryInfo. Run through
 * TaskScheduler, scan() runs on a worker and the result is then handed to the listener on the
 * main thread: onScanResult with the category and its items, then onScanDone. The result list is
 * reached under several names (junkList, results, children, junkItems); they are one list.
 */
public abstract class AbstractMemoryScanner extends BackgroundTask {
    /** State after the result was handed on. */
    public static final int STATE_FINISHED = 3;

    /**
     * Prefix of the error log written when a scan throws.
     */
    protected final String tag = "DiskScan";
    protected Context context;
    protected int type;
    protected MemoryScanListener scanListener;
    protected CleanGroup categoryInfo;
    protected List<JunkItem2> junkList;
    protected List<JunkItem2> results;
    protected List<JunkItem2> children;
    protected List<JunkItem2> junkItems;
    /**
     * Running total used only by progress reports; notifyResults recomputes the category size from
     * the items instead.
     */
    protected long totalSize;
    /**
     * Starts at zero, so the first progress call always passes the 100 ms check.
     */
    protected long lastProgressTime;
    protected Object lastScanResult;
    /**
     * Volatile because execute writes it on a worker while getState may be read on another thread;
     * it is 0 before a run, 1 while scanning and 3 after the result is handed on.
     */
    protected volatile int state;

    public AbstractMemoryScanner(Context context, int type, MemoryScanListener scanListener) {
        this.context = context;
        this.type = type;
        this.scanListener = scanListener;
        init();
    }

    /**
     * Empties the result, then lets the scanner reset its own state and describe its category.
     */
    protected void init() {
        junkList = new ArrayList<>();
        // The aliases are bound before reset runs, so subclass code may use any of the four names
        // there; assigning a new list to only one of them would split them, and notifyResults
        // reads junkList alone.
        results = junkList;
        children = junkList;
        junkItems = junkList;
        totalSize = 0;
        state = 0;
        // Reset runs before applyDisplayInfo, so on the first init categoryInfo is still null
        // inside reset.
        reset();
        applyDisplayInfo();
    }

    /** Finds the junk; runs on a worker thread. */
    public abstract void scan();

    /** Resets the scanner's own state before a scan. */
    protected void reset() {
    }

    /** Creates the category of this scanner's type; scanners add its title and icon. */
    protected void applyDisplayInfo() {
        categoryInfo = new CleanGroup(type);
        // Sets the type field again after the constructor, so the category carries the scanner's
        // type either way.
        categoryInfo.type = type;
    }

    /** Called on the main thread after scan(), before the result is handed on. */
    protected void onFinish() {
    }

    public void setScanListener(MemoryScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    @Override
    public void execute() {
        state = 1;
        scan();
    }

    @Override
    public void callback(Exception error) {
        if (error != null) {
            Logger.e(tag, getScannerName() + " failed: " + error);
        }
        onFinish();
        notifyResults();
    }

    /**
     * Hands the category, sized from its items and holding them as children, and the items to the
     * listener.
     */
    public void notifyResults() {
        // The state turns finished before the listener calls, so a listener reading getState sees
        // 3.
        state = STATE_FINISHED;
        long size = 0;
        for (JunkItem2 item : junkList) {
            // CleanItem entries count by getSize2 and others by getSize; for example, a CleanItem
            // with getSize2 of 4096 and a plain item of 1024 give a category size of 5120.
            size += item instanceof CleanItem ? ((CleanItem) item).getSize2() : item.getSize();
        }
        categoryInfo.setSize(size);
        // The category holds the same list object, so later changes to junkList also show in the
        // category.
        categoryInfo.setChildren(junkList);
        if (scanListener != null) {
            scanListener.onScanResult(type, categoryInfo, junkList);
            scanListener.onScanDone(categoryInfo);
        }
    }

    /**
     * Reports the path being scanned and the size found so far, at most every 100 ms.
     */
    protected void sendScanProgress(String path) {
        // Example: calls at 50 ms and 120 ms after the last report send only the one at 120 ms.
        // Skipped paths are dropped, not queued.
        if (System.currentTimeMillis() - lastProgressTime < 100) {
            return;
        }
        lastProgressTime = System.currentTimeMillis();
        ScanInfo info = new ScanInfo();
        info.a(path);
        info.a(totalSize);
        info.a(type);
        if (scanListener != null) {
            scanListener.onScanInfo(info);
        }
    }

    protected boolean isCancelled() {
        // Without a listener a scan can never be cancelled.
        return scanListener != null && scanListener.isCancelled();
    }

    public String getScannerName() {
        return getClass().getSimpleName();
    }
}
