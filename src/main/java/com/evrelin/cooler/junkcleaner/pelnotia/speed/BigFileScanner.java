package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The big-file scanner (code 7) of the junk scan: reads the files of 10 MB or more that the
 * storage walk recorded and gives one BIGFILE entry per folder, its files as sub-items. Nothing
 * starts selected; files are chosen in LargeFileChooseActivity.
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
        Map<String, List<JunkItem3>> folders = new LinkedHashMap<>();
        CacheDbManager manager = CacheDbManager.getInstance(context);
        try {
            SQLiteDatabase db = manager.getDatabase(1);
            for (DbJunkRecord record : JunkDbQuery.getInstance().query(db, 7)) {
                File file = new File(record.getPath());
                if (isCancelled() || !file.isFile() || DeleteItemConverter.isExcludedDir(record.getPath())) {
                    continue;
                }
                String folder = file.getParent();
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new ArrayList<JunkItem3>());
                }
                folders.get(folder).add(new JunkItem3(file.getName(), file.getAbsolutePath(), file.length(), null));
                totalSize += file.length();
                sendScanProgress(record.getPath());
            }
        } finally {
            manager.releaseDatabase(1);
        }
        for (Map.Entry<String, List<JunkItem3>> entry : folders.entrySet()) {
            CleanItem item = new CleanItem(entry.getKey(), 0, CleanType.BIGFILE,
                    context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.icon_filefolder),
                    String.valueOf(entry.getValue().size()), (String) null);
            item.setChildren(entry.getValue());
            item.setFilePath(entry.getKey());
            junkList.add(item);
        }
        JunkSorter.sort(junkList);
    }
}
