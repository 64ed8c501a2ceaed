/*
 * Shared base for junk scanners: it keeps one result tree per storage area, with process-wide path
 * resolvers, and forwards results and progress to an ExtendedScanCallback. init builds fresh roots
 * and creates the resolvers on first use, so it must run before addCategory or buildSelection.
 * execute clears junkItems and calls the subclass scan, and notifyResults then reports the
 * internal root before the external one.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.provider.MediaStore;

import com.talnero.cleansdk.service.callback.ScanInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseJunkScanner extends AbstractMemoryScanner {
    /**
     * 外置存储path工具
     */
    protected static ScanPathResolver externalStorage;
    /**
     * Static, so a single resolver is shared by all scanner instances once init has created it.
     */
    protected static ScanPathResolver internalStorage;
    /**
     * 内置存储结果
     */
    protected ItemGroup internalRoot;
    /**
     * 外置存储结果
     */
    protected ItemGroup externalRoot;
    protected ArrayList<File> pendingFiles = new ArrayList<>(2);
    /**
     * The call-back.
     */
    protected ExtendedScanCallback callback;

    public BaseJunkScanner(int type, ExtendedScanCallback extendedScanCallback) {
        super(AppContext.getContext(), type, null);
        callback = extendedScanCallback;
    }

    @Override
    public void execute() {
        if (junkItems != null) {
            junkItems.clear();
        }
        scan();
    }

    @Override
    protected void init() {
        super.init();
        // New roots on every init mean results from a previous run are not carried over.
        lastScanResult = null;
        internalRoot = new ItemGroup(type, getClass().getSimpleName());
        externalRoot = new ItemGroup(type, getClass().getSimpleName());

        if (internalStorage == null)
            internalStorage = new ScanPathResolver(ScanSchema.Internal);

        if (externalStorage == null)
            externalStorage = new ScanPathResolver(ScanSchema.External);
    }

    @Override
    public void notifyResults() {
        if (callback != null) {
            // The internal tree goes to onScanDone and the external tree to onScanFinished, always
            // in that order.
            callback.onScanDone(internalRoot);
            callback.onScanFinished(externalRoot);
        }
    }

    protected final void addCategory(ItemGroup category) {
        // Any description outside the internal scope goes to the external root, including paths
        // that belong to neither storage area.
        if (internalStorage.isPathInScope(category.getDescription()))
            internalRoot.addChild(category);
        else
            externalRoot.addChild(category);
    }

    @Override
    protected void sendScanProgress(String path) {
        // At most one progress update every 100 ms
        if (System.currentTimeMillis() - lastProgressTime < 100) {
            return;
        }
        // The timestamp is only updated when a message is actually sent, so skipped calls do not
        // push the next update back.
        lastProgressTime = System.currentTimeMillis();
        ScanInfo info = new ScanInfo();
        info.a(path);
        info.a(totalSize);
        info.a(type);
        if (callback != null) {
            callback.onScanInfo(info);
        }
        LogUtil.v(tag, "—————— sendScanMsg2UI() " + getScannerName() + ", size=" + FileSizeFormatter.formatSize(totalSize));
    }

    @Override
    protected boolean isCancelled() {
        if (callback != null)
            return callback.isCancelled();
        return false;
    }

    protected ScanSelection buildAllSelection() {
        return buildSelection(ScanSchema.All);
    }

    /**
     * Builds an OR of LIKE clauses on the data column, e.g. All with paths "/a" and "/b" gives
     * "(_data like ? or _data like ?)" with arguments "%/a%" and "%/b%"; any schema other than All
     * or Internal selects the external path.
     */
    protected ScanSelection buildSelection(ScanSchema schema) {
        List<String> paths = new ArrayList<>();
        if (schema == ScanSchema.All) {
            paths.add(internalStorage.getPath());
            paths.add(externalStorage.getPath());
        } else if (schema == ScanSchema.Internal) {
            paths.add(internalStorage.getPath());
        } else {
            paths.add(externalStorage.getPath());
        }

        ScanSelection selection;

        selection = new ScanSelection(this);
        selection.selection = MediaStore.Files.FileColumns.DATA + " like ?";
        selection.selectionArgs = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            if (i > 0)
                selection.selection += " or " + MediaStore.Files.FileColumns.DATA + " like ?";
            // The surrounding wildcards let the root match anywhere in the stored path, not only
            // at its start.
            selection.selectionArgs[i] = "%" + paths.get(i) + "%";
        }
        // The parentheses keep the OR group together if a caller appends further conditions with
        // AND.
        selection.selection = "(" + selection.selection + ")";

        return selection;
    }
}
