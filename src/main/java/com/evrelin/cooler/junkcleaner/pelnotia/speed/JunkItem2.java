/*
 * Serializable junk entry with public name, path, size and type, and a selected flag that starts
 * false.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.Serializable;

public class JunkItem2 implements Selectable, Serializable {
    public String name;
    public String path;
    public long size;
    public boolean selected = false;
    public int type;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * The hook runs on every call, even when the value does not change.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        onSelectionChanged();
    }

    public void toggleSelected() {
        setSelected(!this.selected);
    }

    /**
     * Empty hook that subclasses can override to react to selection changes.
     */
    public void onSelectionChanged() {
    }


}
