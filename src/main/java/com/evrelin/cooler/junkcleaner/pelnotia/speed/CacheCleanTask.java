/*
 * Records one CleanItem through the adapter and reports it to UiAnalyticsReporter, choosing the
 * record by the item's CleanType. APK files and remnants each yield one CleanRecord and memory
 * items a MemoryRecord; any other type yields one CleanRecord per child JunkItem3. The remnant and
 * per-child branches also remove paths via CacheCleaner on the cache database. execute opens that
 * database first and closes it in finally once it was opened. Errors are printed and swallowed,
 * and callback does nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

class CacheCleanTask extends Task {
    
    final CleanAdapter adapter;
    final CleanItem item;
    
    CacheCleanTask(CleanAdapter cleanAdapter, CleanItem cleanItem) {
        this.adapter = cleanAdapter;
        this.item = cleanItem;
    }
    
    @Override
    public void callback(Exception exception) {
    
    }
    
    @Override
    public void execute() {
        // Children are read up front but are only used by the last branch.
        List<JunkItem3> children = this.item.getChildren();
        Object database = null;
        try {
            // Opened for every type, though only the remnant and per-child branches pass it to
            // CacheCleaner. It is held as an Object so the finally block can tell whether opening
            // succeeded.
            database = CacheDbManager.getInstance(this.adapter.context).openDatabase(0);
            if (this.item.getType() == CleanType.APKFILE) {
                String filePath = this.item.getFilePath();
                String name = this.item.getName2();
                String path = this.item.getPath2();
                // Tagged apkfile. The APK path is also saved in ApkDatabase under clean_media_apk
                // and dropped from ApkFileManager's stored APK info.
                CleanRecord cleanRecord = new CleanRecord(filePath, name, path, "apkfile");
                this.adapter.saveCleanRecord(cleanRecord);
                ApkDatabase.getInstance(this.adapter.context).saveRecord("clean_media_apk", this.item.getPath2());
                ApkFileManager.getInstance(this.adapter.context).removeApkInfo(this.item.getPath2());
                Context context = this.adapter.context;
                String reportFilePath = this.item.getFilePath();
                String reportPath = this.item.getPath2();
                String reportName = this.item.getName2();
                UiAnalyticsReporter.reportCacheWhitelist(context, reportFilePath, reportPath, reportName);
            } else {
                if (this.item.getType() == CleanType.MEMORY) {
                    String filePath = this.item.getFilePath();
                    // The memory record's leading int is always 0 here.
                    int i = 0;
                    String name = this.item.getName2();
                    MemoryRecord memoryRecord = new MemoryRecord(i, filePath, name);
                    this.adapter.saveMemoryRecord(memoryRecord);
                    Context context = this.adapter.context;
                    String reportFilePath = this.item.getFilePath();
                    String reportName = this.item.getName2();
                    UiAnalyticsReporter.reportMemoryWhitelist(context, reportFilePath, reportName);
                } else {
                    if (this.item.getType() == CleanType.REMANENT) {
                        String filePath = this.item.getFilePath();
                        String name = this.item.getName2();
                        // The saved record keeps the converted path, while CacheCleaner removes
                        // the raw path from the database.
                        String convertedPath = DeleteItemConverter.convertPath(this.item.getPath2());
                        CleanRecord cleanRecord = new CleanRecord(filePath, name, convertedPath, "newremanent");
                        this.adapter.saveCleanRecord(cleanRecord);
                        CacheCleaner.getInstance().removePath((SQLiteDatabase) database, this.item.getPath2());
                        Context context = this.adapter.context;
                        String reportFilePath = this.item.getFilePath();
                        String reportPath = this.item.getPath2();
                        String reportName = this.item.getName2();
                        UiAnalyticsReporter.reportCacheWhitelist(context, reportFilePath, reportPath, reportName);
                    } else {
                        // Every other type is expanded into its children. Each child gets its own
                        // cache_sd record, database removal and report, using the child's package
                        // name where the other branches use the item's file path.
                        Iterator<JunkItem3> iterator = children.iterator();
                        while (iterator.hasNext()) {
                            JunkItem3 junkItem = iterator.next();
                            String packageName = junkItem.getPackageName();
                            String name = junkItem.getName();
                            String convertedPath = DeleteItemConverter.convertPath(junkItem.getPath());
                            CleanRecord cleanRecord = new CleanRecord(packageName, name, convertedPath, "cache_sd");
                            this.adapter.saveCleanRecord(cleanRecord);
                            CacheCleaner.getInstance().removePath((SQLiteDatabase) database, junkItem.getPath());
                            Context context = this.adapter.context;
                            String reportPackageName = junkItem.getPackageName();
                            String reportPath = junkItem.getPath();
                            String reportName = junkItem.getName();
                            UiAnalyticsReporter.reportCacheWhitelist(context, reportPackageName, reportPath, reportName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure skips all remaining steps, including any later children in the loop, and
            // is only printed.
            e.printStackTrace();
        } finally {
            // database stays null if opening threw, so close is skipped in that case. The close
            // uses the same index 0 as the open.
            if (database != null) {
                CacheDbManager.getInstance(this.adapter.context).closeDatabase(0);
            }
        }
    }
}
