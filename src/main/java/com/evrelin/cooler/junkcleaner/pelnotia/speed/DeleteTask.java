/*
 * A background job that, for one CleanItem, saves a record through the parent adapter, drops
 * matching stored entries and sends an analytics report. It picks the fields by the item's
 * CleanType. APK files, memory items and remanent items each yield one record, and any other type
 * yields one record per child JunkItem3. A database handle from CacheDbManager slot 0 is opened
 * before the branch and closed in finally whenever it was obtained.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;

class DeleteTask extends BackgroundTask
{
    final CleanItem item;

    final ScanResultExpandAdapter adapter;

    DeleteTask(ScanResultExpandAdapter scanresultexpandadapter, CleanItem clean)
    {

        adapter = scanresultexpandadapter;
        item = clean;
    }

    public void execute()
    {

        java.util.List<JunkItem3> childern;
        // Starts as null so the finally block can tell whether openDatabase returned a handle.
        SQLiteDatabase db=null;

        childern=item.getChildren();
        try {
            db = CacheDbManager.getInstance(adapter.context).openDatabase(0);
            CleanRecord cleanRecord;
            // APK entries are also added to ApkDatabase under a fixed key and removed from
            // ApkFileManager, both using the raw getPath2 value; the opened db is not used in this
            // branch.
            if (item.getType()==CleanType.APKFILE) {
                String readableName = item.getFilePath();
                String name = item.getName2();
                String value = item.getPath2();
                cleanRecord = new CleanRecord(readableName, name, value, "apkfile");
                adapter.saveCleanRecord(cleanRecord);
                ApkDatabase.getInstance(adapter.context).addEntry("clean_media_apk", item.getPath2());
                ApkFileManager.getInstance(adapter.context).removeApkInfo(item.getPath2());
                UiAnalyticsReporter.reportCacheWhitelist(adapter.context, item.getFilePath(), item.getPath2(), item.getName2());

            }else if(item.getType()==CleanType.MEMORY){
                String filePath=item.getFilePath();
                String name=item.getName2();
                MemoryRecord memoryRecord=new MemoryRecord(0,filePath,name);
                adapter.saveMemoryRecord(memoryRecord);
                UiAnalyticsReporter.reportMemoryWhitelist(adapter.context,item.getFilePath(),item.getName2());

            }
            else if(item.getType()==CleanType.REMANENT) {
                String filepath=item.getFilePath();
                String name=item.getName2();
                // The record stores the converted path, while removeRecord below gets the
                // unconverted getPath2 value.
                String value=DeleteItemConverter.convert(item.getPath2());
                CleanRecord cleanrecord = new CleanRecord(filepath,name,value,"newremanent");
                adapter.saveCleanRecord(cleanrecord);
                CacheCleaner.getInstance().removeRecord(db, item.getPath2());
                UiAnalyticsReporter.reportCacheWhitelist(adapter.context, item.getFilePath(),item.getPath2(),item.getName2());

            }
            else {
                // Each child gets one record, one removal and one report, in list order; a failure
                // partway leaves the earlier children already processed.
                for (JunkItem3 junkItem3 : childern) {
                    CleanRecord cl = new CleanRecord(junkItem3.getFilePath(), junkItem3.getName(), DeleteItemConverter.convert(junkItem3.getPath()), "cache_sd");
                    adapter.saveCleanRecord(cl);
                    CacheCleaner.getInstance().removeRecord(db, junkItem3.getPath());
                    UiAnalyticsReporter.reportCacheWhitelist(adapter.context, junkItem3.getFilePath(), junkItem3.getPath(), junkItem3.getName());
                }
            }

        }
        catch (Exception e){
            // Any exception ends the task after printing its trace; the finally block still closes
            // the database before the method returns.
            e.printStackTrace();
            return;
        }finally {
            // release the database handle only if it was opened
            if (db != null){
             CacheDbManager.getInstance(adapter.context).closeDatabase(0);
            }
        }
        return;

    }

    public void callback(Exception exception)
    {
    }

}
