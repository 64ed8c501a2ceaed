/*
 * Builds remnant clean items from cache database records. groupRemnants puts each non-excluded
 * record with status 0 into a JunkInfoGroup: type 1 goes to specialGroups and all other types to
 * defaultGroups. A record joins an existing group whose first path equals its parent path.
 * buildJunkItems then turns each defaultGroups group that shouldKeep accepts into a hidden,
 * non-selectable CleanItem and sums their sizes into totalSize. It sorts junkList when that list
 * holds more than one item.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemnantScanner extends AbstractScanner {

    /**
     * Copy-on-write lists, so the iterators in groupRemnants read a snapshot and cannot throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<JunkInfoGroup> defaultGroups = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<JunkInfoGroup> specialGroups = new CopyOnWriteArrayList<>();

	public RemnantScanner() {
        super(AppContext.getContext(), 2, null);
	}

	@Override
    protected void doScan() {
		loadRemnantDb();
        buildJunkItems();
	}

	@Override
    protected void reset() {
	}

	@Override
    protected void applyDisplayInfo() {
		super.applyDisplayInfo();
		categoryInfo.setSubtitle(context.getResources().getString(com.talnero.cleansdk.R.string.clean_sdk_deepclean_tab_remnant));
		categoryInfo.setIcon(context.getResources().getDrawable(com.talnero.cleansdk.R.drawable.disk_clean_category_remain_file));
	}

	private void loadRemnantDb() {
        defaultGroups.clear();
        specialGroups.clear();
		try {
			SQLiteDatabase db = CacheDbManager.getInstance(context).getDatabase(1);
			List list = CacheCleaner.getInstance().query(db, 0, 0);
            LogUtil.d(tag, "########## , " + summary() + ", DB size=" + list.size());
			if (list != null) {
                groupRemnants(list);
			}
		} catch (Exception e) {
            LogUtil.e(tag, e.getMessage(), e);
		} finally {
			CacheDbManager.getInstance(context).releaseDatabase(1);
		}
	}

	private void groupRemnants(List<RemnantRecord> list) {
		Iterator<RemnantRecord> iterator = list.iterator();
		boolean hasRef;
		while (iterator.hasNext() && !isCancelled()) {
			RemnantRecord record = iterator.next();
			// Only records with status 0 are grouped; null entries are skipped.
			if (record == null || record.getStatus() != 0) {
				continue;
			}
			if (DeleteItemConverter.isExcluded(record.getPath())) {
				continue;
			}
			hasRef = true;
			int type = record.getType();
			CopyOnWriteArrayList<JunkInfoGroup> remnants = (type == 1) ? specialGroups : defaultGroups;
			Iterator<JunkInfoGroup> rIterator = remnants.iterator();
			JunkItem3 subItem = new JunkItem3(record);
			while (rIterator.hasNext()) {
				JunkInfoGroup group = rIterator.next();
                // A group whose first path is "ffffffff" never takes further records, even when
                // the parent path matches.
                if (group != null && group.getFirstPath().equals(record.getParentPath()) && !group.getFirstPath().equals("ffffffff")) {
					hasRef = false;
					group.addFile(subItem);
					break;
				}

				// Set again for each group that does not match, so after the loop hasRef is false
				// only when a match broke out of it.
				hasRef = true;
			}
			if (hasRef) {
				//没有引用同一个路径文件的项
				List<JunkItem3> fileList = new ArrayList<>();
				fileList.add(subItem);
				JunkInfoGroup group = new JunkInfoGroup(fileList);
				// A record whose parent path is "ffffffff" is marked selected, but its new group
				// goes into neither list, so it yields no item.
				if (record.getParentPath().equals("ffffffff")) {
					subItem.setSelected(true);
				} else {
					subItem.setSelected(false);
					if (type == 1) {
                        specialGroups.add(group);
					} else {
                        defaultGroups.add(group);
					}
				}
			}
		}
	}

	private void buildJunkItems() {
        totalSize = 0;
		if (defaultGroups == null || defaultGroups.size() == 0) {
            return;
        }

		JunkInfoGroup group;
		for (int i = 0; i < defaultGroups.size(); i++) {
			if (isCancelled()) {
				break;
			}
            group = defaultGroups.get(i);

			// Only groups that shouldKeep accepts become items and count toward totalSize.
			if (shouldKeep(14, group)) {
				long size = group.getTotalSize();
                totalSize += size;
				CleanItem remnant = new CleanItem(
						group.getFirstName(),
						size,
						CleanType.REMANENT,
						null,
						null,
						group.getFileList(),
                        group.getFileList().get(0).getAbsolutePath());

                remnant.setVisible(false);
                remnant.setSelectable(false);

                // The item's selected size is set to the group's total file count.
                remnant.setSelectedSize(group.getTotalCount());
				remnant.setFilePath(group.getFirstPath());
                junkList.add(remnant);

                //扫描记录显示当前扫描文件
                sendScanProgress(remnant.getPath2());
			}
		}

        // Sorting is needed only when there are at least two items.
        if (junkList.size() > 1) {
            JunkSorter.sort(junkList);
        }
        LogUtil.d(tag, "########## , " + summary() + ", Junk size=" + junkList.size());
	}

}
