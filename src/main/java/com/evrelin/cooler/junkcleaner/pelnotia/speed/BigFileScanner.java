/*
 * Builds the big-file category of the scan from the type 7 rows of junk database 1, keeping each
 * row that is still a regular file outside excluded folders. It opens the database through
 * CacheDbManager and always releases it in the finally block. Each file's length is added to the
 * running total, every kept path is reported as progress, and the list is sorted once the loop is
 * done.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The big-file scanner (code 7) of the junk scan: reads the files of 10 MB or more that the
 * storage walk recorded and gives one BIGFILE entry per file, the file as its sub-item. Nothing
 * starts selected; a file is chosen by tapping its row, which opens LargeFileChooseActivity.
 */
public class BigFileScanner extends AbstractScanner {

    public BigFileScanner() {
        super(AppContext.getContext(), 7, null);
    }

    @Override
    protected void setupCategory() {
        group.setTitle(context.getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_big_file));
        group.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_big_file));
    }

    @Override
    protected void doScan() {
        CacheDbManager manager = CacheDbManager.getInstance(context);
        try {
            SQLiteDatabase db = manager.getDatabase(1);
            for (DbJunkRecord record : JunkDbQuery.getInstance().query(db, 7)) {
                File file = new File(record.getPath());
                // A cancelled scan still runs through the remaining rows but skips each one, so
                // the database is still released and the partial list is still sorted.
                if (isCancelled() || !file.isFile() || DeleteItemConverter.isExcludedDir(record.getPath())) {
                    continue;
                }
                List<JunkItem3> files = new ArrayList<>();
                files.add(new JunkItem3(file.getName(), file.getAbsolutePath(), file.length(), null));
                CleanItem item = new CleanItem(file.getName(), 0, CleanType.BIGFILE,
                        context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.icon_filefolder),
                        file.getParent(), (String) null);
                item.setChildren(files);
                item.setFilePath(file.getAbsolutePath());
                junkList.add(item);
                totalSize += file.length();
                sendScanProgress(record.getPath());
            }
        } finally {
            manager.releaseDatabase(1);
        }
        JunkSorter.sort(junkList);
    }
}
