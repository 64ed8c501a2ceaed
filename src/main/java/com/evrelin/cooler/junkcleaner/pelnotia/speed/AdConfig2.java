package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A cloud command (a splash image or a message) as the config server hands it out: its id, its
 * content, and whether the app it points to is installed.
 */
public class AdConfig2 {
    private final String id;
    private final AdItem content;
    private boolean installed;

    public AdConfig2(String id, AdItem content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public AdItem getContent() {
        return content;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
