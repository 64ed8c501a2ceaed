/*
 * Base for a category of junk entries of type T. It holds a type code, sizes, a count and the
 * child list, and it derives selection totals by walking the children. countSelected, sizeSelected
 * and selectedChildren each treat null children as empty. They recount on every call and cache
 * nothing.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public abstract class JunkGroup<T extends JunkItem2> {
    public String name;
    public int type;
    /**
     * Set by the caller and not derived from children, so it can differ from children.size().
     */
    public int count;
    public long fileSize;
    public long cacheSize;
    public String description;
    public List<T> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getDescription() {
        return description;
    }

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Builds a log label from the name and the code, for example 3 gives "AD[3]" and 42 gives
     * "Unknown[42]".
     */
    public static String typeToString(int type) {
        String typeStr = "";
        switch (type) {
            case 0:
                typeStr = "Apk";
                break;
            case 1:
                typeStr = "Cache";
                break;
            case 2:
                typeStr = "Residual";
                break;
            case 3:
                typeStr = "AD";
                break;
            case 4:
                typeStr = "Thumbnail";
                break;
            case 5:
                typeStr = "EmptyFolder";
                break;
            case 6:
                typeStr = "Log";
                break;
            case 7:
                typeStr = "BigFile";
                break;
            case 8:
                typeStr = "Video";
                break;
            case 9:
                typeStr = "Memory";
                break;
            case 10:
                typeStr = "Audio";
                break;
            case 11:
                typeStr = "Image";
                break;
            default:
                typeStr = "Unknown";
        }
        return typeStr + "[" + type + "]";
    }

    /**
     * Counts the children whose isSelected is true.
     */
    public int countSelected() {
        int count = 0;
        if (children == null) {
            return 0;
        }
        for (T child : children) {
            if (child.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds up getSize of the selected children as a long, for example sizes 100 and 300 with only
     * the second selected give 300.
     */
    public long sizeSelected() {
        long size = 0;
        if (children == null) {
            return 0;
        }
        for (T child : children) {
            if (child.isSelected()) {
                size += child.getSize();
            }
        }
        return size;
    }

    /**
     * Returns a new list, so adding to it or removing from it leaves children unchanged.
     */
    public List<JunkItem2> selectedChildren() {
        List<JunkItem2> selected = new ArrayList<JunkItem2>();
        if (children == null) {
            return selected;
        }
        for (T child : children) {
            if (child.isSelected()) {
                selected.add(child);
            }
        }
        return selected;
    }
}
