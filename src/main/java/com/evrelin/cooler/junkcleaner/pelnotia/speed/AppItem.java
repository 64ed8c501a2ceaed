/*
 * A serializable value holder for one game entry. Equality depends only on packageName, so two
 * items with the same package count as one whatever their title, status or isNew.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.Serializable;

/**
 * A game of the game boost: its package, its title, its stored status and whether it joined the
 * list since the screen first showed it. Two items are equal when their packages are.
 */
public class AppItem implements Serializable {
    private String packageName;
    private String title;
    private int status;
    private boolean isNew;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the title stored by setTitle; there is no separate name field.
     */
    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppItem && packageName != null && packageName.equals(((AppItem) other).packageName);
    }

    @Override
    public int hashCode() {
        // Matches equals: items with equal packages have equal hashes, and an item without a
        // package hashes to 0.
        return packageName == null ? 0 : packageName.hashCode();
    }
}
