/*
 * Acts on one CleanItem group for an ApkCacheAdapter, choosing what to do from the group's type.
 * APKFILE groups get a clean record, an ApkDatabase entry, removal from ApkFileManager and a
 * report. MEMORY groups get a memory record and a report. REMANENT groups get a clean record, a
 * CacheCleaner.clean call and a report. Any other type gets that same record, clean and report
 * sequence once for each child JunkItem3. The cache database is opened before the dispatch and
 * closed after it, with key 0 in both calls. Exceptions are printed and swallowed, while other
 * throwables close the database and are rethrown.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

class CleanTask extends BackgroundTask {
    final ApkCacheAdapter owner;
    final CleanItem group;

    @Override
    public void callback(Exception exception) {
    }

    CleanTask(ApkCacheAdapter apkCacheAdapter, CleanItem cleanItem) {
        super();
        this.owner = apkCacheAdapter;
        this.group = cleanItem;
    }

    @Override
    public void execute() {
        CleanRecord cleanRecord;
        // Children are read before the database opens; only the last branch uses them, and an
        // empty list leaves that branch with nothing to do.
        List<JunkItem3> children = this.group.getChildren();
        SQLiteDatabase database = null;
        try {
            // Opened with key 0; the closeDatabase calls below must pass the same key.
            database = CacheDbManager.getInstance(this.owner.context).openDatabase(0);
            if (this.group.getType() == CleanType.APKFILE) {
                // This branch stores the raw path2 in the record, while the REMANENT branch passes
                // path2 through DeleteItemConverter first.
                cleanRecord = new CleanRecord(this.group.getFilePath(), this.group.getName2(), this.group.getPath2(), "apkfile");
                this.owner.addCleanRecord(cleanRecord);
                // Saves the path under "clean_media_apk" and then drops its entry from
                // ApkFileManager; this branch never uses the opened database.
                ApkDatabase.getInstance(this.owner.context).saveValue("clean_media_apk", this.group.getPath2());
                ApkFileManager.getInstance(this.owner.context).removeApkInfo(this.group.getPath2());
                UiAnalyticsReporter.reportCacheWhitelist(this.owner.context, this.group.getFilePath(), this.group.getPath2(), this.group.getName2());
            } else if (this.group.getType() == CleanType.MEMORY) {
                MemoryRecord memoryRecord = new MemoryRecord(0, this.group.getFilePath(), this.group.getName2());
                this.owner.addMemoryRecord(memoryRecord);
                UiAnalyticsReporter.reportMemoryWhitelist(this.owner.context, this.group.getFilePath(), this.group.getName2());
            } else if (this.group.getType() == CleanType.REMANENT) {
                cleanRecord = new CleanRecord(this.group.getFilePath(), this.group.getName2(), DeleteItemConverter.convert(this.group.getPath2()), "newremanent");
                this.owner.addCleanRecord(cleanRecord);
                // The record gets the converted path, but the cleaner gets the raw one.
                CacheCleaner.getInstance().clean(database, this.group.getPath2());
                UiAnalyticsReporter.reportCacheWhitelist(this.owner.context, this.group.getFilePath(), this.group.getPath2(), this.group.getName2());
            } else {
                // Each child gets its own record, clean call and report, in list order; an
                // exception from one child ends the loop, so later children are skipped.
                for (JunkItem3 junkItem3 : children) {
                    cleanRecord = new CleanRecord(junkItem3.getPackageName(), junkItem3.getLabel(), DeleteItemConverter.convert(junkItem3.getFilePath()), "cache_sd");
                    this.owner.addCleanRecord(cleanRecord);
                    CacheCleaner.getInstance().clean(database, junkItem3.getFilePath());
                    UiAnalyticsReporter.reportCacheWhitelist(this.owner.context, junkItem3.getPackageName(), junkItem3.getFilePath(), junkItem3.getLabel());
                }
            }
            // Database is null here only if openDatabase returned null, in which case there is
            // nothing to close.
            if (database == null) {
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Also reached when openDatabase itself threw, in which case database was never
            // assigned.
            if (database == null) {
                return;
            }
        } catch (Throwable throwable) {
            if (database != null) {
                CacheDbManager.getInstance(this.owner.context).closeDatabase(0);
            }
            throw throwable;
        }
        // Reached after success, or after a caught Exception, with an open database.
        CacheDbManager.getInstance(this.owner.context).closeDatabase(0);
    }
}
