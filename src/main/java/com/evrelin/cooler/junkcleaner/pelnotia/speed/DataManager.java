package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.talnero.cleansdk.service.callback.DeleteItem;
import com.talnero.cleansdk.service.callback.ScanInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The disk junk manager, one per process (also reached as GroupHelper): it runs the junk scan
 * (the storage walk, then every registered scanner and the big-file scanner at once), keeps the
 * result as groups (one CleanGroup per type, in ScannerRegistry's index order) with their entries,
 * keeps the selection (group and entry check marks follow their sub-items), and cleans selected
 * entries through the clean service (through the granted document tree on a removable volume).
 * Listeners are told on the main thread.
 */
public class DataManager {
    /** The single instance, under the names callers reach it by. */
    public static final Holder Companion = new Holder();
    public static final Holder INSTANCE = Companion;
    public static final Holder instanceHolder = Companion;
    public static final Holder registry = Companion;

    private static GroupHelper instance;

    public volatile CleanState state;
    public final List<CleanGroup> groups = new ArrayList<>();
    public final List<List<CleanItem>> groupItems = new ArrayList<>();
    private final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanProgressListener2 progressListener;
    /** The callback of the latest scan; a stopped scan's callback is no longer this one. */
    volatile CleanScanCallback scanCallback;
    private CleanGroup[] slots;
    private int pendingScanners;
    private long scannedSize;
    /** The scanners that reported so far. */
    private long scannedCount;
    private long cleanedSize;
    /** The last scanner is done but ScanResultsCallback has not yet put the result in the lists. */
    private boolean resultPending;

    /**
     * Gives the one instance; the tag names the caller.
     */
    public static class Holder {
        public GroupHelper get(String tag) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new GroupHelper();
                }
                return instance;
            }
        }

        public GroupHelper get() {
            return get("");
        }

        public GroupHelper getInstance(String tag) {
            return get(tag);
        }
    }

    DataManager() {
    }

    public CleanState getState() {
        return state;
    }

    public void setState(CleanState state) {
        this.state = state;
    }

    public void addListener(ProgressListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ProgressListener listener) {
        listeners.remove(listener);
    }

    public void setProgressListener(ScanProgressListener2 listener) {
        this.progressListener = listener;
    }

    /**
     * Starts a scan unless one is running: walks storage into the junk databases on a worker,
     * then runs every scanner; the result arrives through CleanScanCallback.
     */
    public synchronized void startScan() {
        if (state == CleanState.SCANNING) {
            return;
        }
        state = CleanState.SCANNING;
        scannedSize = 0;
        scannedCount = 0;
        cleanedSize = 0;
        final Context context = AppContext.get();
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                new JunkIndexer(context).index();
                List<AbstractMemoryScanner> scanners = ScannerRegistry.createScanners();
                scanners.add(new BigFileScanner());
                synchronized (DataManager.this) {
                    slots = new CleanGroup[ScannerRegistry.getCount() + 1];
                    pendingScanners = scanners.size();
                }
                CleanScanCallback callback = new CleanScanCallback(DataManager.this);
                scanCallback = callback;
                for (AbstractMemoryScanner scanner : scanners) {
                    scanner.setScanListener(callback);
                    TaskScheduler.execute(scanner);
                }
            }
        });
    }

    /**
     * Stops a running scan: later events of the scanners are dropped.
     */
    public void stopScan() {
        if (state == CleanState.SCANNING) {
            state = CleanState.SCAN_STOP;
        }
    }

    /** The slot of a type's group: its registry index, or the type itself for big files (7). */
    private static int slotOf(int type) {
        return ScannerRegistry.isSupported(type) ? ScannerRegistry.getIndex(type) : type;
    }

    /**
     * One scanner's result: the group, holding its entries as children.
     */
    static void handleItemScanned(final DataManager model, final int type, final CleanGroup group) {
        synchronized (model) {
            int slot = slotOf(type);
            if (model.slots == null || slot < 0 || slot >= model.slots.length) {
                return;
            }
            model.slots[slot] = group;
            model.scannedSize += group.getSize() == null ? 0 : group.getSize();
            model.scannedCount++;
        }
        model.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (model.progressListener != null) {
                    model.progressListener.onProgress(model.scannedSize, model.scannedCount);
                }
                for (ProgressListener listener : model.listeners) {
                    listener.onGroupScanned(type, group);
                }
            }
        });
    }

    /**
     * One scanner is done; when it is the last, the whole result (groups with entries, in slot
     * order) goes to the scan callback.
     */
    public void finishScan() {
        List<CleanGroup> resultGroups = new ArrayList<>();
        List<List<JunkItem2>> resultItems = new ArrayList<>();
        synchronized (this) {
            if (slots == null || --pendingScanners > 0) {
                return;
            }
            for (CleanGroup group : slots) {
                if (group != null && group.getChildren() != null && !group.getChildren().isEmpty()) {
                    resultGroups.add(group);
                    resultItems.add(new ArrayList<JunkItem2>(group.getChildren()));
                }
            }
            slots = null;
            resultPending = true;
        }
        scanCallback.onScanComplete(resultGroups, resultItems);
    }

    static void handleScanInfo(final DataManager model, final ScanInfo info) {
        model.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : model.listeners) {
                    listener.onScanInfo(info);
                }
            }
        });
    }

    /**
     * The final result is in the model; the listeners get it.
     */
    static void handleScanResults(DataManager model, List<CleanGroup> groups, List<List<CleanItem>> items) {
        synchronized (model) {
            model.resultPending = false;
        }
        for (ProgressListener listener : model.listeners) {
            listener.onScanFinished(groups, items);
        }
    }

    /**
     * Links a group to its entries and sets its size and check mark from them (and each entry's
     * check mark from its sub-items).
     */
    public static void attachItems(CleanGroup group, List<CleanItem> items) {
        for (CleanItem item : items) {
            if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                refreshItem(item);
            }
        }
        group.setChildren((List) items);
        group.setSize(sumItems(items));
        refreshGroup(group, items);
    }

    public static void attach(CleanGroup group, List<CleanItem> items) {
        attachItems(group, items);
    }

    /** The size of the entries. */
    public static long sumItems(List<CleanItem> items) {
        long size = 0;
        for (CleanItem item : items) {
            size += item.getSize2();
        }
        return size;
    }

    /** The size of all entries of the groups of a type. */
    public static long sumSize(int type, List<CleanGroup> groups, List<List<CleanItem>> children) {
        long size = 0;
        for (int i = 0; i < groups.size() && i < children.size(); i++) {
            if (groups.get(i).getType() == type) {
                size += sumItems(children.get(i));
            }
        }
        return size;
    }

    public long computeTypeSize(int type) {
        return sumSize(type, groups, groupItems);
    }

    /**
     * A group is selected when all its entries are, partly selected (shown through its expanded
     * flag) when only some are.
     */
    public static void refreshGroup(CleanGroup group, List<CleanItem> items) {
        int selected = 0;
        for (CleanItem item : items) {
            if (item.isSelected()) {
                selected++;
            }
        }
        group.setSelected(!items.isEmpty() && selected == items.size());
        group.setExpanded(selected > 0 && selected < items.size()
                || !group.isSelected() && hasCheckedItem(items));
    }

    private static boolean hasCheckedItem(List<CleanItem> items) {
        for (CleanItem item : items) {
            if (item.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entry with sub-items is selected when all of them are and partly selected (its checked
     * flag) when only some are; its checked size follows.
     */
    public static void refreshItem(CleanItem item) {
        List<JunkItem3> children = item.getChildren();
        if (children == null || children.isEmpty()) {
            item.setChecked(false);
            item.onSelectionChanged();
            return;
        }
        int selected = 0;
        for (JunkItem3 child : children) {
            if (child.isSelected()) {
                selected++;
            }
        }
        item.setSelected(selected == children.size());
        item.setChecked(selected > 0 && selected < children.size());
        item.onSelectionChanged();
    }

    public static void refreshChild(CleanItem item) {
        refreshItem(item);
    }

    /**
     * Keeps an entry's file list in step with its sub-items after one was taken out; nothing is
     * deleted from storage.
     */
    public static void deleteFiles(CleanItem item) {
        if (item.getChildren() == null || item.getChildren().isEmpty() || item.getFiles() == null) {
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (JunkItem3 child : item.getChildren()) {
            files.add(new File(child.getPath()));
        }
        item.setFiles(files);
    }

    /**
     * Toggles the check mark of a row (a group, an entry or a sub-item) and updates the rows
     * above and below it.
     */
    public static void removeItem(Object data, List<CleanGroup> groups, List<List<CleanItem>> children,
                                  int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= groups.size() || groupPosition >= children.size()) {
            return;
        }
        CleanGroup group = groups.get(groupPosition);
        List<CleanItem> items = children.get(groupPosition);
        if (data instanceof CleanGroup) {
            boolean select = !group.isSelected();
            for (CleanItem item : items) {
                selectItem(item, select);
            }
        } else if (data instanceof CleanItem) {
            selectItem((CleanItem) data, !((CleanItem) data).isSelected());
        } else if (data instanceof JunkItem3) {
            ((JunkItem3) data).toggleSelected();
            if (childPosition >= 0 && childPosition < items.size()) {
                refreshItem(items.get(childPosition));
            }
        }
        refreshGroup(group, items);
    }

    private static void selectItem(CleanItem item, boolean select) {
        if (item.getChildren() != null) {
            for (JunkItem3 child : item.getChildren()) {
                child.setSelected(select);
            }
        }
        item.setChecked(false);
        item.setSelected(select);
    }

    /**
     * Toggles a row of the disk-clean list. The row is looked up in this manager's result by
     * identity, since the list's positions shift once it drops rows.
     */
    public synchronized void removeItem(Object data, int groupPosition, int childPosition) {
        for (int g = 0; g < groups.size() && g < groupItems.size(); g++) {
            List<CleanItem> items = groupItems.get(g);
            if (groups.get(g) == data) {
                removeItem(data, groups, groupItems, g, -1);
                return;
            }
            for (int c = 0; c < items.size(); c++) {
                CleanItem item = items.get(c);
                if (item == data || data instanceof JunkItem3 && item.getChildren() != null
                        && containsSame(item.getChildren(), data)) {
                    removeItem(data, groups, groupItems, g, c);
                    return;
                }
            }
        }
    }

    private static boolean containsSame(List<?> list, Object data) {
        for (Object element : list) {
            if (element == data) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles one file of an entry, as the big-file chooser does.
     */
    public void toggleSelection(JunkItem3 item, int groupPosition, int childPosition) {
        removeItem(item, groupPosition, childPosition);
    }

    public static long getSelectedSize(List<List<CleanItem>> children) {
        long size = 0;
        if (children != null) {
            for (List<CleanItem> items : children) {
                for (CleanItem item : items) {
                    if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                        item.onSelectionChanged();
                        size += item.getCheckedSize();
                    } else if (item.isSelected()) {
                        size += item.getSize2();
                    }
                }
            }
        }
        return size;
    }

    public static long getCheckedSize(List<List<CleanItem>> children) {
        return getSelectedSize(children);
    }

    public static long getTotalSize(List<List<CleanItem>> children) {
        long size = 0;
        if (children != null) {
            for (List<CleanItem> items : children) {
                size += sumItems(items);
            }
        }
        return size;
    }

    /** The size of all junk found by the last scan, or found so far while it runs. */
    public long getJunkSize() {
        synchronized (this) {
            if (state == CleanState.SCANNING || resultPending) {
                return scannedSize;
            }
        }
        return getTotalSize(groupItems);
    }

    /** The size of all junk of the last result. */
    public long getTotalSize() {
        return getTotalSize(groupItems);
    }

    public long getSizeByType(int type) {
        return computeTypeSize(type);
    }

    /** The size freed by the cleans since the last scan (the screen cleans group by group). */
    public long getSummary() {
        return cleanedSize;
    }

    /**
     * Forgets the last result so the next look at the manager scans again.
     */
    public void reset() {
        groups.clear();
        groupItems.clear();
        state = null;
    }

    /**
     * Deletes the given entries (their selected sub-items only) through the clean service on a
     * worker, then takes what was deleted out of the result; the callback is told of each item
     * (on the worker) and of the end (on the main thread).
     */
    public void clean(final int type, final List<CleanItem> items, final CleanResultCallback callback) {
        final List<CleanItem> toClean = new ArrayList<>(items);
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                List<DeleteItem> deleteItems = DeleteItemConverter.convert(toClean);
                final List<String> kept = deleteOnRemovableVolumes(deleteItems);
                ICleanService service = ReflectClass.getCleanService();
                CleanResultCallback counting = new CleanResultCallbackStub() {
                    @Override
                    public void onItemDeleted(DeleteItem item) {
                        synchronized (DataManager.this) {
                            cleanedSize += item.c();
                        }
                        if (callback != null) {
                            callback.onItemDeleted(item);
                        }
                    }

                    @Override
                    public void onFinished() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                removeCleaned(toClean, kept);
                                state = CleanState.CLEANED;
                                if (callback != null) {
                                    callback.onFinished();
                                }
                            }
                        });
                    }
                };
                try {
                    if (service == null) {
                        counting.onFinished();
                    } else {
                        service.deleteItems(false, false, deleteItems, counting);
                    }
                } catch (RemoteException e) {
                    counting.onFinished();
                }
            }
        });
    }

    /**
     * Deletes the items' paths on a removable volume through its granted document tree and takes
     * them out of the items, so the clean service deletes only the rest. Gives the paths that are
     * still there (all of them without a grant); the size they were listed with is taken out of
     * their item's.
     */
    private static List<String> deleteOnRemovableVolumes(List<DeleteItem> items) {
        List<String> kept = new ArrayList<>();
        for (StorageVolume volume : AppsRepository.getVolumes(AppContext.get())) {
            for (int i = 0; i < items.size(); i++) {
                DeleteItem item = items.get(i);
                List<String> onVolume = new ArrayList<>();
                for (String path : item.getPaths()) {
                    if (!volume.isPrimary && path.startsWith(volume.path + File.separator)) {
                        onVolume.add(path);
                    }
                }
                item.getPaths().removeAll(onVolume);
                DocumentFileUtils.deleteDocuments(volume, onVolume);
                long keptSize = 0;
                for (String path : onVolume) {
                    File file = new File(path);
                    if (file.exists()) {
                        kept.add(path);
                        long size = FileUtils.getPathSize(file);
                        keptSize += size > 0 || !file.isDirectory() ? size : JunkIndexer.emptyFolderSize(file);
                    }
                }
                if (keptSize > 0) {
                    items.set(i, new DeleteItem(item.getName(), item.c() - keptSize, item.getType(),
                            item.getPackageName(), item.getPaths()));
                }
            }
        }
        return kept;
    }

    /**
     * Takes cleaned entries, and cleaned sub-items of partly cleaned entries, out of the result;
     * what was kept on a removable volume stays.
     */
    private synchronized void removeCleaned(List<CleanItem> cleaned, List<String> kept) {
        for (int g = groups.size() - 1; g >= 0; g--) {
            List<CleanItem> items = groupItems.get(g);
            for (int i = items.size() - 1; i >= 0; i--) {
                CleanItem item = items.get(i);
                if (!containsSame(cleaned, item)) {
                    continue;
                }
                List<JunkItem3> children = item.getChildren();
                if (children != null && !children.isEmpty()) {
                    List<JunkItem3> left = new ArrayList<>();
                    for (JunkItem3 child : children) {
                        if (!child.isSelected() || kept.contains(child.getPath())) {
                            left.add(child);
                        }
                    }
                    if (!left.isEmpty()) {
                        item.setChildren(left);
                        deleteFiles(item);
                        refreshItem(item);
                        continue;
                    }
                } else if (isKept(item, kept)) {
                    continue;
                }
                items.remove(i);
            }
            if (items.isEmpty()) {
                groups.remove(g);
                groupItems.remove(g);
            } else {
                attachItems(groups.get(g), items);
            }
        }
    }

    private static boolean isKept(CleanItem item, List<String> kept) {
        if (item.getFiles() == null) {
            return kept.contains(item.getPath2());
        }
        for (File file : item.getFiles()) {
            if (kept.contains(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }
}
