/*
 * Cleanable entry of one category: name, icon, title, an id kept in path2, an optional file list
 * and child items. The inherited lastModified field holds the entry's size: getSize2 and setSize
 * use it, and setChildren replaces it with the children's total. checkedSize tracks how much of
 * that size is selected and is recomputed by setChildren and onSelectionChanged. isAvailable
 * reports whether the id lies under the SD card root, or otherwise whether any child is available.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CleanItem extends JunkSubItem implements Serializable
{
    public ArrayList<JunkItem3> items;
    /**
     * The id given to the constructors; equals compares it and isAvailable matches it against the
     * SD card root.
     */
    private String path2;
    private ArrayList<File> files;
    private String subtitle;
    private String title;
    private ApkStatus apkStatus;

    private Drawable icon;
    private long totalSize;
    private long selectedSize;
    private boolean visible = true;
    private boolean checked;
    /**
     * Bytes currently selected; 0 until setChildren or onSelectionChanged runs.
     */
    private Long checkedSize = 0L;

    private boolean deletable = true;
    /**
     * Starts empty and never becomes null, because setChildren ignores a null list.
     */
    private ArrayList<JunkItem3> children = new ArrayList<>();
    /**
     * Shared by every instance and filled on the first isAvailable call that finds it empty.
     */
    private static String rootPath = "";


    /**
     * The long argument is stored in lastModified, which getSize2 returns as the entry's size.
     */
    public CleanItem(String name, long lastModified, CleanType category, Drawable icon, String title, String id)
    {
        this.name = name;
        this.lastModified = lastModified;
        this.category = category;
        this.icon = icon;
        this.title = title;
        this.items = new ArrayList<>();
        this.path2 = id;
    }

    public CleanItem(String name, long lastModified, CleanType category, Drawable icon, String title, List<File> files, String id)
    {
        this.name = name;
        this.lastModified = lastModified;
        this.category = category;
        this.icon = icon;
        this.title = title;
        // The list must be an ArrayList; any other List implementation throws ClassCastException
        // here, as in setFiles.
        this.files = (ArrayList) files;
        this.path2 = id;
        this.items = new ArrayList<>();
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public String getName2()
    {
        return this.name;
    }

    public Long getSize2()
    {
        return this.lastModified;
    }

    public void setSize(Long size)
    {
        this.lastModified = size;
    }

    public Drawable getIcon()
    {
        return this.icon;
    }

    public CleanType getType()
    {
        return this.category;
    }

    public ApkStatus getApkStatus()
    {
        return this.apkStatus;
    }

    public void setApkStatus(ApkStatus apkStatus)
    {
        this.apkStatus = apkStatus;
    }

    public String getFilePath()
    {
        // Reads the inherited label field, which is separate from the id in path2.
        return this.label;
    }

    public void setFilePath(String filePath)
    {
        this.label = filePath;
    }

    public void setSelectedSize(long selectedSize)
    {
        this.selectedSize = selectedSize;
    }

    public long getTotalSize()
    {
        return this.totalSize;
    }

    public void setTotalSize(long totalSize)
    {
        this.totalSize = totalSize;
    }

    public String getPath2()
    {
        return this.path2;
    }

    public List<File> getFiles()
    {
        return this.files;
    }

    public void setFiles(List<File> files)
    {
        this.files = (ArrayList) files;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getTitle()
    {
        return this.title;
    }

    public boolean isAdFile()
    {
        return this.category == CleanType.AD_FILE;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    /**
     * Whether the entry starts selected; the scanners set it as they build the entry.
     */
    public void setSelectable(boolean selectable)
    {
        setSelected(selectable);
    }

    /**
     * An expandable entry shows its sub-items, as a non-deletable one does.
     */
    public void setExpandable(boolean expandable)
    {
        // Shares the deletable field with setDeletable, so the last of the two calls decides.
        this.deletable = !expandable;
    }

    public boolean isDeletable()
    {
        return this.deletable;
    }

    public void setDeletable(boolean deletable)
    {
        this.deletable = deletable;
    }

    public boolean isCacheSystem()
    {
        return this.category == CleanType.CACHE_SYSTEM;
    }


    public List<JunkItem3> getChildren()
    {
        return this.children;
    }

    public void setChildren(List<JunkItem3> children)
    {
        if (children == null)
            return;

        // Takes the list itself, not a copy. Children of 100 bytes (selected) and 50 bytes (not)
        // set the size to 150 and checkedSize to 100.
        this.children = (ArrayList) children;
        long size = 0, checkedSize = 0;
        for (JunkItem3 item : this.children)
        {
            size += item.getSize();
            if (item.isSelected())
                checkedSize += item.getSize();
        }
        this.lastModified = (Long) size;
        this.checkedSize = (Long) checkedSize;
    }

    public Long getCheckedSize()
    {
        return this.checkedSize;
    }

    public void onSelectChanged(boolean selected)
    {
    }

    public void onCheckedChanged(boolean checked)
    {
    }

    @Override
    public void onSelectionChanged()
    {
        // Without children, selection is all or nothing: a 300-byte entry counts 300 when
        // selected, else 0.
        if (this.children == null || this.children.size() == 0)
        {
            this.checkedSize = selected ? this.lastModified : (long) 0;
            return;
        }

        long size = 0;
        for (JunkItem3 item : children)
        {
            if (item.isSelected())
                size += item.getSize();
        }

        this.checkedSize = size;
    }

   @Override
   public boolean isAvailable() {
       boolean result;
       // Resolved on demand and cached; it stays empty, and is retried on the next call, when no
       // SD card root is found.
       if (TextUtils.isEmpty(CleanItem.rootPath)) CleanItem.rootPath = DocumentFileUtils.getSdCardRootPath();
       if (!TextUtils.isEmpty(CleanItem.rootPath)) {
           if (!TextUtils.isEmpty(this.path2)) {
               // An id such as "/storage/sd/app/cache" is available when the root is
               // "/storage/sd".
               result = this.path2.startsWith(CleanItem.rootPath);
           } else if (this.children != null) {
               result = false;
               for (final JunkItem3 i : this.children) {
                   if (i.isAvailable()) {
                       result = true;
                       break;
                   }
               }
           } else if (this.items != null) {
               result = false;
               for (final JunkItem3 j : this.items) {
                   if (j.isAvailable()) {
                       result = true;
                       break;
                   }
               }
           } else {
               result = false;
           }
       } else {
           // With no SD card root, nothing is reported available.
           result = false;
       }
       return result;
   }

  @Override
    public boolean equals(Object object)
    {
        if (object instanceof CleanItem)
        {
            try
            {
                CleanItem item = (CleanItem) object;

                // Writes "" into the other object's null name, so equals can change its argument.
                if (item.name == null)
                    item.name = "";

                // SD-cache and leftover entries match on name and category alone; every other
                // category also needs equal visibility, deletable flag and id.
                if (item.category.equals(CleanType.CACHE_SD)
                        || item.category.equals(CleanType.REMANENT))
                {
                    return item.name.equals(name)
                            && item.category.equals(category);
                }

                return item.visible == visible
                        && item.deletable == deletable
                        && item.name.equals(name)
                        && item.category.equals(category)
                        && item.getPath2().equals(getPath2());
            } // A null category or path makes the comparison throw
            catch (Exception e)
            {
            }
        }

        return false;
    }

    @Override
    public String toString()
    {
        // lastModified is printed as the size, through FileSizeFormatter.
        return "CleanItem [ T=" + category.getLabel()
                + ", N=" + name
                + ", S=" + FileSizeFormatter.formatSize(lastModified)
                + ", P=" + path2 + "]";
    }
}
