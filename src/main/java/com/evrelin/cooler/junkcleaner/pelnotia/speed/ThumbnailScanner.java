/*
 * Collects thumbnail files recorded in the junk cache database and turns them into one hidden,
 * preselected CleanItem. doScan first fills thumbnailFiles and totalSize from database rows of
 * type 13. addJunkItem then drops entries whose files no longer exist, and it adds the item to
 * results if any remain. queryThumbnails relies on the list that initFiles creates.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.talnero.cleansdk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThumbnailScanner extends AbstractScanner {

    private ArrayList<File> thumbnailFiles;

    public ThumbnailScanner() {
        super(AppContext.getContext(), 4, null);
    }


    @Override
    protected void doScan() {


        // This must run first, because addJunkItem uses the list and the totalSize that it fills.
        queryThumbnails();

        addJunkItem(CleanType.THUMB_FILE,
                R.string.clean_sdk_deepclean_tab_thumbnail,
                priority,
                thumbnailFiles,
                totalSize);

    }


    @Override
    protected void initFiles() {
        thumbnailFiles = new ArrayList<File>();
    }


    @Override
    protected void setupCategory() {
        super.setupCategory();

        category.setSubtitle(context.getResources().getString(R.string.clean_sdk_deepclean_tab_thumbnail));
        category.setIcon(context.getResources()
                .getDrawable(R.drawable.disk_clean_category_thumbnail));
    }

    private void queryThumbnails() {
        thumbnailFiles.clear();
        SQLiteDatabase db = null;
        try {
            CacheDbManager dbManager = CacheDbManager.getInstance(context);
            // Database 1 is opened here and released in the finally block, so it is given back
            // even when the query throws.
            db = dbManager.getDatabase(1);
            JunkDbQuery query = JunkDbQuery.getInstance();
            List<DbJunkRecord> records = query.query(db, 13);
            Logger.d(this.tag, "########## " + this.getName() + ", DB size=" + records.size());
            if (records != null) {
                for (DbJunkRecord r : records) {
                    // A row is kept only when its type is 13 and DeleteItemConverter accepts its
                    // path; both the path and the size come from the row.
                    if (r.getType() == 13
                            && !DeleteItemConverter.isInvalidPath(r.getPath())) {
                        thumbnailFiles.add(new File(r.getPath()));
                        totalSize += r.getSize();
                        // Each accepted path is reported as scan progress.
                        sendScanProgress(r.getPath());
                    }
                }
            }

        } catch (Exception e) {
            // A failure is logged, and whatever was collected before it is kept.
            Log.e(this.tag, e.getMessage(), e);
        } finally {
            CacheDbManager dbManager = CacheDbManager.getInstance(context);
            dbManager.release(1);
        }

    }

    private void addJunkItem(CleanType junkType, int titleRes,
                             int priority, List<File> files, long size) {
        // Nothing is added when the summed size is zero or when no files were found.
        if (size != 0 && files != null && files.size() != 0) {
            // Walking from the end keeps the remaining indexes valid while entries are removed; a
            // cancel stops the check early and keeps the files not yet checked.
            for (int index = files.size() - 1; index >= 0 && !this.isCancelled(); --index) {
                File file = files.get(index);
                if (file == null || !file.exists()) {
                    files.remove(file);
                }
            }

            if (files.size() > 0) {
                String title = this.context.getResources().getString(titleRes);
                Drawable icon = this.context.getResources().getDrawable(
                        R.drawable.icon_filefolder);
                // The item gets the file count as a string and the size summed in queryThumbnails,
                // which was totalled before missing files were removed.
                CleanItem cleanItem = new CleanItem(title,
                        size,
                        junkType,
                        icon,
                        String.valueOf(files.size()),
                        files,
                        null);
                // The item is marked selected but not visible.
                cleanItem.setVisible(false);
                cleanItem.setSelected(true);
                this.results.add(cleanItem);
                Logger.d(this.tag, "########## " + this.getName() + ", Junk size=" + files.size());
                cleanItem.getSize2();
            }

        }
    }
}
