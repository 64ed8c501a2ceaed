/*
 * A card model with a list of JunkFileInfo that can be replaced. The total size is worked out from
 * the list on every call and never cached.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-manager card: installed apps (title the package, path the label, size the APK size)
 * and their total size.
 */
public class AppManageCardItem extends CardItem {

    private List<JunkFileInfo> items = new ArrayList<>();

    public AppManageCardItem(AdOptions adOptions) {
        super(adOptions);
    }

    public List<JunkFileInfo> getItems() {
        return items;
    }

    public void setItems(List<JunkFileInfo> items) {
        this.items = items;
    }

    public long getTotalSize() {
        // An empty list gives 0. The sum is kept as a long, so totals above the int range stay
        // exact.
        long total = 0;
        for (JunkFileInfo info : items) {
            total += info.getSize();
        }
        return total;
    }
}
