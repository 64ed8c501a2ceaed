/*
 * Wraps one junk entry with its owning package, display title and file count; it is built either
 * directly, with a title equal to the name, or from a remnant record, with the record's title and
 * count.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One file or folder inside a junk-clean entry (a cache folder of an app, a big file, a residual
 * folder): its name, path, size, owning package and how many files it holds. Checked is the same
 * as selected.
 */
public class JunkItem3 extends JunkItem2 implements Checkable, Serializable {
    private String packageName;
    private String title;
    /**
     * 1 unless set from a record, fitting a single file.
     */
    private int fileCount = 1;

    public JunkItem3(String name, String path, long size, String packageName) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.packageName = packageName;
        this.title = name;
    }

    /**
     * Built from a record of the junk database; the record's key is the owning package.
     */
    public JunkItem3(RemnantRecord record) {
        this(record.getName(), record.getPath(), record.getSize(), record.getKey());
        this.title = record.getTitle();
        this.fileCount = record.getCount();
    }

    /**
     * The label is the name, not the title.
     */
    public String getLabel() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Same value as getPackageName.
     */
    public String getPkgName() {
        return packageName;
    }

    public String getFilePath() {
        return path;
    }

    public int getFileCount() {
        return fileCount;
    }

    public boolean isChecked() {
        return selected;
    }

    /**
     * True when the file lies on the removable SD card, whose writes need the SAF grant.
     */
    @Override
    public boolean isAvailable() {
        String root = DocumentFileUtils.getSdCardRootPath();
        // A plain prefix test on the path; with no SD root known, or no path, the item is not
        // available.
        return !TextUtils.isEmpty(root) && path != null && path.startsWith(root);
    }
}
