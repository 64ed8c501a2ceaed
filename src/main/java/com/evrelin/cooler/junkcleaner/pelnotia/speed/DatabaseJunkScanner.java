/*
 * Finds ad-file folders recorded in the clean database and turns them into selectable clean items.
 * onScanStart runs loadJunkFromDb and then buildResults, so the groups collected into junkItems
 * are what buildResults reads. Each accepted database record becomes its own one-item
 * JunkInfoGroup. Each group that has files and a positive total size becomes one expandable
 * CleanItem child, and its size is added to the scanner totals.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scans the clean database for ad-file folders.
 */
public class DatabaseJunkScanner extends AbstractScanner {
    /**
     * Holds one single-item group per accepted record; collectJunk fills it and buildResults reads
     * it, so it must exist before onScanStart runs.
     */
    private CopyOnWriteArrayList<JunkInfoGroup> junkItems;

    public DatabaseJunkScanner() {
        // The 3 matches the code that ScannerRegistry maps to this class.
        super(AppContext.get(), 3, null);
    }

    @Override
    protected void onScanStart() {
        // Loading must come first, because buildResults only walks the groups already in
        // junkItems.
        loadJunkFromDb();
        buildResults();
    }

    @Override
    protected void initJunkList() {
        junkItems = new CopyOnWriteArrayList<JunkInfoGroup>();
    }

    @Override
    protected void setupCategory() {
        super.setupCategory();

        group.setTitle(context.getResources().getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_ad));
        group.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_ad_file));
    }

    /**
     * Loads the data from the database using {@code CacheCleaner}.
     */
    private void loadJunkFromDb() {
        // Clearing first keeps a repeated scan from adding the same records twice.
        junkItems.clear();

        try {
            // The database is opened with handle 1 and closed in the finally block, so it is
            // closed even when the query throws.
            SQLiteDatabase db = CacheDbManager.getInstance(context).openDatabase(1);
            List<RemnantRecord> items = CacheCleaner.getInstance().queryJunk(db);

            Logger.info(tag, "########## " + getName() + ", DB Junk size=" + items.size());
            if (items != null) {
                collectJunk(items);
            }
        } catch (Exception e) {
            Logger.error(tag, e.getMessage(), e);
        } finally {
            CacheDbManager.getInstance(context).closeDatabase(1);
        }
    }

    /**
     * Wraps each matching database record in a single-item group and adds it to {@code junkItems}.
     */
    private void collectJunk(List<RemnantRecord> mItems) {
        for (RemnantRecord item : mItems) {
            // A stop request ends the loop early, but the groups already added stay in junkItems.
            if (this.isStopped()) {
                break;
            }
            // Only records of type 1 whose key equals "ffffffff" count as ad folders here; null
            // records are skipped.
            if (item != null && item.getType() == 1 && item.getKey().equals("ffffffff")) {
                String path = item.getPath();
                if (!DeleteItemConverter.isExcluded(path)) {
                    JunkItem3 subItem = new JunkItem3(item);
                    ArrayList<JunkItem3> subItems = new ArrayList<>();
                    subItems.add(subItem);
                    JunkInfoGroup group = new JunkInfoGroup(subItems);

                    // Every accepted item starts selected.
                    subItem.setSelected(true);
                    junkItems.add(group);

                }
            }
        }

        Logger.info(tag, "########## " + getName() + ", Junk size=" + junkItems.size());
    }

    /**
     * Build group item. For this type, there is only single item group.
     */
    private void buildResults() {
        try {
            Drawable icon = context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.icon_filefolder);
            for (JunkInfoGroup group : junkItems) {
                ArrayList<JunkItem3> subList = group.getFiles();
                // Groups with no files, or whose total size is zero or less, produce no child.
                if (subList == null || subList.size() == 0) {
                    continue;
                }

                long totalSize = group.getTotalSize();
                if (totalSize <= 0) {
                    continue;
                }

                JunkItem3 subItem0 = subList.get(0);
                ArrayList<File> path = group.getFileList();
                // The label is the file count followed by the first item's name, so a group with
                // count 1 and name "ads" gives "1 ads".
                String label = String.valueOf(group.getTotalCount()) + " " + subItem0.getName();

                CleanItem child = new CleanItem(subItem0.getTitle(), totalSize, CleanType.AD_FILE, icon, label, path, null);
                child.onSelectChanged(subItem0.isSelected());
                child.setVisible(false);
                child.setExpandable(true);
                child.onSelectChanged(true);
                child.setChildren(subList);
                children.add(child);

                junkSize += totalSize;
                addSize(subItem0.getSize());
            }

            // Sorting is skipped for zero or one child, where the order cannot change.
            if (children.size() > 1) {
                JunkSorter.sort(children);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }
}
