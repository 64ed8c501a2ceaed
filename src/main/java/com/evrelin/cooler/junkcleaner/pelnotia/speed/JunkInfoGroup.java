/*
 * Groups JunkItem3 results and keeps three parallel views of them: the item list, a File for each
 * path, and a path map used as a set for containsPath. The size and file-count totals are computed
 * on the first getter call. After that, addFile keeps them current. The group starts out selected.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JunkInfoGroup implements Selectable {
    private boolean selected = true;
    /**
     * Null when the constructor gets null, and addFile creates it on first use.
     */
    private ArrayList<JunkItem3> files = null;
    private ArrayList<File> fileList = new ArrayList<>();
    /**
     * Every value is "", so only the keys matter, and lookups are exact and case-sensitive.
     */
    private Map<String, String> pathMap = new HashMap<>();
    private long totalSize = 0;
    private int totalCount = 0;
    private boolean statsLoaded = false;

    public JunkInfoGroup(List<JunkItem3> arrayList) {
        // The caller's list is copied, so its later changes do not reach files, though the items
        // themselves are shared.
        this.files = arrayList == null ? null : new ArrayList<>(arrayList);
        if (arrayList != null && arrayList.size() != 0) {
            Iterator<JunkItem3> it = arrayList.iterator();
            while (it.hasNext()) {
                JunkItem3 next = it.next();
                // A repeated path keeps one key in pathMap but appears twice in files and
                // fileList.
                this.pathMap.put(next.getFilePath(), "");
                this.fileList.add(new File(next.getFilePath()));
            }
        }
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    public void addFile(JunkItem3 scanSubItem) {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        this.files.add(scanSubItem);
        this.pathMap.put(scanSubItem.getFilePath(), "");
        this.fileList.add(new File(scanSubItem.getFilePath()));
        // Keep cached totals current once they have been computed
        if (this.statsLoaded) {
            this.totalSize += scanSubItem.getSize();
            this.totalCount += scanSubItem.getFileCount();
        }
    }

    public String getFirstName() {
        ArrayList<JunkItem3> arrayList = this.files;
        if (arrayList != null) {
            if (arrayList.size() != 0) {
                return this.files.get(0).getName();
            }
        }
        return null;
    }

    public String getFirstPath() {
        ArrayList<JunkItem3> arrayList = this.files;
        if (arrayList != null) {
            if (arrayList.size() != 0) {
                return this.files.get(0).getPath();
            }
        }
        return null;
    }

    public ArrayList<JunkItem3> getFiles() {
        return this.files;
    }

    public ArrayList<File> getFileList() {
        return this.fileList;
    }

    /**
     * The first call sums all items and marks the totals loaded, and later calls return the cached
     * value.
     */
    public long getTotalSize() {
        if (!this.statsLoaded) {
            computeTotals();
            this.statsLoaded = true;
        }
        return this.totalSize;
    }

    /**
     * This value stays only if the totals are already loaded; otherwise the next getter overwrites
     * it with the computed sum.
     */
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalCount() {
        if (!this.statsLoaded) {
            computeTotals();
            this.statsLoaded = true;
        }
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean containsPath(String path) {
        return this.pathMap.containsKey(path);
    }

    /**
     * For example, items of size 100 and 250 with file counts 1 and 3 give 350 and 4, and a null
     * or empty list gives 0 and 0. Calling this directly does not set statsLoaded.
     */
    public void computeTotals() {
        ArrayList<JunkItem3> arrayList = this.files;
        if (arrayList != null) {
            if (arrayList.size() != 0) {
                Iterator<JunkItem3> it = this.files.iterator();
                long size = 0;
                int count = 0;
                while (it.hasNext()) {
                    JunkItem3 next = it.next();
                    size += next.getSize();
                    count += next.getFileCount();
                }
                this.totalSize = size;
                this.totalCount = count;
                return;
            }
        }
        this.totalSize = 0;
        this.totalCount = 0;
    }
}
