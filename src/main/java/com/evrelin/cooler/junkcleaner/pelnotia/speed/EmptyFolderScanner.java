/*
 * Gathers empty-folder records from the cache database into one hidden, selectable clean item.
 * doScan first loads every record of type 10 that is not excluded into emptyFolders, adding each
 * record's stored size to totalSize and reporting progress. It then drops the entries whose folder
 * no longer exists and wraps the rest in a CleanItem appended to junkList. reset has to run before
 * a scan, because it creates the emptyFolders list that the loader clears and fills.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmptyFolderScanner extends AbstractScanner {

    /**
     * Created by reset and refilled on each scan; the same list is pruned in addEmptyFolderJunk
     * and then handed to the CleanItem as its file list.
     */
    private ArrayList<File> emptyFolders;

	public EmptyFolderScanner() {
        super(AppContext.getContext(), 5, null);
	}

	@Override
    protected void doScan() {
		loadEmptyFolderDb();
		addEmptyFolderJunk(CleanType.EMPTY_DIR, com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_empty_folder, categoryId, emptyFolders, totalSize);
	}

	@Override
    protected void applyDisplayInfo() {
		super.applyDisplayInfo();
		categoryInfo.setSubtitle(context.getResources().getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_empty_folder));
		categoryInfo.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_empty_folder));
	}

    @Override
    protected void reset() {
        emptyFolders = new ArrayList<>();
    }

	private void loadEmptyFolderDb() {
		emptyFolders.clear();
		try {
			// The database handle is released in the finally block even when the query throws.
			SQLiteDatabase db = CacheDbManager.getInstance(context).getDatabase(1);
			List list = JunkDbQuery.getInstance().query(db, 10);
			LogUtil.d(tag, "########## " + summary() + ", DB size=" + list.size());
			if (list != null) {
				for (DbJunkRecord item : (List<DbJunkRecord>) list) {
					// The query asks for type 10, and this check also drops any row of another
					// type that comes back.
					if (item.getType() != 10) {
						continue;
					}
					if (DeleteItemConverter.isExcluded(item.getPath())) {
						continue;
					}
                    emptyFolders.add(new File(item.getPath()));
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

	/**
	 * Returns without adding anything when the size is zero or the list is empty; the size passed
	 * in is the database total and is not recomputed from the folders that survive.
	 */
	private void addEmptyFolderJunk(CleanType cacheType, int resID, int type, List<File> list, long size) {
		if (size == 0 ||list == null || list.size() == 0) {
			return;
		}

		// Walks backwards so that removing an element does not shift the ones still to visit; a
		// cancel stops the pruning, but the item is still built from whatever remains.
		for (int i = (list.size() - 1); i >= 0; i--) {
			if (isCancelled()) {
				break;
			}
			File file = list.get(i);
			if (null == file || !file.exists()){
				list.remove(file);
			}
		}

		if (list.size() <= 0) {
			return;
		}

		CleanItem cacheJunk = new CleanItem(context.getResources().getString(resID),
				size,
				cacheType,
				context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.icon_filefolder),
				String.valueOf(list.size()),
                list,
                null
        );

		cacheJunk.setVisible(false);
		cacheJunk.setSelectable(true);

        junkList.add(cacheJunk);
        LogUtil.d(tag, "########## " + summary() + ", Junk size="+emptyFolders.size());
		cacheJunk.getSize2().longValue();
	}

}
