/*
 * Holds one command's identity, content and ordering keys, none of which change after
 * construction; only the installed flag can change.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A cloud command (a splash image or a message) as the config server hands it out: its id, its
 * content, its ordering keys (priority, then a second key, then the interval), and whether the
 * app it points to is installed.
 */
public class AdConfig2 {
    private final String id;
    private final AdItem content;
    private final int sortKey;
    private final int secondKey;
    private final long interval;
    /**
     * Starts false and is set from outside once the target app's install state is known. This
     * class gives it no getter.
     */
    private boolean installed;

    public AdConfig2(String id, AdItem content, int sortKey, int secondKey, long interval) {
        this.id = id;
        this.content = content;
        this.sortKey = sortKey;
        this.secondKey = secondKey;
        this.interval = interval;
    }

    public String getId() {
        return id;
    }

    public AdItem getContent() {
        return content;
    }

    public int getSortKey() {
        return sortKey;
    }

    /** The second ordering key (the decompiled name is kept). */
    public int isPosterCardButtonAnim() {
        // Returns secondKey, the ordering key that comes after sortKey.
        return secondKey;
    }

    public long getScanInterval() {
        // Despite its name, it returns the interval passed as the fifth constructor argument.
        return interval;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
