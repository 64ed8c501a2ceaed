/*
 * Reads and removes rows through WhiteListDao (primary) and CleanRecordDao (secondary). Each call
 * opens the shared DatabaseManager and closes it in a finally block. Errors are swallowed: counts
 * fall back to 0, lists fall back to an empty list, and removals silently do nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ItemStore {
    public static int countPrimaryItems(Context context) {
        try {
            // Counts by loading every row with queryAll and taking the list size.
            return WhiteListDao.queryAll(DatabaseManager.getInstance(context).open()).size();
        } catch (Exception e) {
            return 0;
        } finally {
            DatabaseManager.getInstance(context).close();
        }
    }

    public static int countSecondaryItems(Context context) {
        try {
            // Loads full records only to count them, and gives 0 if the query throws.
            return CleanRecordDao.queryRecords(DatabaseManager.getInstance(context).open()).size();
        } catch (Exception e) {
            return 0;
        } finally {
            DatabaseManager.getInstance(context).close();
        }
    }

    public static List<String> listSecondaryPaths(Context context) {
        List<String> records = new ArrayList<String>();
        try {
            // If the query throws, the empty list created above is returned.
            records = CleanRecordDao.queryPaths(DatabaseManager.getInstance(context).open());
        } catch (Exception e) {
        } finally {
            DatabaseManager.getInstance(context).close();
        }
        return records;
    }

    public static List<CleanRecord> listItems(Context context) {
        List<CleanRecord> records = new ArrayList<CleanRecord>();
        try {
            records = CleanRecordDao.queryRecords(DatabaseManager.getInstance(context).open());
        } catch (Exception e) {
        } finally {
            DatabaseManager.getInstance(context).close();
        }
        return records;
    }

    public static void removePath(Context context, String path) {
        try {
            // Deletes the CleanRecordDao entry for this path. removeItem does the same through
            // WhiteListDao.
            CleanRecordDao.delete(DatabaseManager.getInstance(context).open(), path);
        } catch (Exception e) {
        } finally {
            DatabaseManager.getInstance(context).close();
        }
    }

    public static void removeItem(Context context, String path) {
        try {
            WhiteListDao.delete(DatabaseManager.getInstance(context).open(), path);
        } catch (Exception e) {
        } finally {
            DatabaseManager.getInstance(context).close();
        }
    }

    public static List<String> listPrimaryPaths() {
        List<String> paths = new ArrayList<>();
        try {
            // Uses the application context from AppContext, not a caller's one.
            paths = WhiteListDao.queryPaths(DatabaseManager.getInstance(AppContext.get()).open());
        } catch (Exception e) {
        } finally {
            DatabaseManager.getInstance(AppContext.get()).close();
        }
        return paths;
    }
}
