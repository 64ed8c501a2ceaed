/*
 * Card holding a list of clean records, a list of names and a mode, all set by callers.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

public class ItemListCard extends CardItem {
    /**
     * Both lists start empty, but the setters store whatever list is passed, null included, and
     * the getters return that same list.
     */
    private List<CleanRecord> items = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private int mode;

    public ItemListCard(AdOptions adOptions) {
        super(adOptions);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItems(List<CleanRecord> items) {
        this.items = items;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<String> getNames() {
        return names;
    }

    public List<CleanRecord> getItems() {
        return items;
    }

    public boolean isDefaultMode() {
        // Mode 0, the initial value, is the default.
        return this.mode == 0;
    }
}
