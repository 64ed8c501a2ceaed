/*
 * Gathers log-file records from the cache database into one hidden, selectable clean item. doScan
 * loads the non-excluded records of type 11 into logFiles. addLogJunk then drops the files no
 * longer on disk, rebuilds totalSize from the lengths of the files left and appends a CleanItem to
 * junkList. reset has to run before a scan, because it creates logFiles.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogFileScanner extends AbstractScanner {

	private ArrayList<File> logFiles;

    public LogFileScanner() {
        super(AppContext.getContext(), 6, null);
    }

	@Override
    protected void doScan() {
		loadLogFileDb();
		addLogJunk(CleanType.LOG_FILE, com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_log, logFiles);
	}

	@Override
    protected void applyDisplayInfo() {
		super.applyDisplayInfo();
		categoryInfo.setSubtitle(context.getResources().getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_log));
		categoryInfo.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_log_file));
	}

    @Override
    protected void reset() {
        logFiles = new ArrayList<>();
    }

	private void loadLogFileDb() {
		logFiles.clear();
		try {
			// The database handle is released in the finally block even when the query throws.
			SQLiteDatabase db = CacheDbManager.getInstance(context).getDatabase(1);
			List list = JunkDbQuery.getInstance().query(db, 11);
            LogUtil.d(tag, "########## " + summary() + ", DB size=" + list.size());
			if (list != null) {
				for (DbJunkRecord item : (List<DbJunkRecord>) list) {
					// Rows of any type other than 11 are skipped, even though the query asked for
					// 11.
					if (item.getType() != 11) {
						continue;
					}
					if (DeleteItemConverter.isExcluded(item.getPath())) {
						continue;
					}
                    logFiles.add(new File(item.getPath()));
					totalSize += item.getSize();
					sendScanProgress(item.getPath());
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		} finally {
			CacheDbManager.getInstance(context).releaseDatabase(1);
		}
	}

	private void addLogJunk(CleanType cacheType, int resID, List<File> list) {
        // totalSize is rebuilt here from on-disk lengths, replacing the database sizes summed
        // while loading; an empty or fully pruned list leaves it at zero.
        totalSize = 0;
		if (list == null || list.size() == 0) {
			return;
		}
		// Walks backwards so removals do not skip entries; after a cancel, the files not yet
		// visited stay in the list but are not counted in totalSize.
		for (int i = (list.size() - 1); i >= 0; i--) {
			if (isCancelled()) {
				break;
			}
			File file = list.get(i);
			if (null == file || !file.exists()) {
				list.remove(file);
			} else {
				totalSize += file.length();
			}
        }

		if (list.size() <= 0) {
            totalSize = 0;
			return;
        }

		CleanItem cacheJunk = new CleanItem(
				context.getResources().getString(resID),
				totalSize,
				cacheType,
				context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.icon_filefolder),
				String.valueOf(list.size()),
                list,
				null);

		cacheJunk.setVisible(false);
		cacheJunk.setSelectable(true);

		junkList.add(cacheJunk);
        LogUtil.d(tag, "########## " + summary() + ", Junk size=" + list.size());
    }

}
